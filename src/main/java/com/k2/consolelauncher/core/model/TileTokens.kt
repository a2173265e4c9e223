package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Per-screen [TileScreenTokens]. Each nullable field is one screen; null means
 * inherit defaults.
 */
@Serializable
data class TileTokens(
    val home: TileScreenTokens? = null,
    val drawer: TileScreenTokens? = null,
    val folder: TileScreenTokens? = null,
)
