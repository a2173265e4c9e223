package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dashboard
import androidx.compose.material.icons.rounded.Wallpaper
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the customize-home choices (CustomizeHomeEntry). */
internal object ClGlyph {
    /** The Background choice, as the stream bar's Background entry draws it. */
    val Background: ImageVector get() = Icons.Rounded.Wallpaper

    /** The Layout choice: the home shortcuts' layout. */
    val Shortcuts: ImageVector get() = Icons.Rounded.Dashboard
}
