/*
 * Result interface for a lobby request: success delivers the lobby id; failure delivers error
 * type, message and code.
 */
package com.ixteno.discord

interface LobbyCallback {
    fun onSuccess(lobbyId: Long)
    fun onError(errorType: Int, message: String, errorCode: Int)
}
