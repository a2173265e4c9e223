package com.k2.consolelauncher.market

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** Draws one shelf; the first shelf takes the page focus when no app is selected. */
@Composable
fun MarketShelfItem(
    shelves: List<MarketShelf>,
    state: MarketUiState,
    actions: MarketActions,
    selectedApp: MarketAppItem?,
    allShelves: List<MarketShelf>,
    focusRequester: FocusRequester?,
    expanded: Boolean,
    index: Int,
) {
    val shelf = shelves[index]
    MarketShelfRow(
        shelf,
        state.installed,
        state.query.installedOnly,
        actions.onSelect,
        if (selectedApp == null && shelf === allShelves.first()) focusRequester else null,
        Modifier,
        expanded,
    )
}
