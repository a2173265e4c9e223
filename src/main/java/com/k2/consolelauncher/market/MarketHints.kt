package com.k2.consolelauncher.market

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Writes to currentHint trigger recomposition of readers, so the hint bar follows focus.
 */
@Stable
class MarketHints {
    var currentHint by mutableStateOf(MarketHint.Open)

    fun show(hint: MarketHint) {
        currentHint = hint
    }

    // A card shows the Open hint on gaining focus; losing focus leaves the hint as it was (a guess:
    // what the first commit did on losing focus is not in evidence).
    fun onCardFocusChanged(focused: Boolean) {
        if (focused) currentHint = MarketHint.Open
    }
}
