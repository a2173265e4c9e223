package com.k2.consolelauncher.discord

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Forwards an incoming auth redirect URI to the Discord social SDK's
 * AuthenticationActivity through an explicit component intent, then finishes.
 */
class DiscordAuthProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launch without data has nothing to forward, so only finish() runs.
        val redirectUri = intent?.data
        if (redirectUri != null) {
            val discordRedirect = Intent(Intent.ACTION_VIEW, redirectUri).apply {
                component = ComponentName(
                    this@DiscordAuthProxyActivity,
                    "com.discord.socialsdk.AuthenticationActivity"
                )
                // Bring an existing instance of the target to the top instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(discordRedirect)
        }

        // Finishes in every case so this proxy never stays in the back stack behind the SDK
        // screen.
        finish()
    }
}
