// Stand-in for compose-shadow (com.adamglin:compose-shadow, not served): a drop shadow behind the
// shape, drawn by Compose's own dropShadow modifier.
package com.adamglin.composeshadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.dropShadow as composeDropShadow

fun Modifier.dropShadow(
    shape: Shape,
    color: Color = Color.Black.copy(alpha = 0.25f),
    offsetX: Dp = 0.dp,
    offsetY: Dp = 4.dp,
    blur: Dp = 4.dp,
    spread: Dp = 0.dp,
): Modifier = composeDropShadow(
    shape,
    Shadow(radius = blur, color = color, spread = spread, offset = DpOffset(offsetX, offsetY)),
)
