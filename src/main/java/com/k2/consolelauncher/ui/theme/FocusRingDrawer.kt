package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.k2.consolelauncher.core.model.CursorStyle

/**
 * Draws the content, then overlays the focus ring with the configured style, colours and optional
 * time value.
 */
internal class FocusRingDrawer(
    val alpha: () -> Float,
    val expansion: () -> Float,
    val visibleHeight: (() -> Float)?,
    val cache: FocusRingCache,
    val shape: Shape,
    val focusColor: Color,
    val filled: Boolean,
    val metrics: FocusRingMetrics,
    val pip: FocusPip?,
    val cursor: ClFocusCursor,
    val color: Color,
    val hasSecondaryColor: Boolean,
    val secondaryColor: Color,
    val time: State<Float>?,
    val shaderDraw: FocusShaderDraw?,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so the ring sits on top. It is drawn even when the ring is
        // hidden.
        scope.drawContent()
        val alphaValue = alpha()
        // Written as a negation so that a NaN alpha also skips the ring, as does zero or a
        // negative value.
        if (!(alphaValue > 0.0f)) {
            return
        }
        val expansionValue = expansion()
        // NaN when no visible-height supplier exists. NaN fails the range test below, so no offset
        // is applied.
        val visible = visibleHeight?.invoke() ?: Float.NaN
        val height = scope.drawContext.size.height
        // Center the ring vertically when only part of the height is visible. For example, 100
        // with 60 visible gives an offset of 20.
        val offset = if (visible > 0.0f && visible < height) (height - visible) / 2.0f else 0.0f
        scope.drawContext.transform.inset(0.0f, offset, 0.0f, offset)
        // The finally block applies the negated offset, so the shared transform is restored even
        // if drawing throws.
        try {
            // A filled ring uses stroke width 0 and ignores the metrics' gap.
            val strokeWidth = if (filled) 0.0f else with(scope) { metrics.gap.toPx() }
            val inset = with(scope) { metrics.width.toPx() }
            // Only the Corners and Glow styles are passed to the cache as flags.
            val corners = cursor.style == CursorStyle.Corners
            val glow = cursor.style == CursorStyle.Glow
            cache.update(scope, shape, focusColor, strokeWidth, inset, filled, expansionValue, pip, corners, glow)
            // Without a secondary colour, Unspecified is passed in its place.
            val secondary = if (hasSecondaryColor) secondaryColor else Color.Unspecified
            // NaN when no time source exists.
            val timeValue = time?.value ?: Float.NaN
            cache.draw(scope, alphaValue, focusColor, color, secondary, timeValue, shaderDraw)
        } finally {
            scope.drawContext.transform.inset(-0.0f, -offset, -0.0f, -offset)
        }
    }
}
