/*
 * Each hint carries a composable label that returns fixed uppercase text.
 */
package com.k2.consolelauncher.market

import androidx.compose.runtime.Composable

enum class MarketHint(
    val label: @Composable () -> String,
) {
    Open({ "OPEN" }),
    Toggle({ "TOGGLE" }),
    Type({ "TYPE" }),
    Select({ "SELECT" }),
    Contribute({ "CONTRIBUTE" }),
}
