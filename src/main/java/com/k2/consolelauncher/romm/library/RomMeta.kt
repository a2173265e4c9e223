/*
 * Serializable per-ROM metadata whose fields all default to empty or null when absent.
 */
package com.k2.consolelauncher.romm.library

import kotlinx.serialization.Serializable

@Serializable
data class RomMeta(
    val genres: List<String> = emptyList(),
    val gameModes: List<String> = emptyList(),
    val playerCount: String? = null,
    val releaseMillis: Long? = null,
)
