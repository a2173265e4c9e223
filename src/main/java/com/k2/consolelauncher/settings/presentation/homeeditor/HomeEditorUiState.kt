package com.k2.consolelauncher.settings.presentation.homeeditor

import com.k2.consolelauncher.settings.domain.HomeEditorSurface

/**
 * Model of the Home Editor. One state holds the shown page ([surface]), the floating menu
 * ([menuOpen]) and the stack of open sub-panes ([panes]).
 *
 * [direction] is the signed direction of the last page change. [focusedKey] is the key of the row
 * that holds focus and [lastFocusedKey] the one that held it before. [revealKey] is the row that
 * should be brought into view; null when there is none.
 */
data class HomeEditorUiState(
    val surface: HomeEditorSurface = HomeEditorSurface.Home,
    val menuOpen: Boolean = false,
    val direction: Int = 0,
    val focusedKey: String? = null,
    val lastFocusedKey: String? = null,
    val panes: List<String> = emptyList(),
    val revealKey: String? = null,
)
