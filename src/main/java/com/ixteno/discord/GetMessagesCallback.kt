/*
 * Result interface for a message request: success delivers a message array; failure delivers error
 * type, message and code.
 */
package com.ixteno.discord

interface GetMessagesCallback {
    fun onSuccess(messages: Array<DiscordMessage>)
    fun onError(errorType: Int, message: String, errorCode: Int)
}
