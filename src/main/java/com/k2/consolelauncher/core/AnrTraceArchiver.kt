/*
 * Keeps only log as a property; the other arguments are not stored.
 */
package com.k2.consolelauncher.core

import android.app.ActivityManager
import java.io.File

class AnrTraceArchiver(activityManager: ActivityManager, directory: File, val log: (String) -> Unit)
