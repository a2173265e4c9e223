package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ImageTypeSerializer
import com.k2.consolelauncher.core.model.ShortcutViewType
import kotlinx.serialization.Serializable

/**
 * Read-only migration mirror of the V1 artwork DTO.
 */
@Serializable
data class ScreenArtworkV1(
    val tileShape: ShortcutViewType,
    @Serializable(with = ImageTypeSerializer::class)
    val art: ImageType? = null,
    val styleOverride: TileStyleOverrideV1 = TileStyleOverrideV1()
)
