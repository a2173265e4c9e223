package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Theme-voted scrim colors.
 *
 * @property dialog drawer/dialog scrim.
 * @property sheet selection/sheet surface scrim.
 * @property pause paused-screen scrim.
 * @property blocking scrim for blocking surfaces.
 * @property artFade readability fade over the shader art.
 * @property dim wallpaper/video backdrop dim.
 * @property pauseTint optional art-tint alpha for the pause screen (`0` = plain darken).
 * @property drawerWash wash for the drawer/dialog scrim.
 */
data class ClScrims(
    val dialog: Color,
    val sheet: Color,
    val pause: Color,
    val blocking: Color,
    val artFade: Color,
    val dim: Color,
    val pauseTint: Float = 0f,
    val drawerWash: Color = Color.Unspecified,
)
