package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.SortType

/** What the find sheet's controls change: the sort, hidden rows, the listed types, and a reset of the inputs. */
class FindSheetActions(
    val onSortChange: (SortType) -> Unit,
    val onShowHiddenChange: (Boolean) -> Unit,
    val onToggleType: (AppDrawerType) -> Unit,
    val onReset: () -> Unit,
)
