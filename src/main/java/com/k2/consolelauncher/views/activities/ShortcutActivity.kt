/*
 * Handles the system's request to pin a shortcut by resolving an id for it, broadcasting that id
 * as a launchable-added intent, then accepting the pin. Other intent actions do nothing.
 */
package com.k2.consolelauncher.views.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Bundle
import android.util.Log
import c8.ShortcutIdResolver

class ShortcutActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent?.action) {
            LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT -> {

                val launcherApps =
                    applicationContext.getSystemService(LAUNCHER_APPS_SERVICE) as LauncherApps

                val shortcutRequest: LauncherApps.PinItemRequest =
                    launcherApps.getPinItemRequest(intent)

                val shortcutInfo = shortcutRequest.shortcutInfo!!
                val shortcutIdFromShortcut =
                    ShortcutIdResolver(shortcutInfo, applicationContext, null).resolveId()

                val addShortcutIntent = Intent("com.k2.consolelauncher.LAUNCHABLE_ADDED")
                // The resolved id goes into the URI's scheme-specific part, so receivers read it
                // from the intent data rather than extras.
                addShortcutIntent.data = Uri.parse("com.k2.consolelauncher:$shortcutIdFromShortcut")

                sendBroadcast(addShortcutIntent)

                Log.d("SA", "onReceive: Shortcut Here ${shortcutRequest.shortcutInfo!!.`package`}")
                Log.d(
                    "SA",
                    "onReceive: Added Shortcut ${shortcutRequest.shortcutInfo!!.shortLabel}"
                )

                // Accepting tells the system the pin succeeded; it follows the broadcast.
                shortcutRequest.accept()
            }

        }

        // Runs for every action, so the activity never stays on screen.
        finish()
    }
}
