package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * Fades the content out toward the edges past which more content is hidden, over [fadeSize].
 *
 * The content is rendered in an offscreen layer so that the `BlendMode.DstIn` gradient only masks this content,
 * not whatever is drawn underneath.
 */
fun Modifier.scrollEdgeFade(
    scrollState: ScrollableState,
    orientation: Orientation?,
    fadeSize: Dp,
): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // Content must be drawn before the DstIn bands, because DstIn keeps only the pixels
        // already in the layer.
        drawContent()
        val horizontal = orientation == Orientation.Horizontal
        val length = if (horizontal) size.width else size.height
        val fadeSizePx = fadeSize.toPx()
        // Only an edge with more content beyond it is faded, so an unscrolled list keeps a sharp
        // start edge.
        if (scrollState.canScrollBackward) {
            drawScrollEdgeFade(length, fadeSizePx, horizontal, scope = this, atStart = true)
        }
        if (scrollState.canScrollForward) {
            drawScrollEdgeFade(length, fadeSizePx, horizontal, scope = this, atStart = false)
        }
    }

/**
 * Masks a [fadeSize] band at the start or end of [length] along the scroll axis: transparent at the edge,
 * opaque toward the content.
 */
fun drawScrollEdgeFade(
    length: Float,
    fadeSize: Float,
    horizontal: Boolean,
    scope: DrawScope,
    atStart: Boolean,
) {
    // At the end the band starts fadeSize before the edge; with length 800 and fadeSize 48 it
    // covers 752 to 800.
    val start = if (atStart) 0f else length - fadeSize
    val end = start + fadeSize
    val brush = if (horizontal) {
        Brush.horizontalGradient(
            0f to if (atStart) Color.Transparent else Color.Black,
            1f to if (atStart) Color.Black else Color.Transparent,
            startX = start,
            endX = end,
        )
    } else {
        Brush.verticalGradient(
            0f to if (atStart) Color.Transparent else Color.Black,
            1f to if (atStart) Color.Black else Color.Transparent,
            startY = start,
            endY = end,
        )
    }
    // The band spans the full cross axis, so the whole width or height along the edge is masked.
    val topLeft = if (horizontal) Offset(start, 0f) else Offset(0f, start)
    val bandSize = if (horizontal) {
        Size(fadeSize, scope.size.height)
    } else {
        Size(scope.size.width, fadeSize)
    }
    scope.drawRect(brush, topLeft = topLeft, size = bandSize, blendMode = BlendMode.DstIn)
}
