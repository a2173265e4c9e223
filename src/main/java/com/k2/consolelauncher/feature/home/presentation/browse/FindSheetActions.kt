package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.SortType

/**
 * What the find sheet's controls change: the query, the sort, hidden rows, the unplayed filter,
 * the listed types (folders list none), and a reset of the inputs.
 */
class FindSheetActions(
    val onQueryChange: (String) -> Unit,
    val onSortChange: (SortType) -> Unit,
    val onShowHiddenChange: (Boolean) -> Unit,
    val onUnplayedChange: (Boolean) -> Unit,
    val onTypeToggle: (AppDrawerType) -> Unit = {},
    val onReset: () -> Unit,
)
