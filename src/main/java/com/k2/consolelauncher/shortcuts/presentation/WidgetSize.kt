package com.k2.consolelauncher.shortcuts.presentation

/** A widget's size in grid cells; prints as "<columns>×<rows>". */
data class WidgetSize(val columns: Int, val rows: Int) {
    /**
     * Uses the multiplication sign ×, not the letter x, so 4×2 prints as shown.
     */
    override fun toString(): String = "$columns×$rows"
}
