/*
 * Holds serializable integration options; every field has a default, so a decoder can leave any of
 * them out.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationsSettings(
    val retroArchFolderBytes: String? = null,
    val useExternalPublicFolder: Boolean = false,
    val discordPresence: Set<DiscordPresence> = emptySet(),
)
