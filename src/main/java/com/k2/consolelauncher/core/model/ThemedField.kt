package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The settings a theme can set. Order matters: the apply sheet picks each field's group by
 * ordinal.
 */
@Serializable
enum class ThemedField {
    TileShape,
    TileSize,
    TileCorner,
    TileBackground,
    TileFocusHighlight,
    DockIconPack,
    ColorTheme,
    TopCentrepiece,
    HomeTheme,
    HomeSort,
    UiSkinPack,
    LookTokens,
    TopBackground,
    StreamSingleRow,
    SoundPack,
}
