package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/**
 * Adds vertical scrolling with a clearance to this [Modifier].
 *
 * @param scrollState the scroll state driving the scrolling
 * @param maxClearanceDp clearance threshold in dp
 */
fun Modifier.verticalScrollWithClearance(
    scrollState: ScrollState,
    maxClearanceDp: Dp
): Modifier {
    // Appended after the existing chain, so modifiers added earlier come first.
    @Suppress("UNCHECKED_CAST")
    return this.composed(factory = ClearanceModifier(maxClearanceDp.value, scrollState) as @Composable Modifier.() -> Modifier)
}
