package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Optional shader tokens; every slot is absent by default.
 *
 * - [wallpaper] shader for the wallpaper slot;
 * - [panel]     shader for the background panel;
 * - [focus]     shader for the focused tile;
 * - [post]      shader drawn above everything else;
 * - [tile]      shader for the home tiles;
 * - [maxShadedTiles] how many tiles may be shaded at once; null when the theme sets no bound.
 */
@Serializable
data class ShaderTokens(
    val wallpaper: ShaderSpec? = null,
    val panel: ShaderSpec? = null,
    val focus: ShaderSpec? = null,
    val post: ShaderSpec? = null,
    /** Shader for the home tiles. */
    val tile: ShaderSpec? = null,
    /** How many tiles are shaded at once (null -> no theme-specific bound). */
    val maxShadedTiles: Int? = null,
)
