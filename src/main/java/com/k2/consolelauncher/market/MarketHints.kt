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
}
