/*
 * Shows a full-screen shortcut picker, with a title bar above an app drawer list, for either the
 * home screen or a single folder. The screen gets its model from Koin and initializes it with the
 * mode. It reads the selection and the folder name from the model's state, while the list entries
 * come from a flow on a nested drawer model. In folder mode the folder's own entry is removed
 * before display. Each selection change is passed to the model together with the mode, and closing
 * pops the navigator.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.TrackScreen
import com.k2.consolelauncher.ui.theme.Dimensions

// ---------------------------------------------------------------------------
//  Unified shortcut selector screen  (Home + Folder modes)
// ---------------------------------------------------------------------------

/**
 * Full-screen **App Drawer** used to select shortcuts
 *   · HOME mode   → selection for the home screen
 *   · FOLDER mode → selection for a folder
 */
data class ShortcutSelectorScreen(
    val mode: ShortcutSelectorMode = ShortcutSelectorMode.Home
) : Screen {

    @Composable
    override fun Content() {
        TrackScreen("ShortcutSelectorScreen")
        val navigator = LocalNavigator.currentOrThrow
        // Resolved through Voyager's Koin integration, so the same model instance is kept for this
        // screen across recompositions.
        val screenModel: ShortcutSelectorScreenModel = koinScreenModel()

        // Keyed on mode, so initialization runs on first composition and again only when mode
        // changes, not on every recomposition.
        LaunchedEffect(mode) {
            screenModel.initialize(mode)
        }

        val state = screenModel.state
        val appDrawerModel = screenModel.appDrawerScreenModel

        // The empty initial value lets the first frame draw an empty list before the flow emits
        // anything.
        val listData by appDrawerModel.listDataFlow.collectAsState(
            initial = AppDrawerScreenModel.AppDrawerListData(emptyList(), emptyList())
        )

        // In folder mode the edited folder itself is not offered for selection
        val displayListData = when (mode) {
            is ShortcutSelectorMode.Home   -> listData
            is ShortcutSelectorMode.Folder -> listData.copy(
                viewStates    = listData.viewStates.filter { it.id != mode.folderId },
                shortcutDataList = listData.shortcutDataList.filter { it.id.value != mode.folderId }
            )
        }

        val title = when (mode) {
            is ShortcutSelectorMode.Home   -> stringResource(R.string.shortcut_selector_title)
            is ShortcutSelectorMode.Folder -> {
                // Without a stored name, this falls back to the part of the id after its last
                // underscore, so "folder_7" gives "7"; an id with no underscore is used whole.
                val name = state.folderDisplayName ?: mode.folderId.substringAfterLast('_')
                stringResource(id = R.string.new_folder_with_placeholder, name)
            }
        }

        // The half-transparent background lets whatever lies behind this screen show through
        // around the list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text     = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .padding(Dimensions.contentPadding()),
                color     = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style     = MaterialTheme.typography.titleMedium
            )

            // The remembered lambdas give the drawer the same callback instances across
            // recompositions; the selection callback is rebuilt when mode changes, so it never
            // reports changes against an old mode.
            AppDrawerContent(
                model                   = appDrawerModel,
                listData                = displayListData,
                selectedShortcutIds     = state.selectedIds,
                onSelectionChanged = remember(screenModel, mode) {
                    { selectedIds ->
                        screenModel.toggleSelection(mode, selectedIds)
                    }
                },
                onClose                 = remember(navigator) {
                    { navigator.pop() }
                }
            )
        }
    }
}
