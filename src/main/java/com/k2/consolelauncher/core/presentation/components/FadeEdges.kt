/*
 * Edge.Start maps to the top strip and Edge.End to the bottom strip, and the strip length scales
 * with the layer's height rather than its width.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Feathers the given edges of this layer to transparent via an alpha mask. The layer is composited
 * offscreen so that `DstIn` masks the whole drawn content.
 */
fun Modifier.fadeEdges(edges: Set<Edge>, fadeEdgeFraction: Float): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // Content must be drawn first: DstIn multiplies the already drawn pixels' alpha by the
        // gradient's, so a mask drawn earlier would have nothing to fade.
        drawContent()
        // For example, a fraction of 0.1 on a 400px-tall layer gives a 40px strip.
        val fadePx = fadeEdgeFraction * size.height
        // Zero width, zero height or a non-positive fraction skips masking and leaves the content
        // unchanged.
        if (size.width > 0f && fadePx > 0f) {
            if (Edge.Start in edges) {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startY = 0f,
                        endY = fadePx,
                    ),
                    size = Size(size.width, fadePx),
                    blendMode = BlendMode.DstIn,
                )
            }
            // Mirror of the top strip, anchored at height minus fadePx; above half the height the
            // two strips overlap and their alphas multiply.
            if (Edge.End in edges) {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Black, Color.Transparent),
                        startY = size.height - fadePx,
                        endY = size.height,
                    ),
                    topLeft = Offset(0f, size.height - fadePx),
                    size = Size(size.width, fadePx),
                    blendMode = BlendMode.DstIn,
                )
            }
        }
    }
