package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.Modifier
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Browse-mode inputs of the shortcut list: the list state, the section index, an optional one-shot focus
 * request, an optional heading row and whether item placement is animated.
 */
internal data class ShortcutListBrowse(
    val state: LazyGridState,
    val index: BrowseIndex,
    val focusRequest: ShortcutFocusRequest? = null,
    val heading: ((LazyGridState, Modifier) -> Unit)? = null,
    val animateItems: Boolean = false,
)
