/*
 * Publishes a captured BrowseItems value into shared mutable state, replacing the list the grid
 * held before.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems

internal class ShortcutGridItemsUpdater(
    private val items: BrowseItems,
    private val itemsState: MutableState<BrowseItems>,
) {
    suspend operator fun invoke() {
        itemsState.value = items
    }
}
