package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.shortcuts.domain.NameSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import org.koin.compose.viewmodel.koinViewModel

class ShortcutGameInfoTab(val shortcutId: ShortcutId) : ShortcutTab(ShortcutMenuTab.GameInfo) {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ShortcutRetroDetailsViewModel>()

        val loadingState by viewModel.loadingState

        val state = viewModel.state

        // Apply the user's custom name when that is the chosen name source
        val game = ShortcutGameInfoResolver.resolveGame(state.metadata)?.let { resolved ->
            val nameState = state.nameState
            if (nameState.source == NameSource.Custom) {
                // Without a stored custom name, the resolved name is kept.
                resolved.copy(name = nameState.customName ?: resolved.name)
            } else {
                resolved
            }
        }

        // Null means the mode is still undecided. Keying on the shortcut id resets it for another
        // shortcut and keeps it across recreation.
        var isEditMode by rememberSaveable(shortcutId.value) { mutableStateOf<Boolean?>(null) }

        // Runs once per shortcut id, not on every recomposition.
        LaunchedEffect(shortcutId) {
            viewModel.init(shortcutId)
        }

        // Keyed on whether a game exists rather than on the game itself, so edits to its fields
        // don't re-run this effect.
        LaunchedEffect(loadingState, game != null) {
            // Mode is chosen once, after loading finishes: edit when there is no game, view
            // otherwise. It is never switched back to view automatically.
            if (viewModel.loadingState.value == State.Loaded && isEditMode == null) {
                isEditMode = game == null
            }

            // If we are in view mode but there's no data, switch to edit
            if (isEditMode == false && game == null) {
                isEditMode = true
            }
        }

        StateLayout(
            state = loadingState,
            modifier = Modifier.fillMaxSize(),
        ) {
            ShortcutGameInfoContent(
                game = game,
                isEditMode = isEditMode,
                state = state,
                onChooseName = viewModel::chooseName,
                onOverviewChange = viewModel::setOverview,
                onPlatformChange = viewModel::setPlatform,
                onReleaseDateChange = viewModel::setReleaseDate,
                onGenresChange = viewModel::setGenres,
                onDeveloperChange = viewModel::setDeveloper,
                onMaxPlayersChange = viewModel::setMaxPlayers,
                onCooperativeChange = viewModel::setCooperative,
                onCommunityRatingChange = viewModel::setCommunityRatingBySlider,
                onWikipediaUrlChange = viewModel::setWikipediaUrl,
                onVideoUrlChange = viewModel::setVideoUrl,
                onResetOverrides = viewModel::resetOverrides,
                onClearAllMetadata = viewModel::clearAllMetadata,
            )
        }
    }
}
