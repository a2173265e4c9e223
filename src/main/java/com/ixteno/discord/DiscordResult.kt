/*
 * Holds either a value or a DiscordError; Failure extends DiscordResult<Nothing> so that, through
 * out variance, it fits any DiscordResult<T>.
 */
package com.ixteno.discord

sealed class DiscordResult<out T> {
    data class Success<T>(val value: T) : DiscordResult<T>()
    data class Failure(val error: DiscordError) : DiscordResult<Nothing>()
}
