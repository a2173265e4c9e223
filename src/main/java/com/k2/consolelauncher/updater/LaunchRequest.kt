package com.k2.consolelauncher.updater

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build

/**
 * Relaunch step of [UpdateInstallReceiver]: sends the pending intent the install session carried,
 * or, without one, starts the plain launch intent from [context].
 */
internal class LaunchRequest(
    private val launchIntent: PendingIntent?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (launchIntent != null) {
            // From API 34 the send allows the background activity start; earlier levels pass no
            // options.
            val options = if (Build.VERSION.SDK_INT >= 34) {
                ActivityOptions.makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                    .toBundle()
            } else {
                null
            }
            launchIntent.send(context, 0, null, null, null, null, options)
        } else {
            context.startActivity(UpdateInstallReceiver.createLaunchIntent(context))
        }
    }
}
