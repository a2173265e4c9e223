package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** Places the popup above the anchor when it stays clear of the banner edge, else below it when that fits in the window, and keeps it horizontally inside the window. */
internal class HomeEditToolbarPopupProvider(
    private val marginPx: Int,
    private val topInsetPx: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Example: inset 100 and margin 12 give a minTop of 112. With an anchor top of 300 and a
        // popup height of 150, aboveTop is 138, so the popup goes above.
        val minTop = topInsetPx + marginPx
        val aboveTop = anchorBounds.top - marginPx - popupContentSize.height
        val below = anchorBounds.bottom + marginPx
        val top = when {
            aboveTop >= minTop -> aboveTop
            below + popupContentSize.height <= windowSize.height -> below
            // If neither side fits, the popup stays above, even over the banner, and is clamped to
            // 0 if it would leave the window.
            aboveTop < 0 -> 0
            else -> aboveTop
        }

        val startX = anchorBounds.center.x - popupContentSize.width / 2

        // coerceAtLeast(0) keeps the range valid when the popup is wider than the window. coerceIn
        // would throw otherwise. In that case x is 0.
        val x = startX.coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        return IntOffset(x, top)
    }
}
