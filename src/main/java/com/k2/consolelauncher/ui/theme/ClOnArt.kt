package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/** Readable colors + optional [Shadow] for content that is drawn ON the wallpaper/shader art
 *  rather than on a known palette surface. */
data class ClOnArt(
    val ink: Color,       // readable chrome over the backdrop.
    val inkMuted: Color,  // muted [ink] for secondary text/rings on art.
    val shadow: Shadow?,
)
