/*
 * Shows the shared drawer in pick mode so the user can choose shortcuts for the home screen or for
 * one folder. The view model loads the current selection for the mode. The drawer highlights the
 * live selection, and each tap toggles an id in it. Done diffs that selection against the loaded
 * baseline and hands the changes to the view model to persist.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Folder
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Home
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDone
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.core.model.ShortcutId
import org.koin.androidx.compose.koinViewModel

@Composable
fun ShortcutSelectorScreen(mode: ShortcutSelectorMode) {
    LogOnLaunch("ShortcutSelectorScreen")

    val navigator = LocalAppNavigator.current

    val vm = koinViewModel<ShortcutSelectorViewModel>()

    // Keyed on mode so switching modes reloads, while initialize itself skips reloading an
    // already-loaded mode.
    LaunchedEffect(mode) {
        vm.initialize(mode)
    }

    val state = vm.getState()
    val items = vm.appDrawerViewModel.listDataFlow.collectAsState(BrowseListData.Loading).value
    // Until the folder name arrives, the title shows the id text after its last underscore, e.g.
    // "f_7" gives "7".
    val title = when (mode) {
        is Home -> stringResource(R.string.shortcut_selector_title_home)
        is Folder -> stringResource(R.string.shortcut_selector_title_folder, state.folderDisplayName ?: mode.folderId.value.substringAfterLast('_'))
    }
    // With baseline {a, b} and selection {b, c}, Done passes added {c} and removed {a}, then pops
    // without waiting for the save.
    AppDrawerContent(
        viewModel = vm.appDrawerViewModel,
        browseListData = items,
        activeShortcutIds = state.selectedIds,
        onSelect = { vm.toggleSelection(ShortcutId.of(it.id)) },
        onDesignModeExited = navigator::pop,
        pick = DrawerPick(
            title = title,
            icon = if (mode is Folder) Icons.Rounded.Folder else Icons.Rounded.Home,
            done = BrowseDone(
                label = stringResource(R.string.shortcut_selector_done, vm.getState().selectedIds.size),
                onDone = {
                    // Diff the live selection against the loaded baseline before persisting.
                    val baseline = vm.loadedSelection.orEmpty()
                    val selected = vm.getState().selectedIds
                    vm.done(added = selected - baseline, removed = baseline - selected)
                    navigator.pop()
                },
            ),
        )
    )
}
