package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.Modifier
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import unnamed.ScopeFlowHolder

/**
 * Browse-mode inputs of the shortcut list: the list state, the section index, an optional one-shot focus
 * request, an optional heading row and whether item placement is animated.
 */
internal data class ShortcutListBrowse(
    val state: ScopeFlowHolder,
    val index: BrowseIndex,
    val focusRequest: ShortcutFocusRequest? = null,
    val heading: ((ScopeFlowHolder, Modifier) -> Unit)? = null,
    val animateItems: Boolean = false,
)
