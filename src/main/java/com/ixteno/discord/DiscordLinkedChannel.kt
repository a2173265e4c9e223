/*
 * Immutable value for a lobby's linked channel: id, name, guild id.
 */
package com.ixteno.discord

data class DiscordLinkedChannel(
    val channelId: Long,
    val name: String,
    val guildId: Long
)
