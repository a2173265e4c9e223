package com.k2.consolelauncher.shortcuts.data

import kotlinx.serialization.Serializable

/**
 * Serializable manifest of an artwork root: its entry count, scopes and directories.
 */
@Serializable
internal data class ArtworkManifest(
    val version: Int = 1,
    val root: String,
    val entryCount: Int,
    val scopes: Set<String>,
    val dirs: Map<String, Long>
)
