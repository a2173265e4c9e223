package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Domain-facing interface for notification listener operations: the device's notifications, the
 * listener access, the active media session and the settings pages behind them.
 */
interface NotificationsGateway {
    /** Answers the notification [key] with [text] through its reply action. */
    fun sendReply(key: String, text: String): Boolean
    /** Fires action button [index] of the notification [key]; the reply action is refused. */
    fun fireAction(index: Int, key: String): Boolean
    fun handleMediaCommand(command: MediaCommand): Boolean
    /** Seeks the active media session to [positionMs]. */
    fun seekPlayback(positionMs: Long): Boolean
    /** Cancels every clearable notification and returns how many were cancelled. */
    fun clear(): Int
    fun clear(key: String): Boolean

    fun notificationAccess(): StateFlow<NotificationAccess>
    fun activeNotifications(): StateFlow<List<DeviceNotification>>
    /** How many visible notifications are unseen. */
    fun pendingNotifications(): StateFlow<Int>
    fun mediaState(): StateFlow<NowPlaying?>
    /** Marks every visible notification seen. */
    fun markAllProcessed()
    /** New or changed visible notifications, as they arrive. */
    fun onIncomingNotifications(): Flow<DeviceNotification>
    /** Whether the app may draw over other apps. */
    fun canDrawOverlays(): Boolean
    /** Re-reads the notification access. */
    fun refreshAccess()
    fun openNotification(key: String): Boolean
    fun launchAccessSettings(): Boolean
    /**
     * True unless an implementation overrides it; the other queries have no default.
     */
    fun isAvailable(): Boolean = true
    fun openNotificationAccessSettings(): Boolean
    fun openOverlayPermissionSettings(): Boolean
    fun openActiveMediaSource(): Boolean
}
