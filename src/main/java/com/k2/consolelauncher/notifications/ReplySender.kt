package com.k2.consolelauncher.notifications

import android.content.Context

/**
 * Holds the passed Context for as long as the instance lives.
 */
internal class ReplySender(private val context: Context)
