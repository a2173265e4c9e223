package com.k2.consolelauncher.feature.home.presentation.browse

/** What a held home browse intent does on one acceleration tick. */
sealed interface HoldStep {
    /**
     * Tick kinds: held without movement, normal step, jump by letter in a direction, or a fast
     * move by a row count.
     */
    data object Held : HoldStep
    data object Normal : HoldStep
    data class LetterJump(val direction: Int) : HoldStep
    data class Fast(val rows: Int) : HoldStep
}
