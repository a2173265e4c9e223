package com.k2.consolelauncher.discord.presence

/**
 * The contract the presence feature needs from whatever observes
 * the host window manager: a way to register an event listener and
 * a read of whether the app currently has focus.
 */
public interface WindowEventFeed {
    /**
     * Registers [listener] as the recipient of window events.
     * Passing null unregisters.
     */
    public fun setListener(listener: ForegroundGameObserver?)

    /** True when the feed can deliver window events (the accessibility service is enabled). */
    public fun isAvailable(): Boolean
}
