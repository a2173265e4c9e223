package com.k2.consolelauncher.feature.home.domain

/**
 * A direct message from a Discord user: [authorId] identifies the sender, [senderName] may be
 * missing.
 */
data class DiscordDirectMessage(
    val authorId: Long,
    val senderName: String?,
    val content: String,
)
