/*
 * Holds a lobby's id, name and member count, which defaults to zero.
 */
package com.k2.consolelauncher.discord.presentation

public data class LobbyInfo(
    val id: Long,
    val name: String,
    val memberCount: Int = 0
)
