package com.k2.consolelauncher.discord.domain

/**
 * Social-domain lobby representation.
 */
data class SocialLobby(
    val id: Long,
    val name: String,
    val memberCount: Int,
)
