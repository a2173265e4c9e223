package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Domain-facing interface for notification listener operations.
 */
interface NotificationsGateway {
    fun isListenerEnabled(): Boolean
    /**
     * True unless an implementation overrides it; the other queries have no default.
     */
    fun isAvailable():        Boolean = true
    fun isConnected():        Boolean
    fun isPaused():           Boolean
    fun isSyncing():          Boolean

    /**
     * Mutable flows are returned, so callers can write to them as well as observe.
     */
    fun notificationsFlow():  MutableStateFlow<Any?>
    fun threadsFlow():        MutableStateFlow<List<NotificationThread>>
    fun connectionStateFlow(): MutableStateFlow<Boolean>
    fun mediaStateFlow():     MutableStateFlow<Any?>
    fun sessionFlow():        Flow<Any?>

    fun countUnread():        Int
    fun hasUnread():          Boolean
    fun isBlocked(packageName: String): Boolean
    fun open(packageName: String):     Boolean
    fun sendReply(packageKey: String, message: String): Boolean
    fun dismiss(notificationId: Int, packageKey: String): Boolean
    fun handleMediaCommand(command: MediaCommand):        Boolean
    fun snooze(durationMs: Long):     Boolean
    fun clearAll()
    fun refresh()
}
