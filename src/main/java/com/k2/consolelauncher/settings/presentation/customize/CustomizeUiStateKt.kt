/*
 * Draws a small square preview of a color given as a packed ARGB Int, outlined in the theme's
 * outline color.
 */
@file:JvmName("CustomizeUiStateKt")

package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small bordered swatch filled with [color]. */
@Composable
fun ColorSwatch(color: Int, modifier: Modifier = Modifier) {
    // Border and Surface share the theme's medium shape so the outline follows the rounded
    // corners; content is empty, so only the fill shows.
    Surface(
        modifier =
            modifier
                .size(32.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.outline), MaterialTheme.shapes.medium),
        shape = MaterialTheme.shapes.medium,
        color = Color(color),
        content = {},
    )
}
