package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Universal (theme-INDEPENDENT) sizing for the focus masks. The stroke weight
 * is the same for every theme and grows linearly with the given width value.
 */
object ClFocusTokens {
    /** Fixed base stroke weight, shared by all themes. */
    const val baseSize: Float = 6f

    /** Room kept around a control for its focus ring: the base stroke weight. */
    val focusInset: Dp = baseSize.dp

    /** The base (non-pulsed) stroke weight. */
    fun scaledSize(widthPct: Float): Float = 0.024999976f * widthPct + baseSize

    /** [scaledSize] plus 4. */
    fun outlineWidth(widthPct: Float): Float = scaledSize(widthPct) + 4f
}
