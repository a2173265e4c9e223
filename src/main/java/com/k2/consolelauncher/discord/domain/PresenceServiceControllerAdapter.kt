/*
 * Starts, updates and stops DiscordPresenceService for the presence code, coordinating with it
 * through the service's static flags under serviceLock. start marks a start as pending before
 * calling startForegroundService. While that mark is set, stop only records the request for the
 * service to carry out once it is in the foreground; otherwise it stops the service directly.
 * updateNotification bypasses the service and posts under the service's notification id.
 */
package com.k2.consolelauncher.discord.domain

import android.content.Context
import android.content.Intent

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.discord.presence.PresenceServiceController

import com.k2.consolelauncher.core.model.LogCategory
/**
 * [PresenceServiceController] implementation that starts/stops [DiscordPresenceService].
 */
class PresenceServiceControllerAdapter(
    private val context: Context
) : PresenceServiceController {

    override fun start(gameName: String?, platformName: String?) {
        val lock = DiscordPresenceService.serviceLock
        val appContext = context
        ClLog.debug(LogCategory.Online, TAG, "start: gameName=$gameName platformName=$platformName")
        val intent = Intent(appContext, DiscordPresenceService::class.java).apply {
            putExtra("gameName", gameName)
            putExtra("platformName", platformName)
        }
        synchronized(lock) {
            DiscordPresenceService.startPending = true
            // Clearing stopRequested lets a newer start cancel a stop that was still waiting on an
            // earlier start.
            DiscordPresenceService.stopRequested = false
        }
        try {
            appContext.startForegroundService(intent)
        } catch (e: IllegalStateException) {
            synchronized(lock) {
                DiscordPresenceService.startPending = false
            }
            ClLog.warn(LogCategory.Online, TAG, "start: not allowed from the background, skipping the foreground service", e)
        }
    }

    override fun updateNotification(gameName: String?, platformName: String?) {
        val appContext = context
        ClLog.debug(
            LogCategory.Online,
            TAG,
            "updateNotification: gameName=$gameName platformName=$platformName"
        )
        // createNotificationChannel is idempotent
        val channel = android.app.NotificationChannel(
            DiscordPresenceService.CHANNEL_ID,
            appContext.getString(R.string.discord_presence_channel_name),
            android.app.NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = appContext.getString(R.string.discord_presence_channel_description)
            setShowBadge(false)
        }
        appContext.getSystemService(android.app.NotificationManager::class.java)!!
            .createNotificationChannel(channel)
        // Posting under NOTIFICATION_ID replaces the service's current notification in place,
        // without restarting the service.
        appContext.getSystemService(android.app.NotificationManager::class.java)!!.notify(
            DiscordPresenceService.NOTIFICATION_ID,
            DiscordPresenceService.buildNotification(appContext, gameName, platformName)
        )
    }

    override fun stop() {
        val lock = DiscordPresenceService.serviceLock
        val appContext = context
        ClLog.debug(LogCategory.Online, TAG, "stop: requesting foreground service shutdown")
        val shouldDeferStop = synchronized(lock) {
            // While a start is pending, stopService is skipped and the stop is left to the
            // service, because a service launched with startForegroundService must still call
            // startForeground.
            if (DiscordPresenceService.startPending) {
                DiscordPresenceService.stopRequested = true
            }
            DiscordPresenceService.startPending
        }
        if (shouldDeferStop) return
        appContext.stopService(Intent(appContext, DiscordPresenceService::class.java))
    }

    companion object {
        private const val TAG = DiscordPresenceService.TAG
    }
}
