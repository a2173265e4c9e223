/*
 * Models the version-1 artwork file, where one shared tileStyle is partly overridden per screen,
 * and flattens each screen into a self-contained ScreenArtwork.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.BuiltInTileDefaults
import com.k2.consolelauncher.core.model.ScreenArtwork
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.TileStyle
import kotlinx.serialization.Serializable

/**
 * Defaults fill keys missing from V1 text: drawer and folder override only size, 0.4 and 0.6, and
 * inherit corner shape and background from tileStyle.
 */
@Serializable
data class ArtworkSettingsV1(
    val tileStyle: TileStyle = BuiltInTileDefaults.baseStyle,
    val home: ScreenArtworkV1 = ScreenArtworkV1(tileShape = ShortcutViewType.Tile),
    val drawer: ScreenArtworkV1 = ScreenArtworkV1(
        tileShape = ShortcutViewType.AppDrawer,
        styleOverride = TileStyleOverrideV1(size = 0.4f),
    ),
    val folder: ScreenArtworkV1 = ScreenArtworkV1(
        tileShape = ShortcutViewType.Tile,
        styleOverride = TileStyleOverrideV1(size = 0.6f),
    ),
    val artFilter: ArtFilter = ArtFilter.InUse,
) {
    companion object {
        /**
         * Each style field takes the override when it is non-null and otherwise base; for example,
         * the default drawer gives size 0.4 with base cornerShape and showBackground.
         */
        fun toScreenArtwork(v1: ScreenArtworkV1, base: TileStyle): ScreenArtwork = ScreenArtwork(
            tileShape = v1.tileShape,
            art = v1.art,
            style = TileStyle(
                size = v1.styleOverride.size ?: base.size,
                cornerShape = v1.styleOverride.cornerShape ?: base.cornerShape,
                showBackground = v1.styleOverride.showBackground ?: base.showBackground,
            ),
        )
    }
}
