package com.k2.consolelauncher

import android.app.Activity
import android.os.Build
import android.view.Display

/**
 * On R and later the activity's own display is used; if it is null the window manager's default
 * display is used instead.
 */
@Suppress("DEPRECATION") // windowManager.defaultDisplay is the only pre-R path; used when display is null on R+.
internal fun Activity.getActivityDisplay(): Display =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display ?: windowManager.defaultDisplay else windowManager.defaultDisplay
