/*
 * Runs the foreground service that keeps the Discord presence notification showing and lets the
 * user stop presence from it. Both onCreate and onStartCommand promote the service to the
 * foreground first and then consume the companion's startPending and stopRequested flags under
 * serviceLock. The controller sets these flags before starting the service, so a stop requested
 * while a start is still in flight runs only after startForeground. The Stop action's
 * PendingIntent comes back through onStartCommand, which suspends the presence manager under its
 * lock and then stops the service.
 */
package com.k2.consolelauncher.discord.domain

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.discord.presence.RichPresenceState

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.k2.consolelauncher.core.model.LogCategory

/**
 * Foreground service that shows the ongoing Discord presence notification.
 *
 * [onStartCommand] updates the persistent notification with the current game name.
 */
class DiscordPresenceService : Service(), KoinComponent {

    private val presenceManager: RichPresenceManager by inject()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.discord_presence_channel_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = getString(R.string.discord_presence_channel_description)
            setShowBadge(false)
        }
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)

        val notification = buildNotification(this, null, null)
        // From Android 14 (UPSIDE_DOWN_CAKE) startForeground takes a foreground service type, here
        // special use; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // Clears startPending and takes stopRequested in one locked step, resetting it so a
        // deferred stop fires once. For example, start() followed by stop() before onCreate leaves
        // stopRequested true, so the service enters the foreground and then stops itself.
        val shouldStopAfterStart = synchronized(serviceLock) {
            startPending = false
            stopRequested.also { stopRequested = false }
        }
        if (shouldStopAfterStart) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        ClLog.debug(LogCategory.Online, TAG, "onDestroy: foreground service stopped")
        super.onDestroy()
    }

    /**
     * Each delivery re-posts the foreground notification from the intent's extras. An intent
     * without extras, such as the Stop action's, shows the default text.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val gameName = intent?.getStringExtra("gameName")
        val platformName = intent?.getStringExtra("platformName")
        val notification = buildNotification(this, gameName, platformName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        val shouldStopAfterStart = synchronized(serviceLock) {
            startPending = false
            stopRequested.also { stopRequested = false }
        }
        if (shouldStopAfterStart) {
            stopSelf()
        }
        // A deferred stop returns before the ACTION_STOP branch, so in that case the manager is
        // not marked suspended.
        if (shouldStopAfterStart) return START_NOT_STICKY
        if (intent?.action == ACTION_STOP) {
            // ACTION_STOP delivered via PendingIntent from the notification's Stop button.
            ClLog.debug(LogCategory.Online, TAG, "onStartCommand: user stopped presence via notification")
            val mgr = presenceManager
            // These steps run under the manager's lock, the same lock the screen-off receiver
            // takes, so the two teardowns cannot interleave.
            synchronized(mgr.lock) {
                mgr.suspended = true
                mgr.invalidateSession()
                mgr.state.value = RichPresenceState.Idle
                mgr.clearPresence()
                mgr.updateGameDetection()
            }
            // stopSelfResult stops the service only if startId is still the latest start request,
            // so a start that arrived in the meantime keeps it running.
            stopSelfResult(startId)
            return START_NOT_STICKY
        }
        ClLog.debug(LogCategory.Online, TAG, "onStartCommand: gameName=$gameName platformName=$platformName")
        return START_NOT_STICKY
    }

    companion object {
        // Guarded by serviceLock: a stop requested while a start is pending is applied once the service starts.
        @JvmField
        val serviceLock = Any()
        @JvmField
        var startPending = false
        @JvmField
        var stopRequested = false

        const val TAG = "DiscordPresenceService"
        const val CHANNEL_ID = "discord_presence"
        const val ACTION_STOP = "com.k2.consolelauncher.STOP_DISCORD_PRESENCE"
        const val NOTIFICATION_ID = 9001

        /** Builds the notification with a Stop action that routes back to the service. */
        fun buildNotification(context: Context, gameName: String?, platformName: String?): Notification {
            val stopIntent = Intent(context, DiscordPresenceService::class.java).apply {
                action = ACTION_STOP
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent;
            // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
            val stopPending = PendingIntent.getService(
                context,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val title = context.getString(R.string.discord_presence_notif_title)
            // ("Foo", "Bar") gives "Foo - Bar" and ("Foo", null) gives "Foo"; a null gameName
            // gives the default string even when platformName is set.
            val text = if (gameName != null && platformName != null) {
                "$gameName - $platformName"
            } else {
                gameName ?: context.getString(R.string.discord_presence_notif_text)
            }
            return NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(title)
                setContentText(text)
                setSmallIcon(R.drawable.ic_notify_discord)
                setOngoing(true)
                setSilent(true)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                addAction(R.drawable.ic_notify_discord, context.getString(R.string.discord_presence_notif_stop), stopPending)
            }.build()
        }
    }
}
