/*
 * Collects FitLayout items in declaration order, which sets both their left-to-right position and
 * the order among equal priorities.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.runtime.Composable

/** DSL receiver for the [FitLayout] content block. */
class FitLayoutScope internal constructor() {

    internal val items = mutableListOf<FitItem>()

    fun add(
        key: String,
        spec: FitSpec,
        content: @Composable (level: Int) -> Unit,
    ) {
        // A duplicate key throws IllegalArgumentException.
        require(items.none { it.key == key }) { "Fit item keys must be unique" }
        items += FitItem(key, spec, content)
    }
}
