/*
 * Shows a popup for changing the caller's search query and sort order. The caller owns the query
 * and sort type, which come in as parameters with change callbacks. Only the open or closed flags
 * for the query dialog and the two nested dropdowns live here, and FilterMenuContent flips them
 * through setter lambdas. Settings managers and app lists come from Koin.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.settings.domain.HomeSettingsManager
import com.k2.consolelauncher.settings.domain.LibrarySettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.presentation.ncomponents.TextInputDialog

import org.koin.compose.koinInject

/**
 * Edits leave only through onQueryChange and onSortTypeChange, so the menu shows a new value only
 * after the caller recomposes it with that value.
 */
@Composable
fun FilterMenu(
    onDismissRequest: () -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    sortType: SortType,
    onSortTypeChange: (SortType) -> Unit,
    showTitle: Boolean = true,
    customize: FilterMenuCustomize,
) {
    // These UI flags are remembered, so they survive recomposition but reset when FilterMenu
    // leaves composition.
    var isQueryDialogVisible by remember { mutableStateOf(false) }
    var isSortDropdownExpanded by remember { mutableStateOf(false) }
    var isFilterDropdownExpanded by remember { mutableStateOf(false) }

    val settingsRepository = koinInject<SettingsRepository>()
    val librarySettingsManager = koinInject<LibrarySettingsManager>()
    val homeSettingsManager = koinInject<HomeSettingsManager>()

    // collectAsState reads each flow's current value and recomposes this menu whenever the flow
    // emits.
    val hiddenApps by settingsRepository.hiddenApps.collectAsState()
    // hiddenApps2 is collected from pinnedApps, not from hiddenApps.
    val hiddenApps2 by settingsRepository.pinnedApps.collectAsState()

    // This fixed list of three sort options is rebuilt on every recomposition and passed to
    // FilterMenuContent.
    val sortTypes = listOf(
        SortType.Alphabetical,
        SortType.RecentlyPlayed,
        SortType.Default,
    )

    // Closes both nested dropdowns before dismissing the menu itself
    val dismissFilterMenu: () -> Unit = remember(onDismissRequest) {
        {
            isSortDropdownExpanded = false
            isFilterDropdownExpanded = false
            onDismissRequest()
        }
    }

    // expanded is always true, so the popup is visible for as long as FilterMenu stays in
    // composition.
    DropdownMenu(
        expanded = true,
        onDismissRequest = dismissFilterMenu) {
        FilterMenuContent(
            showTitle = showTitle,
            customize = customize,
            onDismissRequest = onDismissRequest,
            isQueryDialogVisible = isQueryDialogVisible,
            query = query,
            isSortDropdownExpanded = isSortDropdownExpanded,
            hiddenApps = hiddenApps,
            hiddenApps2 = hiddenApps2,
            sortType = sortType,
            sortTypes = sortTypes,
            isFilterDropdownExpanded = isFilterDropdownExpanded,
            librarySettingsManager = librarySettingsManager,
            homeSettingsManager = homeSettingsManager,
            setIsQueryDialogVisible = {
                isQueryDialogVisible = it
            },
            setIsSortDropdownExpanded = {
                isSortDropdownExpanded = it
            },
            setIsFilterDropdownExpanded = {
                isFilterDropdownExpanded = it
            },
            onSortTypeChange = onSortTypeChange,
        )
    }

    // The dialog sits beside the DropdownMenu, not inside it. Each edit calls onQueryChange, and
    // only the dismiss lambda closes the dialog.
    if (isQueryDialogVisible) {
        val dismiss: () -> Unit = remember {
            { isQueryDialogVisible = false }
        }
        TextInputDialog(
            text = query,
            onTextChange = onQueryChange,
            onDismissRequest = dismiss,
            title = stringResource(R.string.search_apps),
            hint = ""
        )

    }
}
