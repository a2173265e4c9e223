/*
 * The shared meeting point between the listener service and code that wants notification events.
 * It holds the connected service, a connected flag and the observer list. The service writes these
 * under the bridge's own monitor, which the @Synchronized methods here also use.
 */
package com.k2.consolelauncher.notifications

import android.service.notification.StatusBarNotification
import kotlinx.coroutines.flow.MutableStateFlow

class ListenerBridge {
    val connectedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var listener: ClListenerService? = null
    /**
     * The same flow object as connectedState, exposed under a second name.
     */
    val connected: MutableStateFlow<Boolean> = connectedState

    interface Observer {
        fun onConnected(active: List<StatusBarNotification>)
        fun onPosted(sbn: StatusBarNotification)
        fun onRemoved(key: String)
        fun onDisconnected()
    }

    val observers = ArrayList<Observer>()

    @Synchronized
    fun activeNotifications(): List<StatusBarNotification> {
        // With no connected listener, the result is empty.
        val current = listener ?: return emptyList()
        return try {
            current.activeNotifications?.toList().orEmpty()
        } catch (e: SecurityException) {
            // Without listener access there is nothing to report.
            emptyList()
        }
    }

    @Synchronized
    fun addObserver(observer: Observer) {
        observers.add(observer)
        val current = listener
        // An observer added while a listener is already connected gets onConnected straight away,
        // so it does not have to wait for the next connection.
        if (current != null) observer.onConnected(activeNotifications())
    }
}
