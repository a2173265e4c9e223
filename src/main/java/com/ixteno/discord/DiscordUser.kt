/*
 * Immutable value holding one user's id, names, optional avatar, status and provisional flag.
 */
package com.ixteno.discord

data class DiscordUser(
    val id: Long,
    val username: String,
    val displayName: String,
    val avatarUrl: String?,
    val status: DiscordStatusType,
    val isProvisional: Boolean,
)
