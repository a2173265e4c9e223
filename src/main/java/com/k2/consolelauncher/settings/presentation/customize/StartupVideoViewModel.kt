/*
 * Combines the repository's pack list and refresh flag with two locally written flows into one
 * StateFlow that the picker screen reads. applyStartupVideo works through the exposed installer
 * and notifier, and its finally block resets applyProgress. Creating the view model starts a
 * repository refresh.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.StartupVideoInstaller
import com.k2.consolelauncher.themes.data.StartupVideoPackOption
import com.k2.consolelauncher.themes.data.StartupVideoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// View model for the startup-video picker: reactive pack list that pairs
// each pack with its video path from the repository.
class StartupVideoViewModel(
    val repository: StartupVideoRepository,
    val installer: StartupVideoInstaller,
    val notifier: NotificationDispatcher,
) : ViewModel() {
    /**
     * Holds the id of the pack being applied and surfaces as loadingPackId in the UI state; null
     * means nothing is in progress.
     */
    val applyProgress = MutableStateFlow<String?>(null)
    val selectedPack = MutableStateFlow<StartupVideoPackOption?>(null)

    /**
     * Any emission from the four flows rebuilds the whole state, calling getVideoPath again for
     * every pack. Upstream collection stops five seconds after the last subscriber leaves, and
     * until the first combined value the state carries only the refresh flag read at construction.
     */
    internal val uiState: StateFlow<StartupVideoState> =
        combine(
            repository.packOptionsFlow,
            repository.refreshingFlow,
            applyProgress,
            selectedPack,
        ) { packs, isRefreshing, loadingPackId, linkOnlyPack ->
            StartupVideoState(
                packs = packs.map { pack ->
                    StartupVideoPackUi(pack, repository.getVideoPath(pack.id))
                },
                isLoading = isRefreshing,
                loadingPackId = loadingPackId,
                linkOnlyPack = linkOnlyPack,
            )
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StartupVideoState(isLoading = repository.refreshingFlow.value))

    init {
        // Runs in viewModelScope, so the refresh is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { repository.refreshIfNeeded() }
    }
}
