package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.graphics.Color

// Supplies the captured fill color.
internal class FillColorProvider(
    private val color: Color
) : Function0<Color> {
    /**
     * Returns the same color on every call; a new color needs a new provider.
     */
    override fun invoke(): Color = color
}
