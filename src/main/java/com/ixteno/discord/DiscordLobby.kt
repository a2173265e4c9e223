/*
 * Immutable lobby snapshot with members, string metadata and an optional linked channel.
 */
package com.ixteno.discord

data class DiscordLobby(
    val id: Long,
    val members: List<DiscordLobbyMember>,
    val metadata: Map<String, String>,
    val linkedChannel: DiscordLinkedChannel?
)
