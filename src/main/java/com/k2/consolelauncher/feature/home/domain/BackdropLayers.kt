/*
 * Chooses which backdrop layers are drawn: art, tint, and the shade mode.
 */
package com.k2.consolelauncher.feature.home.domain

data class BackdropLayers(
    val art: Boolean,
    val tint: Boolean,
    val shade: BackdropShade,
)
