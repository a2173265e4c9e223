/*
 * Immutable lobby member snapshot: id, string metadata, connection and link-permission flags.
 */
package com.ixteno.discord

data class DiscordLobbyMember(
    val id: Long,
    val metadata: Map<String, String>,
    val connected: Boolean,
    val canLinkLobby: Boolean
)
