package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Scrolls an item into view so that it keeps [ringRoomSpacing] from each viewport edge; the room
 * is capped at half the space left around the item.
 */
internal class RingRoomScrollPhysics(
    private val flingSpec: FiniteAnimationSpec<Float>,
    private val density: Density,
) : BringIntoViewSpec {
    override val scrollAnimationSpec: AnimationSpec<Float> get() = flingSpec

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        // The item's pixel size is reused as a sp value to size the room, then converted back to
        // pixels.
        val ringHeight = density.run { ringRoomSpacing(fontSizeSp = size.toDp().value).dp.toPx() }
        // Capping at half the free space keeps both edge rooms from overlapping; an item larger
        // than the container gets no room.
        val sectorSize = ((containerSize - size) / 2f).coerceAtLeast(0f).coerceAtMost(ringHeight)
        val nextScroll = size + offset
        val edgeStart = containerSize - sectorSize
        return when {
            // Zero when the item already sits inside both rooms, or when it overflows both, where
            // no scroll can satisfy both sides.
            offset >= sectorSize && nextScroll <= edgeStart ||
                offset < sectorSize && nextScroll > edgeStart -> 0f
            // Otherwise scroll by the smaller of the two corrections, so the item moves the least
            // distance needed to clear the nearer edge.
            abs(offset - sectorSize) < abs(nextScroll - edgeStart) -> offset - sectorSize
            else -> nextScroll - edgeStart
        }
    }
}
