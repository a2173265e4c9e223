/*
 * Posts a silent, low-importance install notification for a rom, keyed by a number derived from
 * its rom id. Each call first checks the runtime permission on Android 13 and later, then creates
 * the channel, picks the title-based or generic description, builds the notification and posts it
 * through NotificationManagerCompat.
 */
package com.k2.consolelauncher.romm.installs

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.k2.consolelauncher.R

/**
 * Posts the install notification, one per rom id. Does nothing when
 * POST_NOTIFICATIONS is not granted or no notification manager is available.
 */
class AndroidRommInstallNotifier(
    private val context: Context,
) : RommInstallNotifier {

    override fun showInstallNotification(romId: Long, title: String?) {
        // Below Android 13 there is no runtime notification permission, so the check is skipped
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) return

        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(
            INSTALL_CHANNEL,
            context.getString(R.string.romm_install_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        ).apply { setSound(null, null) }
        // Runs on every call so the channel exists before notify posts to it.
        manager.createNotificationChannel(channel)

        val description =
            title?.let { context.getString(R.string.romm_install_description, it) }
                ?: context.getString(R.string.romm_install_description_generic)
        val notification = NotificationCompat.Builder(context, INSTALL_CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.romm_install_title))
            .setContentText(description)
            .setSilent(true)
            .build().apply { flags = flags or Notification.FLAG_AUTO_CANCEL }

        // `and 0xFFFF` keeps the id non-negative.
        val notificationId = INSTALL_BASE_ID + (romId and 0xFFFFL).toInt()
        val notifications = NotificationManagerCompat.from(context)
        // A post with the same null tag and id replaces the earlier one. For example, romId 70000
        // keeps its low 16 bits, 4464, giving id 45464, so rom ids that differ by a multiple of
        // 65536 share one notification.
        notifications.notify(null, notificationId, notification)
    }

    private companion object {
        const val INSTALL_CHANNEL = "romm_installs"
        const val INSTALL_BASE_ID = 41_000
    }
}
