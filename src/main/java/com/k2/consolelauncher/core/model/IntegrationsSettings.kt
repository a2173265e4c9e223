/*
 * Serializable integration options; every field has a default, so decoding tolerates any field
 * being absent.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationsSettings(
    val retroArchFolderBytes: String? = null,
    val useExternalPublicFolder: Boolean = false,
    val discordPresence: Set<DiscordPresence> = emptySet(),
    val discordDetectExternalGames: Boolean = true
)
