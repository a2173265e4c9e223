/*
 * Relays the system's notification-listener callbacks to the shared ListenerBridge from the global
 * Koin context. On connect the service registers itself on the bridge, sets the connected flag and
 * hands every observer the current notifications. Posted and removed notifications are then fanned
 * out to the observers. On disconnect it clears the bridge and asks the system to rebind when this
 * package is still an enabled listener.
 */
package com.k2.consolelauncher.notifications

import android.content.ComponentName
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class ClListenerService : NotificationListenerService(), KoinComponent {

    /**
     * Resolved on first use rather than at construction, and shared by all callbacks of this
     * instance.
     */
    private val bridge: ListenerBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ListenerBridge>()
    }

    override fun onListenerConnected() {
        // Locking on the bridge uses the same monitor as its @Synchronized methods, so addObserver
        // cannot interleave with these callbacks.
        synchronized(bridge) {
            bridge.listener = this
            bridge.connectedState.value = true
            val active = bridge.activeNotifications()
            // Observers are copied before iterating, so an observer that adds another during the
            // callback does not break the loop.
            bridge.observers.toList().forEach { it.onConnected(active) }
        }
    }

    override fun onListenerDisconnected() {
        synchronized(bridge) {
            // An older instance that disconnects after a newer one has connected must not clear
            // the newer one's registration or flag.
            if (this === bridge.listener) {
                bridge.listener = null
                bridge.connectedState.value = false
                bridge.observers.toList().forEach { it.onDisconnected() }
            }
        }

        // The rebind request runs outside the lock, and only when this package is an enabled
        // notification listener.
        if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)) {
            requestRebind(ComponentName(this, ClListenerService::class.java))
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        synchronized(bridge) {
            bridge.observers.toList().forEach { it.onPosted(sbn) }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val key: String = sbn.key
        synchronized(bridge) {
            bridge.observers.toList().forEach { it.onRemoved(key) }
        }
    }

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
