package com.k2.consolelauncher.discord.presence

/**
 * Controls the presence service on behalf of the presence feature.
 */
public interface PresenceServiceController {

    /** Starts the service, its notification showing the given game. */
    public fun start(gameName: String?, platformName: String?)

    /** Updates the service's notification to the given game. */
    public fun updateNotification(gameName: String?, platformName: String?)

    /** Stops the service. */
    public fun stop()
}
