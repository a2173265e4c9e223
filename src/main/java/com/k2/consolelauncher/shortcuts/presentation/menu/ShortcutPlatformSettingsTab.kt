package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import org.koin.androidx.compose.koinViewModel

class ShortcutPlatformSettingsTab(val shortcutId: ShortcutId) : ShortcutTab(ShortcutMenuTab.PlatformSettings) {
    @Composable
    override fun Content() {
        // koinViewModel() scopes the view model to the current owner, so one instance serves every
        // recomposition of this tab.
        val viewModel: ShortcutPlatformSettingsViewModel = koinViewModel()
        val state = viewModel.state

        // Runs again only when shortcutId changes, so recomposition does not reload the view
        // model; a new tab instance with a different id reloads it.
        LaunchedEffect(shortcutId) {
            viewModel.setShortcutId(shortcutId)
        }

        // The settings box is drawn only when loadState lets StateLayout show its content.
        StateLayout(state = viewModel.loadState.value, modifier = Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth()) {
                ShortcutPlatformSettingsBox(
                    state = state,
                    onAddPath = viewModel::addPath,
                    onRemovePath = viewModel::removePath,
                    onSetPreferredPlayer = viewModel::setPreferredPlayer,
                    onSyncButton = viewModel::syncFiles,
                    onResetAll = viewModel::resetAllGameMediaAndMetadata,
                    onEditIgnoredGames = viewModel::removeIgnoredGame,
                    onUninstallPlatform = viewModel::uninstallPlatform,
                )
            }
        }
    }
}
