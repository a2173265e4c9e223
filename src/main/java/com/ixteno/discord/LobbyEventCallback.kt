/*
 * Listener interface invoked with the id of the lobby an event concerns.
 */
package com.ixteno.discord

interface LobbyEventCallback {
    fun onEvent(lobbyId: Long)
}
