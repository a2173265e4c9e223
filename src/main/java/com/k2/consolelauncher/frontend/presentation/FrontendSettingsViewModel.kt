package com.k2.consolelauncher.frontend.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.model.GameStartAnimation
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.toAndroidUris
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The library settings behind the Library page: the game folders (adding, and removing with a
 * prompt that says how many games leave with the folder) and the library switches.
 */
class FrontendSettingsViewModel(
    val repository: LibrarySettingsManager,
    val restarter: AppRestarter,
    private val settingsGateway: LibrarySettingsGateway,
    private val folderGateway: GameFolderLibraryGateway,
    val clock: () -> Long = System::currentTimeMillis,
) : ViewModel() {
    val librarySettings: StateFlow<LibrarySettings> = settingsGateway.libraryFlow

    /** The folder waiting for the user to confirm its removal; null when none is asked about. */
    val pendingRemoval = MutableStateFlow<FolderRemovalPrompt?>(null)

    /** How many games each game folder holds, as last counted by [reload]. */
    val folderCounts = MutableStateFlow<Map<Uri, Int>>(emptyMap())

    /** Counts the games of every game folder again. */
    suspend fun reload() {
        folderCounts.value = folderGateway.removeFolders(ArrayList(librarySettings.value.toAndroidUris()))
    }

    /**
     * Asks about removing [uri]: the prompt carries how many games would leave the library with it.
     * The compiled call hands the platform rescan in as [onRemoved]; where it ran is not in evidence
     * (a guess: unused; the confirmation's own callback rescans).
     */
    fun handleLibraryUri(uri: Uri, onRemoved: () -> Unit) {
        viewModelScope.launch {
            val remaining = ArrayList(librarySettings.value.toAndroidUris().filter { it != uri })
            pendingRemoval.value = FolderRemovalPrompt(uri, folderGateway.gamesLeaving(uri, remaining))
        }
    }

    /**
     * Removes the folder of the pending prompt: its games leave the library, the folder leaves the
     * settings, then [onRemoved] runs.
     */
    fun dispatch(onRemoved: () -> Unit) {
        val prompt = pendingRemoval.value ?: return
        pendingRemoval.value = null
        viewModelScope.launch {
            val remaining = ArrayList(librarySettings.value.toAndroidUris().filter { it != prompt.folder })
            folderGateway.planRemoval(prompt.folder, remaining)
            repository.saveLibraryItems(remaining)
            reload()
            onRemoved()
        }
    }

    /** The animation shown while a game starts (the Theme page's game-start row). */
    fun setGameStartAnimation(animation: GameStartAnimation) {
        repository.settingsGateway.updateLibrary { it.copy(gameStartAnimation = animation) }
    }
}
