package com.k2.consolelauncher.updater

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Last step of [Relauncher] when nothing came up after the update: posts a notification that opens
 * the app. [optimise] selects the title shown.
 */
internal class NotifyOpen(
    private val context: Context,
    private val optimise: Boolean,
) : () -> Unit {
    override fun invoke() {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel("app_update", context.getString(2131889217), NotificationManager.IMPORTANCE_DEFAULT),
        )
        // The request code matches the notify id, so a later call replaces both the intent and
        // the notification.
        val pendingIntent = PendingIntent.getActivity(
            context,
            5391692,
            UpdateInstallReceiver.createLaunchIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, "app_update")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(if (optimise) 2131889232 else 2131889230))
            .setContentText(context.getString(2131889231))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(5391692, notification)
    }
}
