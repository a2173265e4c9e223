/*
 * Supplies popup offsets for anchored menus, preferring the bounds stored in a ClMenuRowAnchor
 * over the anchor bounds Compose passes in. Both branches delegate to calculatePopupPosition with
 * the same gap, offset and alignment. Only the rectangle and the boolean flag differ.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions an anchored menu against its row's reported bounds when known,
 * otherwise against the popup's own anchor bounds.
 */
internal class ClMenuPositionProvider(
    private val gap: Int,
    private val offset: IntOffset,
    private val anchor: ClMenuRowAnchor?,
    private val alignment: Int,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Read on each position pass. Because the holder is not state-backed, a later write to
        // coordinates takes effect only when Compose asks for a position again. A null anchor and
        // unset coordinates both lead to the anchorBounds branch.
        val rowBounds = anchor?.coordinates
        return if (rowBounds != null) {
            calculatePopupPosition(
                rowBounds,
                windowSize,
                popupContentSize,
                gap,
                offset,
                true,
                alignment,
            )
        } else {
            // Fallback when no row bounds have been reported.
            calculatePopupPosition(
                anchorBounds,
                windowSize,
                popupContentSize,
                gap,
                offset,
                false,
                alignment,
            )
        }
    }
}
