package com.k2.consolelauncher.ui.theme

/**
 * The full skin-token surface. The fields after [shaders] default to neutral values, so a skin only
 * writes the ones it needs.
 */
data class ClTokens(
    val surfaces: ClSurfaces,
    val shapes: ClShapeRoles,
    val scrims: ClScrims,
    val onArt: ClOnArt,
    val alphas: ClAlphas,
    val soundSet: String,
    val shaders: ClShaders,
    // ── skin-pack additions (all default-neutral) ──
    val components: ClComponents = ClComponents(),
    val tiles: ClTiles = ClTiles(),
    val iconOverlays: ClIconOverlays = ClIconOverlays(),
    val focus: ClFocusCursor = ClFocusCursor(),
    val backgrounds: ClBackgrounds = ClBackgrounds(),
    val type: ClTypeRoles = ClTypeRoles(),
    val pack: ClPackFlags = ClPackFlags(),
    val status: ClStatusColors = ClStatusColors.Defaults,
)
