/*
 * Hands the activity to the Discord social SDK, then marks EngineActivityGate ready.
 */
package com.ixteno.discord

import android.app.Activity

import com.discord.socialsdk.DiscordSocialSdkInit

object DiscordSdkSetup {
    fun setEngineActivity(activity: Activity) {
        DiscordSocialSdkInit.setEngineActivity(activity)
        // Runs after setEngineActivity, so the gate opens only once the SDK already holds the
        // activity.
        EngineActivityGate.shared.markReady()
    }
}
