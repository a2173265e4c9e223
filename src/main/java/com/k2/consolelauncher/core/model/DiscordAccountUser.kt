/*
 * Holds a Discord user's names and an optional avatar URL.
 */
package com.k2.consolelauncher.core.model

data class DiscordAccountUser(
    val username: String,
    val displayName: String,
    val avatarUrl: String?,
)
