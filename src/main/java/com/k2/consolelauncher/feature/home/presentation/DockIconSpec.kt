package com.k2.consolelauncher.feature.home.presentation

/**
 * How one dock slot renders. `tinted` tells whether the dock applies its tint
 * to the pack's art.
 */
sealed interface DockIconSpec {
    /**
     * The built-in glyph for the slot's DockId.
     */
    data object BuiltInGlyph : DockIconSpec

    /** Pack image for the slot, drawn tinted when [tinted] is set. */
    data class PackImage(val image: Any, val tinted: Boolean) : DockIconSpec

    /**
     * Styled pack glyph for the slot. `plated` draws a dock-slot plate behind
     * the glyph and shrinks the glyph on it.
     */
    data class PackStyledGlyph(val plated: Boolean, val tinted: Boolean) : DockIconSpec
}
