/*
 * Draws a square swatch of the given shape, sized by width in dp with a default of 20. It is
 * filled with the theme's swatchFill composited over the border colour, and outlined by a 2 dp
 * border in that same colour.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.tz4

@Composable
fun ClShapeSwatch(
    shape: Shape,
    modifier: Modifier = Modifier,
    width: Float = 20f
) {
    val borderColor = tz4.b.current.a.s

    Box(
        modifier = modifier
            .size(width.dp)
            .background(
                color = ClTheme.tokens.colors.swatchFill.compositeOver(borderColor),
                shape = shape,
            )
            .border(
                width = 2.dp,
                color = borderColor,
                shape = shape,
            ),
    )
}
