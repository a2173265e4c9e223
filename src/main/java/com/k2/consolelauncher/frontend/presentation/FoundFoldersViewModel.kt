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
    val finder: GameFolderFinder?,
    val settingsManager: LibrarySettingsManager,
    val settingsGateway: LibrarySettingsGateway,
    val isGranted: () -> Boolean = AllFilesAccess::isGranted,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Both flags are read once at construction, so a grant given later is not reflected here.
     */
    val state = MutableStateFlow(FoundFoldersState(
        available = finder != null,
        granted = finder != null && isGranted(),
    ))
    val uiState = state.asStateFlow()

    /**
     * Held so that a second search call can see a running search and return early.
     */
    private var searchJob: Job? = null

    /** Marks the found folders as offered in the library settings and clears the current choices. */
    fun reset() {
        // Once offered, the page no longer starts a search on its own when it is shown (a guess: the
        // first commit cleared foundFolders/excludedFoundFolders, which LibrarySettings does not have).
        settingsManager.settingsGateway.updateLibrary { it.copy(foundFoldersOffered = true) }
        state.update { it.copy(choices = null, firstOffer = false) }
    }

    /**
     * Starts a search for game folders unless one is already running. With [force] the result is
     * marked as a first offer, and an empty result leaves the current choices as they are.
     */
    fun search(force: Boolean = false) {
        // Without a finder, search does nothing and finding stays false.
        val finder = finder ?: return
        if (searchJob?.isActive == true) return
        state.update { it.copy(finding = true) }

        searchJob = viewModelScope.launch {
            // The finally block clears finding even when the search throws or the scope is
            // cancelled.
            val roots = try {
                withContext(ioDispatcher) {
                    // Folders already in the settings are passed in so the finder can leave them
                    // out of the offers.
                    val alreadyPicked = settingsGateway.libraryFlow.value.toAndroidUris()
                    buildOffers(finder, alreadyPicked)
                }
            } finally {
                state.update { it.copy(finding = false) }
            }

            // A forced search with no results keeps the previous choices and firstOffer flag,
            // while an unforced one always replaces them, even with an empty list.
            if (!force || roots.isNotEmpty()) {
                state.update { state -> state.copy(choices = roots.map { FoundFolderChoice(it) }, firstOffer = force) }
            }
        }
    }
}
