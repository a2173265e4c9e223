package com.k2.consolelauncher.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.k2.consolelauncher.core.domain.NotificationAccess

/**
 * Holds only the context; tells whether the user granted this app notification listener access.
 */
class NotificationAccessChecker(private val context: Context) {

    fun currentAccess(): NotificationAccess =
        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
            NotificationAccess.Granted
        } else {
            NotificationAccess.NotGranted
        }
}
