/*
 * Bundles a title with optional poster, wallpaper and logo images; the logo size defaults to 0 by
 * 0.
 */
package com.k2.consolelauncher.core.domain

data class GameStartArtRef(
    val title: String,
    val poster: GameStartImageRef? = null,
    val wallpaper: GameStartImageRef? = null,
    val logo: GameStartImageRef? = null,
    val logoWidth: Int = 0,
    val logoHeight: Int = 0,
)
