package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.domain.sounds.SoundPackManifest
import kotlinx.serialization.Serializable

/** Sound pack index downloaded from the index URL of the sounds category. */
@Serializable
internal data class SoundPacksIndex(
    val packs: List<SoundPackManifest> = emptyList(),
)
