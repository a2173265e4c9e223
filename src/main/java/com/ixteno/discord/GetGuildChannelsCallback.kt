/*
 * Result interface for a channel request: success delivers a channel array; failure delivers error
 * type, message and code.
 */
package com.ixteno.discord

interface GetGuildChannelsCallback {
    fun onSuccess(channels: Array<DiscordGuildChannel>)
    fun onError(
        errorType: Int,
        message: String,
        errorCode: Int,
    )
}
