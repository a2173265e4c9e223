package com.k2.consolelauncher.ui.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner size that follows an animated [radius], clamped at zero and
 * converted to pixels.
 */
class AnimatedCorner(val radius: State<Dp>) : CornerSize {
    /**
     * The size of the shape ([turn]) is ignored, so the corner is a fixed radius; a negative
     * animated value is clamped to 0 dp rather than producing a negative pixel radius.
     */
    override fun toPx(turn: Size, density: Density): Float =
        with(density) { radius.value.coerceAtLeast(0.dp).toPx() }
}
