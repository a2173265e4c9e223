/*
 * Drives a screen that lists the retro games in one selected folder shortcut, with the signed-in
 * user's achievement progress for each game. selectShortcut resets all state, starts
 * loadAchievements and then starts a loop that polls the handler state. loadAchievements collects
 * the folder contents into onFolderContents, which checks for a signed-in user. loadFolderEntries
 * then builds the ShortcutData list on Dispatchers.IO, and applyShortcuts publishes it on Main and
 * matches progress to each game by its game id. The progress map also acts as the loaded flag:
 * while it is empty, a load call or a state change starts a fresh load.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.retroachievements.data.completionPercentage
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

class ShortcutPlatformAchievementsScreenModel(
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val folderContentsResolver: FolderContentsResolver,
    private val achievementsLoader: PlatformAchievementsLoader,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val retroAchievementsService: RetroAchievementsService
) : ScreenModel {
    /**
     * While this map is empty, loadAchievements and the poller treat the folder as not loaded. So
     * a folder whose games have no matching progress stays open to reloading.
     */
    private val progressByShortcut = mutableStateMapOf<ShortcutId, GetUserProgress.Response.Progress>()

    var shortcuts by mutableStateOf<List<ShortcutData>>(emptyList())
        private set

    var loadState by mutableStateOf<State>(State.Loaded)
        private set

    var needsSignIn by mutableStateOf(false)
        private set

    private var signInPrompted by mutableStateOf(false)
    private var selectedId by mutableStateOf<ShortcutId?>(null)

    private var loadJob: Job? = null
    private var authObserverJob: Job? = null

    fun loadAchievements() {
        // With no selected shortcut there is nothing to resolve, so the call does nothing;
        // selectShortcut sets the id before it calls this.
        val id = selectedId?.value ?: return
        if (progressByShortcut.isNotEmpty()) return

        // Cancelling the earlier collection keeps a previous folder's emissions from overwriting
        // the new folder's state.
        loadJob?.cancel()
        loadJob = screenModelScope.launch {
            // Each emission of folder contents reruns the whole user check and list build.
            folderContentsResolver.resolve(id).collect { onFolderContents(it, id) }
        }
    }

    fun onSignInComplete() {
        screenModelScope.launch(Dispatchers.IO) {
            // The user fetch and handler setup run on IO; needsSignIn is Compose state, so it is
            // cleared on Main.
            val user = retroAchievementsService.getRetroAchievements()

            retroAchievementsHandler.initialize(user)

            withContext(Dispatchers.Main) {
                needsSignIn = false
            }
        }
    }

    fun selectShortcut(id: String) {
        // Selecting the id that is already selected keeps the current data and jobs.
        if (selectedId?.value == id) return
        selectedId = ShortcutId.of(id)
        // State is reset before loading so that the earlier folder's list, error or sign-in prompt
        // never shows under the new selection.
        progressByShortcut.clear()
        shortcuts = emptyList()
        loadState = State.Loaded
        needsSignIn = false

        loadJob?.cancel()
        authObserverJob?.cancel()
        loadAchievements()
        // Polls the handler state and reloads the progress whenever it changes.
        authObserverJob = screenModelScope.launch {
            // The baseline is read before the first delay, so only later changes start any work.
            var lastObservedState = retroAchievementsHandler.currentState()

            delay(100L)

            while (true) {
                val state = retroAchievementsHandler.currentState()

                if (state != lastObservedState) {
                    // When the state becomes Uninitialized, the cached data is cleared, so the
                    // empty check below forces a reload, which runs the user check again.
                    if (state == RetroAchievementsHandlerState.Uninitialized) {
                        progressByShortcut.clear()
                        shortcuts = emptyList()
                    }

                    if (progressByShortcut.isEmpty()) {
                        loadAchievements()
                    }

                    lastObservedState = state
                }

                delay(100L)
            }
        }
    }

    override fun onDispose() {}

    private suspend fun onFolderContents(
        entries: List<ShortcutData>,
        folderId: String
    ) {
        try {
            loadState = State.Loading()

            val user = retroAchievementsHandler.currentRetroAchievements()

            // With no user, loading drops back to Loaded and the screen shows the sign-in prompt
            // instead of an error.
            if (user == null) {
                needsSignIn = true
                loadState = State.Loaded
                return
            } else {
                needsSignIn = false
            }

            withContext(Dispatchers.IO) {
                loadFolderEntries(entries, folderId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loadState = State.Error(e.message ?: "Failed to load achievements.")
        }
    }

    private suspend fun loadFolderEntries(
        entries: List<ShortcutData>,
        folderId: String
    ) {
        // Only RetroEntity entries are kept; entries of any other type are dropped without notice.
        val retroEntries = entries.mapNotNull { it.entity as? RetroEntity }

        if (retroEntries.isEmpty()) {
            withContext(Dispatchers.Main) {
                loadState = State.Error("No retro games found in this folder.")
            }
            return
        }

        // This finishes before applyShortcuts reads progressByGameId.
        achievementsLoader.load(folderId)

        val loadedShortcuts = retroEntries.map { entity ->
            val rawMetadata = indexRepository.getMetadata(entity.id)
            val runtimeInfo = runtimeResolver.resolve(entity, rawMetadata)
            ShortcutData(
                entity = entity,
                metadata = rawMetadata,
                runtimeInfo = runtimeInfo
            )
        }

        withContext(Dispatchers.Main) {
            applyShortcuts(loadedShortcuts)
        }
    }

    private fun applyShortcuts(loadedShortcuts: List<ShortcutData>) {
        shortcuts = loadedShortcuts
        progressByShortcut.clear()

        // The game id is parsed to a Long to key progressByGameId: "1234" becomes 1234L and can
        // match progress. A non-numeric id, or metadata that is not RetroMetadata, gives null, and
        // that shortcut gets no progress entry.
        loadedShortcuts.forEach { shortcut ->
            val gameId = (shortcut.metadata as? RetroMetadata)?.gameId?.toLongOrNull()

            if (gameId != null) {
                val progress = retroAchievementsHandler.progressByGameId[gameId]

                if (progress != null) {
                    progressByShortcut[ShortcutId.of(shortcut.entity.id)] = progress
                }
            }
        }

        loadState = State.Loaded
    }

    /**
     * Orders pairs ascending by the runtime sort key of the shortcut and ignores the second
     * element.
     */
    private val sortByInfo = compareBy<Pair<ShortcutData, *>> { it.first.runtimeInfo.sortKey }
    /**
     * Orders pairs by completion percentage, lowest first, and ignores the first element.
     */
    private val sortByProgress = Comparator<Pair<*, GetUserProgress.Response.Progress>> { (_, a), (_, b) ->
        compareValues(a.completionPercentage(), b.completionPercentage())
    }
}
