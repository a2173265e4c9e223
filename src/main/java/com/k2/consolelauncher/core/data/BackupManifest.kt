package com.k2.consolelauncher.core.data

import kotlinx.serialization.Serializable

/**
 * Manifest of a backup archive: format version, creation time and whether settings and
 * artwork are included.
 */
@Serializable
data class BackupManifest(
    val version: Int = 1,
    val createdAt: Long = 0,
    val hasSettings: Boolean = false,
    val hasArtwork: Boolean = false,
)
