package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.discord.presence.ForegroundGameObserver
import com.k2.consolelauncher.discord.presence.WindowEventFeed
import com.k2.consolelauncher.pauseoverlay.ServiceBridge

/**
 * The [WindowEventFeed] backed by the pause overlay's [ServiceBridge]. [setListener] hands the
 * observer to the bridge and tells it whether anyone is listening.
 */
class AccessibilityWindowFeed internal constructor(
    private val bridge: ServiceBridge,
) : WindowEventFeed {
    override fun setListener(listener: ForegroundGameObserver?) {
        // A null listener also clears the bridge's callback, so no stale observer keeps receiving
        // events.
        bridge.onWindowFront = listener?.let { observer -> { packageName: String -> observer.invoke(packageName) } }
        // The flag is true only while a listener is set.
        bridge.applyWindowEvents(listener != null)
    }

    /**
     * Reads the current value of the service's enabled state, without waiting for changes.
     */
    override fun isAvailable(): Boolean = bridge.enabledFlow.value
}
