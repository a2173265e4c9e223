package com.k2.consolelauncher.notifications

import android.content.Context

/**
 * Holds only the context and declares no checks of its own.
 */
class NotificationAccessChecker(private val context: Context)
