package com.k2.consolelauncher.discord.presence

/**
 * Controls the presence service on behalf of the presence feature.
 */
public interface PresenceServiceController {

    /** Pushes the current presence to the service. */
    public fun updatePresence(imageUrl: String?, gameName: String?)

    /** Pushes the current lobby state to the service. */
    public fun updateLobby(lobbyName: String?, onlineCount: String)

    /** Stops the service. */
    public fun stop()
}
