/*
 * Supplies a bring-into-view responder that pads a requested rect above and below so it lands with
 * some clearance. The padding never exceeds half the room left in sizes[0] after the rect and the
 * ring spacing on both sides.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ringRoomSpacing

@OptIn(ExperimentalFoundationApi::class)
private class ClearanceResponder(private val density: Density, private val clearance: Float, private val sizes: IntArray) : BringIntoViewResponder {
    // Grows the rect vertically by the clearance, capped so the ring spacing on both sides still fits
    override fun calculateRectForParent(rect: Rect): Rect {
        val height = rect.bottom - rect.top
        val spacing = with(density) { ringRoomSpacing(height.toDp().value).dp.toPx() }
        // For example, sizes[0] 200, height 100 and spacing 10 give free 80, so a 50 px clearance
        // is cut to 40 per side. When there is no room, the padding is 0.
        val free = sizes[0] - height - spacing * 2.0f
        val extra = Math.min(with(density) { clearance.dp.toPx() }, free / 2.0f)
        val clamped = if (extra < 0.0f) 0.0f else extra
        return rect.copy(top = rect.top - clamped, bottom = rect.bottom + clamped)
    }

    override suspend fun bringChildIntoView(localRect: () -> Rect?) {
    }
}
