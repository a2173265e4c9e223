/*
 * Listener interface invoked with a lobby id and the id of the member involved.
 */
package com.ixteno.discord

interface LobbyMemberEventCallback {
    fun onEvent(lobbyId: Long, memberId: Long)
}
