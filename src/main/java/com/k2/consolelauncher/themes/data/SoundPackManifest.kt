package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/** kotlinx-serializable mirror of a sound pack's manifest. */
@Serializable
internal data class SoundPackManifest(
    val id: String,
    val name: String,
    val cues: Map<String, String> = emptyMap(),
)
