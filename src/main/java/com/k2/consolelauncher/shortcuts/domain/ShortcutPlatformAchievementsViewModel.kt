/*
 * ViewModel that holds Compose state for the RetroAchievements progress of the games inside a
 * selected folder shortcut. selectShortcut resets all state, cancels earlier jobs, then starts
 * loadAchievements and a polling observer of the handler's auth state. loadAchievements collects
 * the folder's children, keeps only retro entities, resolves their metadata and runtime info on
 * Dispatchers.Default, then on Main fills itemsState and matches each game's achievement id
 * against the handler's progress cache. buildRows joins the two maps for display, and openShortcut
 * uses those rows to decide whether a game's page may open.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.retroachievements.data.ProgressStatus
import com.k2.consolelauncher.retroachievements.data.progressStatus
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.retroachivements.api.data.pojo.user.GetUserProgress

class ShortcutPlatformAchievementsViewModel(
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val folderContentsResolver: FolderContentsResolver,
    private val achievementsLoader: PlatformAchievementsLoader,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val retroAchievementsService: RetroAchievementsService
) : ViewModel() {

    /**
     * Compared by its string value in selectShortcut, so selecting the already selected id changes
     * nothing.
     */
    var selectedShortcutId by mutableStateOf<ShortcutId?>(null)
        private set

    /**
     * Holds only games whose progress was found in the handler's cache. Its emptiness is read as
     * "not loaded yet" by both loadAchievements and observeAuthState.
     */
    private val achievementProgress =
        mutableStateMapOf<ShortcutId, GetUserProgress.Response.Progress>()
    val showSignInDialog = mutableStateOf(false)
    private val itemsState = mutableStateOf(emptyList<ShortcutData>())
    val uiState = mutableStateOf<State>(State.Loaded)
    /**
     * Both jobs are cancelled by selectShortcut before new ones start, so only the current
     * selection's work writes state.
     */
    private var achievementsJob: Job? = null
    private var authJob: Job? = null
    val signInRequired = mutableStateOf(false)

    fun selectShortcut(shortcutId: String) {
        // Returns before any clearing, so reselecting keeps the loaded rows and running jobs.
        if (selectedShortcutId?.value == shortcutId) return

        selectedShortcutId = ShortcutId.of(shortcutId)

        // Clear stale state immediately
        achievementProgress.clear()
        itemsState.value = emptyList()
        setUiState(State.Loading())

        // Reset sign-in flag; it will be set again by the coroutine if needed
        setSignInRequired(false)

        // Cancel any in-flight coroutines from the previous selection
        achievementsJob?.cancel()
        authJob?.cancel()

        // loadAchievements returns at once while achievementProgress is non-empty, so the clear
        // above must come before this call.
        loadAchievements()

        // Listen for auth state changes for the newly selected folder
        authJob = observeAuthState()
    }

    fun setUiState(state: State) {
        uiState.value = state
    }

    fun buildRows(): List<Pair<ShortcutData, GetUserProgress.Response.Progress>> {
        // Progress entries whose shortcut is not in itemsState are dropped. sortedBy is stable, so
        // the second sort sets the final order by progressStatus and titles only break ties: games
        // "B" and "A" with the same status end up as "A", "B".
        return achievementProgress.entries.mapNotNull { (shortcutId, progress) ->
            itemsState.value
                .firstOrNull { it.entity.id == shortcutId.value }
                ?.let { shortcut ->
                    Pair(shortcut, progress)
                }
        }
            .sortedBy { it.first.runtimeInfo.displayTitle }
            .sortedBy {
                it.second.progressStatus()
            }
    }

    fun loadAchievements() {
        // Nothing is loaded until a shortcut is selected.
        val shortcutId = selectedShortcutId?.value ?: return
        // If we already loaded for this folder and have data, don't reload unnecessarily.
        if (achievementProgress.isNotEmpty()) return

        achievementsJob?.cancel()
        // The collect block runs again for each emission of the folder's children, rebuilding both
        // state holders each time.
        achievementsJob = viewModelScope.launch {
            folderContentsResolver.resolveChildren(
                folderId = shortcutId
            ).collect { folderChildren ->
                try {
                    setUiState(State.Loading())

                    // Without achievements from the handler, the user
                    // needs to sign in to RetroAchievements first.
                    val achievements = retroAchievementsHandler.achievements
                    // Without handler achievements this emission is skipped after raising the
                    // sign-in flag; uiState stays Loading until a later emission or reload.
                    if (achievements == null) {
                        setSignInRequired(true)
                        return@collect
                    } else {
                        setSignInRequired(false)
                    }

                    // Metadata and runtime resolution run off the main thread; every write to
                    // Compose state below is switched back to Main.
                    withContext(Dispatchers.Default) {
                        val retroGames = folderChildren
                            .mapNotNull { it.entity as? RetroEntity }

                        if (retroGames.isEmpty()) {
                            withContext(Dispatchers.Main) {
                                setUiState(State.Error("No retro games found in this folder."))
                            }
                            // Leaves only the withContext block; the error state stays and the
                            // collect waits for the next emission.
                            return@withContext
                        }

                        achievementsLoader.loadAchievementsForFolder(shortcutId)

                        val shortcutsData = retroGames.map { shortcut ->
                            val metadata = indexRepository.getMetadata(shortcut.id)
                            val runtimeInfo = runtimeResolver.resolve(shortcut, metadata)

                            ShortcutData(
                                entity = shortcut,
                                metadata = metadata,
                                runtimeInfo = runtimeInfo
                            )
                        }
                        withContext(Dispatchers.Main) {
                            itemsState.value = shortcutsData
                            // Clearing first keeps entries from an earlier emission from lingering
                            // when a game left the folder.
                            achievementProgress.clear()

                            for (data in shortcutsData) {
                                // A missing or non-numeric id gives null, so that game gets no
                                // progress entry and no row.
                                val retroAchievementId =
                                    (data.metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()

                                if (retroAchievementId != null) {
                                    val progress =
                                        retroAchievementsHandler.progressCache[retroAchievementId]
                                    // Games with no cached progress are left out of
                                    // achievementProgress and so never appear in buildRows.
                                    if (progress != null) {
                                        achievementProgress[ShortcutId.of(data.entity.id)] =
                                            progress
                                    }
                                }
                            }

                            setUiState(State.Loaded)
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancel() from selectShortcut or a reload stops the collect
                    // instead of being shown as an error.
                    throw e
                } catch (e: Exception) {
                    // Caught inside the collect lambda, so a failed emission shows an error but
                    // later emissions are still processed.
                    setUiState(State.Error(e.message ?: "Failed to load achievements."))
                }
            }
        }
    }

    fun onSignInComplete() {
        // Loading and handler initialisation run on Default; only the flag update returns to Main.
        // No reload is started here: observeAuthState reloads if the handler's state changes while
        // no progress is loaded.
        viewModelScope.launch(Dispatchers.Default) {
            val achievements = retroAchievementsService.loadRetroAchievements()
            retroAchievementsHandler.initialize(achievements)
            withContext(Dispatchers.Main) {
                setSignInRequired(false)
            }
        }
    }

    /**
     * Whether [data]'s achievements page may open: its progress row must exist and have
     * achievements; otherwise a message says its progress is unavailable.
     */
    fun openShortcut(data: ShortcutData, resources: Resources): Boolean {
        // Goes through buildRows, so a game without a progress entry is treated the same as one
        // whose status is Unavailable.
        val progress = buildRows().firstOrNull { it.first.entity.id == data.entity.id }?.second
        if (progress != null && progress.progressStatus() != ProgressStatus.Unavailable) return true
        NotificationManager.show(
            NotificationIcon.Info,
            resources.getString(R.string.app_retro_achievements_shortcut_progress_unavailable_msg),
            NotificationDuration.Normal,
        )
        return false
    }

    /**
     * Only hides the dialog; signInRequired is left as it is.
     */
    fun dismissSignIn() {
        showSignInDialog.value = false
    }

    fun setSignInRequired(signInRequired: Boolean) {
        this.signInRequired.value = signInRequired
    }

    /**
     * Observes the auth state from [retroAchievementsHandler].
     * On a state change, retries loading achievements if none are loaded,
     * and clears data when the state becomes Uninitialized.
     */
    private fun observeAuthState(): Job {
        return viewModelScope.launch {
            // Captured once at launch, so a change made before the first poll is still detected
            // against this value.
            var previousState = retroAchievementsHandler.state
            // Wait briefly before the first poll.
            delay(100)
            // Loops until the job is cancelled by selectShortcut or by viewModelScope being
            // cleared; each delay is where that cancellation takes effect, and it bounds detection
            // of a change to about 100 ms.
            while (true) {
                val currentState = retroAchievementsHandler.state
                if (currentState != previousState) {
                    // Clearing progress here also makes the emptiness check below true, so an
                    // Uninitialized transition always triggers a reload attempt.
                    if (currentState == RetroAchievementsHandlerState.Uninitialized) {
                        achievementProgress.clear()
                        itemsState.value = emptyList()
                    }
                    // Reload while no achievement progress is loaded.
                    if (achievementProgress.isEmpty()) {
                        // Replaces the running achievementsJob; if achievements are still null it
                        // only raises the sign-in flag again.
                        loadAchievements()
                    }
                    previousState = currentState
                }
                delay(100)
            }
        }
    }
}
