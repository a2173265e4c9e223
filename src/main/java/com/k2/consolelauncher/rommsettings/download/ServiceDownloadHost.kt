/*
 * Shows one silent, ongoing notification with an indeterminate progress bar while a RomM download
 * runs, and removes it when the download stops. onStart creates the low-importance channel and
 * posts the notification. onStop cancels it by the same tag and id.
 */
package com.k2.consolelauncher.rommsettings.download

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.k2.consolelauncher.R
import com.k2.consolelauncher.romm.download.DownloadHost

/**
 * [DownloadHost] that shows an ongoing notification while RomM downloads run, and takes it away
 * when they stop. Shows nothing when POST_NOTIFICATIONS is not granted.
 */
class ServiceDownloadHost(
    private val context: Context,
) : DownloadHost {

    override fun onStart() {
        // The runtime permission exists only from API 33; below that the notification is posted
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Creating a channel that already exists with the same values does nothing, so calling
        // this on every start is harmless.
        manager.createNotificationChannel(
            NotificationChannel(
                DOWNLOAD_CHANNEL,
                context.getString(R.string.romm_download_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            ).apply { setSound(null, null) },
        )
        val notification = NotificationCompat.Builder(context, DOWNLOAD_CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.romm_download_ongoing))
            .setProgress(0, 0, true)
            .setOngoing(true)
            .setSilent(true)
            .build()
        NotificationManagerCompat.from(context).notify(null, DOWNLOAD_ID, notification)
    }

    override fun onStop() {
        NotificationManagerCompat.from(context).cancel(null, DOWNLOAD_ID)
    }

    private companion object {
        const val DOWNLOAD_CHANNEL = "romm_downloads"
        /**
         * A fixed id makes each start replace the same notification rather than add another.
         */
        const val DOWNLOAD_ID = 40_999
    }
}
