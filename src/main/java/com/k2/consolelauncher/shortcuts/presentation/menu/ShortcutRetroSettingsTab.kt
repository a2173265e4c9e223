/*
 * Renders the retro-settings tab for one shortcut. It gets the view model from Koin and tells it
 * which shortcut to load. It then maps the view model's state into RetroSettingsPage inside a
 * StateLayout driven by the load state, and user actions go back as view-model calls.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import org.koin.compose.viewmodel.koinViewModel

internal class ShortcutRetroSettingsTab(
    private val shortcutId: ShortcutId
) : ShortcutTab(ShortcutMenuTab.RetroSettings) {
    @Composable
    override fun Content() {
        val viewModel: ShortcutRetroSettingsViewModel = koinViewModel()
        val state = viewModel.stateFlow.collectAsState().value

        // Keyed on shortcutId, so the view model is told only when the id changes, not on every
        // recomposition.
        LaunchedEffect(shortcutId) {
            viewModel.setShortcutId(shortcutId.value)
        }

        // The shortcut's preferred player marks the selection and the platform's preferred player
        // marks the default. Either may be null.
        val choices = buildPlayerChoices(
            players = state.installedPlayers,
            selectedPlayerId = state.metadata.preferredPlayer?.let(::PlayerId),
            defaultPlayerId = state.platformMetadata.preferredPlayer?.let(::PlayerId)
        )

        StateLayout(
            viewModel.loadState.collectAsState().value,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The achievement-id callback does nothing while retroEntity is null. retroFiles is
            // copied into a new ArrayList to match the page's parameter type.
            RetroSettingsPage(
                choices,
                state.playersLoaded,
                state.metadata.retroAchievementId,
                ArrayList(state.retroFiles),
                { player -> viewModel.setPreferredPlayer(player?.value) },
                { cheevoId -> state.retroEntity?.let { viewModel.setRetroAchievementId(it.id, cheevoId) } },
                viewModel::openFileLocation
            )
        }
    }
}
