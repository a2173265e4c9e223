package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Art-screen appearance: the [tileShape], its optional [art] image, and
 * the [style] overrides.
 */
@Serializable
data class ScreenArtwork(
    val tileShape: ShortcutViewType,
    @Serializable(with = ImageTypeSerializer::class) val art: ImageType? = null,
    val style: TileStyle = TileStyle(),
)
