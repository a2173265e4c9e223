/*
 * Handles a pin-shortcut confirmation intent by broadcasting the shortcut's package and id,
 * logging them, and accepting the request. Any other action does nothing. The activity shows no
 * UI, and finish() runs at the end of every onCreate.
 */
package com.k2.consolelauncher.core.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Bundle
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
class ShortcutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent?.action == LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT) {
            val launcherApps = applicationContext.getSystemService(Context.LAUNCHER_APPS_SERVICE)
                    as LauncherApps
            val pinRequest = launcherApps.getPinItemRequest(intent)
            // The !! throws if the request carries no ShortcutInfo, as with a widget pin request.
            val shortcut = pinRequest.shortcutInfo!!

            val addIntent = Intent("com.k2.consolelauncher.LAUNCHABLE_ADDED")
            // The data URI's scheme is this app's package name.
            addIntent.data = Uri.parse("${packageName}:shortcut")
            addIntent.putExtra("packageName", shortcut.`package`)
            addIntent.putExtra("shortcutId", shortcut.id)
            sendBroadcast(addIntent)
            ClLog.debug(LogCategory.Storage, "SA", "onReceive: Shortcut Here ${shortcut.`package`}", null)
            ClLog.debug(LogCategory.Storage, "SA", "onReceive: Added Shortcut ${shortcut.shortLabel}", null)
            pinRequest.accept() // Accept pin request immediately

        }

        finish()
    }
}
