package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.graphics.Color

/**
 * Colour roles for one pause card; a null highlight means the card draws no highlight colour.
 */
internal class PauseCardColors(
    val background: Color,
    val content: Color,
    val border: Color,
    private val tint: Color?,
    val highlight: Color?,
    val progressTrack: Color,
) {
    /** The tint, or [default] when this card has none. */
    fun resolveTint(default: Color): Color = tint ?: default
}
