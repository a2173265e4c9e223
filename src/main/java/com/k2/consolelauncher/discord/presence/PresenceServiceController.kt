package com.k2.consolelauncher.discord.presence

/**
 * Controls the presence service on behalf of the presence feature.
 */
public interface PresenceServiceController {

    /** Pushes the current presence to the service. */
    public fun updatePresence(gameName: String?, platformName: String?)

    /** Pushes the current lobby state to the service. */
    public fun updateLobby(gameName: String?, platformName: String?)

    /** Stops the service. */
    public fun stop()
}
