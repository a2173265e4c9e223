package com.k2.consolelauncher.ui.theme

/**
 * Shader slots, one named slot per drawn role (wallpaper, panel, focus, post, tile).
 *
 * [maxShadedTiles] caps how many tiles use the shader at once.
 */
data class ClShaders(
    val wallpaper: ClShaderSlot,
    val panel: ClShaderSlot,
    val focus: ClShaderSlot,
    val post: ClShaderSlot,
    val tile: ClShaderSlot,
    /** How many tiles render the shader at once. */
    val maxShadedTiles: Int,
)
