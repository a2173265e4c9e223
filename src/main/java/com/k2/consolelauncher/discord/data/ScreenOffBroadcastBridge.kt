/*
 * Listens for the screen turning off or on and for device shutdown, and hands each event to the
 * shared RichPresenceManager. Every handler changes the manager only while holding its lock, so
 * the flag change, the detection rerun and any teardown happen as one step for other code that
 * synchronizes on that lock. Nothing is received until register is called.
 */
package com.k2.consolelauncher.discord.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.discord.presence.RichPresenceState

import com.k2.consolelauncher.core.model.LogCategory
class ScreenOffBroadcastBridge(
    val context: Context,
    val presenceManager: RichPresenceManager
) {

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF, Intent.ACTION_SHUTDOWN -> {
                    ClLog.debug(LogCategory.Cast, TAG, "onReceive: ${intent.action}")
                    synchronized(presenceManager.lock) {
                        presenceManager.screenOn = false
                        presenceManager.updateGameDetection()
                        // Drop an active game presence while the screen is off.
                        if (presenceManager.state.value is RichPresenceState.Playing) {
                            presenceManager.invalidateSession()
                            // With keepServiceRunning the foreground notification stays up but is
                            // reset to its default text (both names null); otherwise the service
                            // is stopped.
                            if (presenceManager.keepServiceRunning) {
                                presenceManager.serviceController.updateNotification(null, null)
                            } else {
                                presenceManager.serviceController.stop()
                            }
                            presenceManager.state.value = RichPresenceState.Idle
                            presenceManager.clearPresence()
                        }
                    }
                }
                // Screen-on only restores the flag and reruns detection; this branch does not
                // itself bring back a dropped Playing state.
                Intent.ACTION_SCREEN_ON -> {
                    ClLog.debug(LogCategory.Cast, TAG, "onReceive: ${intent.action}")
                    synchronized(presenceManager.lock) {
                        presenceManager.screenOn = true
                        presenceManager.updateGameDetection()
                    }
                }
            }
        }
    }

    /**
     * Screen on/off broadcasts reach only receivers registered at runtime, which is why this
     * filter is registered from code.
     */
    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SHUTDOWN)
    }

    /** Registers [receiver] with [intentFilter] on [context]. */
    fun register() {
        context.registerReceiver(receiver, intentFilter)
    }

    companion object {
        private const val TAG = "ScreenOffBroadcastBridge"
    }
}
