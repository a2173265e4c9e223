package com.k2.consolelauncher.shortcuts.presentation.menu

import kotlin.math.roundToInt

/**
 * Renders a rating as a row of five ★/☆ glyphs. The rounded rating is coerced to 0–5 first.
 */
internal fun ratingStars(rating: Double): String {
    // Rounds half up, so 3.5 gives 4 filled stars; -1 gives 0, 7 gives 5.
    val filled = rating.roundToInt().coerceIn(0, 5)
    return "★".repeat(filled) + "☆".repeat(5 - filled)
}
