package com.k2.consolelauncher.themes.data

/**
 * Catalog entry describing one sound theme pack: its id, name and the map of named cues to
 * media filenames.
 */
data class SoundPackEntry(
    val id: String,
    val name: String,
    val cues: Map<String, String>,
)
