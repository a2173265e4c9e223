package com.k2.consolelauncher.frontend.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.AllFilesAccess
import com.k2.consolelauncher.core.domain.FoundFolderChoice
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.domain.buildOffers
import com.k2.consolelauncher.core.model.toAndroidUris
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Searches for game folders and holds the choices that were found. */
class FoundFoldersViewModel(
    private val finder: GameFolderFinder?,
    private val settingsManager: LibrarySettingsManager,
    private val settingsGateway: LibrarySettingsGateway,
    private val isGranted: () -> Boolean = AllFilesAccess::isGranted,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Both flags are read once at construction, so a grant given later is not reflected here.
     */
    private val state_impl = MutableStateFlow(FoundFoldersState(
        available = finder != null,
        granted = finder != null && isGranted(),
    ))
    val uiState = state_impl.asStateFlow()

    /**
     * Held so that a second search call can see a running search and return early.
     */
    private var searchJob: Job? = null

    /** Clears the found folders in the library settings and the current choices. */
    fun reset() {
        // Both the found and the excluded lists are cleared, so a later search offers previously
        // excluded folders again.
        settingsManager.settingsGateway.saveSettings2 { copy(foundFolders = emptyList(), excludedFoundFolders = emptyList()) }
        state_impl.update { it.copy(choices = null, firstOffer = false) }
    }

    /**
     * Starts a search for game folders unless one is already running. With [force] the result is
     * marked as a first offer, and an empty result leaves the current choices as they are.
     */
    fun search(force: Boolean = false) {
        // Without a finder, search does nothing and finding stays false.
        val finder = finder ?: return
        if (searchJob?.isActive == true) return
        state_impl.update { it.copy(finding = true) }

        searchJob = viewModelScope.launch {
            // The finally block clears finding even when the search throws or the scope is
            // cancelled.
            val roots = try {
                withContext(ioDispatcher) {
                    // Folders already in the settings are passed in so the finder can leave them
                    // out of the offers.
                    val alreadyPicked = toAndroidUris(settingsGateway.settings().stateFlow.value)
                    buildOffers(finder, alreadyPicked)
                }
            } finally {
                state_impl.update { it.copy(finding = false) }
            }

            // A forced search with no results keeps the previous choices and firstOffer flag,
            // while an unforced one always replaces them, even with an empty list.
            if (!force || roots.isNotEmpty()) {
                state_impl.update { state -> state.copy(choices = roots.map { FoundFolderChoice(it) }, firstOffer = force) }
            }
        }
    }
}
