package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.ui.theme.ClTileCorners
import com.k2.consolelauncher.ui.theme.shapeFor
import kotlin.math.abs
import kotlin.math.min

/** Color drawn in the gaps between tiles; null when none is provided. */
internal val LocalM3TileGapColor = staticCompositionLocalOf<Color?> { null }

/**
 * Unspecified means no color was provided here, leaving each tile to choose its own.
 */
internal val LocalM3TileContainerColor = staticCompositionLocalOf { Color.Unspecified }

internal val LocalM3TileContentColor = staticCompositionLocalOf { Color.Unspecified }

internal val LocalM3TileOutlineColor = staticCompositionLocalOf { Color.Unspecified }

/**
 * Spacing between neighbouring tiles, the area painted with the gap color.
 */
internal val M3TileGap = 3.dp

internal val M3TileBoxKey = SemanticsPropertyKey<Boolean>("m3TileBox")

/** Semantics flag marking a node as an M3 tile box. */
var SemanticsPropertyReceiver.m3TileBox by M3TileBoxKey

/**
 * Zero radius means square corners when no radius is provided.
 */
internal val LocalM3TileCornerRadius = staticCompositionLocalOf { 0.dp }

/** Corner radius steps a tile can snap to, smallest first. */
internal val M3TileCornerSizes = listOf(12.dp, 16.dp, 20.dp, 28.dp, 32.dp, 48.dp)

/**
 * Corners for a tile of [span]: the step nearest 4/17 of the span, and the next step up
 * (clamped to the largest step).
 */
internal fun cornersForSpan(span: Dp): ClTileCorners {
    // 0.23529412 is 4/17. Example: a 100dp span gives a 23.5dp target, nearest step 20dp (index
    // 2), so the corners are 20dp and 28dp. A 200dp span gives 47dp, which resolves to 48dp for
    // both corners.
    val index = nearestCornerIndex(span * 0.23529412f)
    return ClTileCorners(
        M3TileCornerSizes[index],
        M3TileCornerSizes[min(index + 1, M3TileCornerSizes.lastIndex)],
    )
}

/** Rounded squares use [radius]; every other icon shape uses its theme shape. */
internal fun m3TileShape(shape: IconShape, radius: Dp): Shape {
    // Only rounded squares follow the span-based radius; other shapes keep fixed theme geometry.
    if (shape == IconShape.RoundedSquare) {
        return RoundedCornerShape(radius)
    }
    return shapeFor(shape)
}

/** Index of the corner step closest to [target]; the first one wins ties. */
internal fun nearestCornerIndex(target: Dp): Int =
    M3TileCornerSizes.indices.minBy { abs(M3TileCornerSizes[it].value - target.value) }
