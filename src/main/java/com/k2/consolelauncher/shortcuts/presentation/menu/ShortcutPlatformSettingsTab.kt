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
            viewModel.setShortcutId(shortcutId.value)
        }

        // The settings box is drawn only when loadState lets StateLayout show its content.
        StateLayout(state = viewModel.combinedState.value, modifier = Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth()) {
                // The platform is the shortcut this tab was opened on; the handlers that take the
                // whole entity get it from the loaded state.
                PlatformSettingsContent(
                    state = state,
                    onPathSelected = { viewModel.addPath(shortcutId.value, it) },
                    onPathCleared = { viewModel.removePath(shortcutId.value, it) },
                    onDefaultPlayerSelected = { viewModel.setPreferredPlayer(shortcutId.value, it) },
                    onPickDirectory = viewModel::syncFiles,
                    onDeleteEverything = { state.platformEntity?.let(viewModel::resetAllGameMediaAndMetadata) },
                    onShortNameChanged = { viewModel.removeIgnoredGame(shortcutId.value, it) },
                    onClearPlatformData = { state.platformEntity?.let(viewModel::uninstallPlatform) },
                )
            }
        }
    }
}
