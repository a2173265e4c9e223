package com.k2.consolelauncher.notifications

import android.content.ComponentName
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import unnamed.RebindRegistry
import unnamed.ResourceProvider
import unnamed.ResourceState
import unnamed.ResourceStateFactory
import org.koin.core.scope.Scope

class ClListenerService : NotificationListenerService(), ResourceProvider {

    /**
     * Resolved from the root scope on first use. Synchronized so concurrent callbacks get one
     * bridge.
     */
    private val bridge: ListenerBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this.provide().scopeRegistry.rootScope as Scope).resolve(ListenerBridge::class, null, null) as ListenerBridge
    }

    override fun onListenerConnected() {
        // Setting the listener and notifying under the bridge lock keeps addObserver from seeing a
        // half-connected state.
        synchronized(bridge) {
            bridge.listener = this
            bridge.connectedState.updateState(null, true)
            val active = bridge.activeNotifications()
            // Iterating a copy lets an observer add observers during the callback without a
            // concurrent modification error.
            bridge.observers.toList().forEach { it.onConnected(active) }
        }
    }

    override fun onListenerDisconnected() {
        synchronized(bridge) {
            // Only the current listener may clear itself, so a stale instance disconnecting cannot
            // detach a newer one.
            if (this === bridge.listener) {
                bridge.listener = null
                bridge.connectedState.updateState(null, false)
                bridge.observers.toList().forEach { it.onDisconnected() }
            }
        }

        // The rebind request runs outside the lock, and only when this package is in the rebind
        // set.
        if (RebindRegistry.getRebindSet(this).contains(packageName)) {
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

    override fun provide(): ResourceState = ResourceStateFactory.current()
}
