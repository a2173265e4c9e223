/*
 * Wraps one optional frame URI, which may be null.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri

class ResumeFrame(val frame: Uri?)
