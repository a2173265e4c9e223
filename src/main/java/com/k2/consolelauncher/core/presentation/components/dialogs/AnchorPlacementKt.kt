package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect

/**
 * Determines the on-screen placement for a popup anchored to [bounds].
 *
 * Placement priority:
 *  1. **Down** — directly below the anchor, if it fits.
 *  2. **Up** — directly above the anchor, if it fits.
 *  3. **Side** — to the right (or left if right overflows) of the anchor at its top edge.
 *
 * For Down and Up the popup's right edge is aligned with the anchor's right edge (or its left
 * edge with the anchor's left edge when that would go off-screen), unless [shiftRight] centres
 * it on the anchor. Horizontal positions are clamped to the window.
 *
 * @param bounds Anchor box coordinates in pixels (left, top, right, bottom).
 * @param popupSize Packed (width shl 32) or height popup dimensions in pixels.
 * @param windowSize Packed window width/height in pixels.
 * @param gap Distance in pixels between the anchor edge and the popup.
 * @param shiftRight Centre the popup horizontally on the anchor for Down and Up.
 * @return An [AnchorPlacement] with the chosen offset and direction.
 */
fun calculatePlacement(
    bounds: IntRect, popupSize: Long, windowSize: Long, gap: Int, shiftRight: Boolean
): AnchorPlacement {
    val boundsLeft = bounds.left
    val boundsTop = bounds.top
    val boundsRight = bounds.right
    val boundsBottom = bounds.bottom

    // Unpacks the width from the high 32 bits and the height from the low 32 bits. Callers must
    // pack both values the same way.
    val windowWidth = (windowSize shr 32).toInt()
    val windowHeight = (windowSize and 0xFFFFFFFFL).toInt()
    val popupWidth = (popupSize shr 32).toInt()
    val popupHeight = (popupSize and 0xFFFFFFFFL).toInt()

    val maxPopupX = (windowWidth - popupWidth).coerceAtLeast(0)
    val maxPopupY = (windowHeight - popupHeight).coerceAtLeast(0)

    // Both space values can be negative when the anchor touches or passes a window edge; then that
    // direction never fits.
    val spaceBelow = windowHeight - boundsBottom - gap
    val spaceAbove = boundsTop - gap

    // Right-align the popup with the anchor; if that runs past the left window edge, left-align it
    // instead. Example: anchor right 100, popup width 150 gives -50, so x becomes the anchor's
    // left.
    var popupX = boundsRight - popupWidth
    if (shiftRight) {
        popupX = bounds.center.x - popupWidth / 2
    } else if (popupX < 0) popupX = boundsLeft
    // maxPopupX is floored at 0, so a popup wider than the window is pinned to x = 0 instead of
    // making coerceIn throw on an empty range.
    popupX = popupX.coerceIn(0, maxPopupX)

    if (popupHeight <= spaceBelow) return AnchorPlacement(
        offset = IntOffset(popupX, boundsBottom + gap),
        direction = AnchorDirection.Down,
    )

    // spaceAbove already subtracts the gap, so the popup's bottom edge sits gap pixels above the
    // anchor's top.
    if (popupHeight <= spaceAbove) return AnchorPlacement(
        offset = IntOffset(popupX, spaceAbove - popupHeight),
        direction = AnchorDirection.Up,
    )

    var sideX = boundsRight + gap
    // If the popup would overflow on the right, it flips to the left of the anchor. The clamp
    // below pulls it back on-screen if the left side is also too narrow.
    if (sideX + popupWidth > windowWidth) sideX = boundsLeft - gap - popupWidth
    sideX = sideX.coerceIn(0, maxPopupX)
    // Side placement starts at the anchor's top, clamped so the popup stays vertically inside the
    // window.
    val sideY = boundsTop.coerceIn(0, maxPopupY)
    return AnchorPlacement(
        offset = IntOffset(sideX, sideY),
        direction = AnchorDirection.Side,
    )
}
