package com.k2.consolelauncher.core.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system "App info" screen for [packageName]. */
internal fun openAppSettings(context: Context, packageName: String) {
    // A "package:" URI selects which app's details page opens; NEW_TASK lets a non-activity
    // context start it.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null),
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // No activity handles the settings screen; nothing to open.
    }
}
