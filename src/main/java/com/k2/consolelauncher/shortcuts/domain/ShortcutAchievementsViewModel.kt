/*
 * Loads achievements for one selected shortcut, either from a matching entry in achievementSources
 * or from RetroAchievements. selectShortcut clears the old results, cancels the old jobs, and
 * starts two coroutines: one collects the shortcut's data and one polls the RetroAchievements
 * handler. Each new shortcut value or handler state change calls loadAchievements while no
 * response is held. loadAchievements works on the IO dispatcher and switches to Main for every
 * write to uiState, loading and the result flows. A non-null achievementsData or
 * achievementsResponse stops further loads until retryExternalAchievements or a new selection
 * clears both.
 */
package com.k2.consolelauncher.shortcuts.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AchievementsGame
import com.k2.consolelauncher.core.domain.AchievementsSource
import com.k2.consolelauncher.core.domain.findSourceForGame
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class ShortcutAchievementsViewModel(
    private val indexRepository: ShortcutIndexRepository,
    private val platformRepository: RetroPlatformRepository,
    private val editService: ShortcutEditService,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val retroAchievementsService: RetroAchievementsService,
    private val achievementSources: List<AchievementsSource> = emptyList(),
) : ViewModel() {


    // Data/UI state
    val achievementsResponse = MutableStateFlow<GetGameInfoAndUserProgress.Response?>(null)
    /**
     * Filled only by a non-RetroAchievements source, while achievementsResponse holds the
     * RetroAchievements result.
     */
    val achievementsData = MutableStateFlow<PauseAchievementsData?>(null)
    val uiState = MutableStateFlow<State>(State.Loading(0f))
    /**
     * Set true only when the handler has no achievements and no response is held yet.
     */
    val loading = MutableStateFlow(false)

    private val retroAchievementsSignedIn = MutableStateFlow(false)

    // Shortcut & selection tracking
    val shortcut = MutableStateFlow<ShortcutData?>(null)
    private val shortcutId = MutableStateFlow<ShortcutId?>(null)

    /**
     * Each job is kept so that a new selection or a new load can cancel it before replacing it.
     */
    private var loadModelJob: Job? = null
    private var observeAuthJob: Job? = null
    private var loadAchievementsJob: Job? = null

    fun loadAchievements() {
        val currentAchievements = achievementsResponse.value
        val resultAchievements = achievementsData.value
        // Either result counts as already loaded, so callers must clear both flows before a reload
        // will run.
        if (currentAchievements != null || resultAchievements != null) return

        // Cancelling the running load means only the newest load writes the shared state.
        loadAchievementsJob?.cancel()
        loadAchievementsJob = viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                setUiState(State.Loading())
            }

            val current = shortcut.value
            // The shortcut is null before loadModel's first emission, for non-RetroEntity data,
            // and after a handler reset.
            if (current == null) {
                withContext(Dispatchers.Main) {
                    setUiState(State.Error("Failed to load achievements."))
                }
                return@launch
            }

            val entity = current.entity
            // For a non-retro entity, the game gets a null uri and a null fileName.
            val retro = entity as? RetroEntity
            val game = AchievementsGame(
                entity.id,
                current.runtimeInfo.displayTitle,
                retro?.files?.firstOrNull()?.uri?.toString(),
                retro?.files?.firstOrNull()?.fileName,
            )

            // Check for a non-RetroAchievements source first
            val source = findSourceForGame(achievementSources, game)
            // A matching source takes precedence, and RetroAchievements is never queried for that
            // game.
            if (source != null) {
                val result = source.loadAchievements(game)
                withContext(Dispatchers.Main) {
                    achievementsData.value = result
                    setLoading(false)
                    setUiState(State.Loaded)

                }
                return@launch
            }

            // Default: RetroAchievements flow
            val ra = retroAchievementsHandler.achievements
            // With no handler achievements, uiState stays Loading. observeAuthState calls this
            // again once the handler state changes.
            if (ra == null) {
                withContext(Dispatchers.Main) {
                    setLoading(achievementsResponse.value == null)
                }
                return@launch
            } else {
                withContext(Dispatchers.Main) {
                    setLoading(false)
                }
            }

            // A missing platform entity or missing platform info ends the load without changing
            // uiState, so it stays Loading.
            val platForm = (retro?.let { indexRepository.getEntity(it.platformId) } as? PlatformEntity) ?: return@launch
            val platInfo = platformRepository.getPlatformInfo(platForm.shortName) ?: return@launch

            val metadataGameId: Long? = (current.metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()
            // A stored metadata id wins. Otherwise each console id is tried in list order by
            // title. For example, with ids [A, B], a null result for A and 123 for B, the result
            // is 123.
            val foundGameByIdOrTitle: Long? = metadataGameId
                ?: platInfo.platform.retroAchievementsConsoleIdList
                    .firstNotNullOfOrNull { pid -> ra.getGameId(pid, current.runtimeInfo.displayTitle) }

            // Save RA id to metadata if not set
            if (foundGameByIdOrTitle != null && metadataGameId == null) {
                // Storing the found id means later loads skip the title lookup.
                editService.setRetroAchievementId(current.entity.id, foundGameByIdOrTitle.toString())
            }

            // No game id gives a null response, which becomes the Error state below.
            val response = if (foundGameByIdOrTitle == null) null else {
                ra.api.getGameInfoAndUserProgress(foundGameByIdOrTitle, ra.username)
            }

            withContext(Dispatchers.Main) {
                achievementsResponse.value = response
                setUiState(
                    if (response != null) State.Loaded
                    else State.Error("Failed to load achievements for ${current.runtimeInfo.displayTitle}.")
                )
            }
        }
    }

    /**
     * Shown by showGlobalSignInDialog and hidden by dismissGlobalSignInDialog. Nothing else here
     * changes it.
     */
    val isSignInDialogVisible = MutableStateFlow(false)

    fun showGlobalSignInDialog() {
        isSignInDialogVisible.value = true
    }

    fun dismissGlobalSignInDialog() {
        isSignInDialogVisible.value = false
    }

    /** Drops the last result, so the load runs again for the same shortcut. */
    fun retryExternalAchievements() {
        achievementsResponse.value = null
        achievementsData.value = null
        loadAchievements()
    }

    /**
     * Puts the stored RetroAchievements data back into the handler. The resulting state change is
     * what observeAuthState reacts to by loading.
     */
    fun onSignInComplete() {
        viewModelScope.launch(Dispatchers.IO) {
            val cached = retroAchievementsService.loadRetroAchievements()
            retroAchievementsHandler.initialize(cached)
            withContext(Dispatchers.Main) {
                // Clear loading state
                setLoading(false)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    /**
     * Both result flows are cleared here because loadAchievements returns early while either one
     * is set.
     */
    fun selectShortcut(id: String) {
        // no-op if same id already selected
        if (shortcutId.value?.value == id) return

        // Reset state on shortcut change
        shortcutId.value = ShortcutId.of(id)
        achievementsResponse.value = null
        achievementsData.value = null
        setUiState(State.Loading(0f))
        setLoading(false)

        // Cancel any previous background jobs
        loadModelJob?.cancel()
        // The previous jobs are cancelled before new ones start, so old collectors and loads cannot
        // write a previous shortcut into shared state.
        observeAuthJob?.cancel()
        loadAchievementsJob?.cancel()

        // Start flows
        shortcutId.value?.value?.let { sid ->
            loadModelJob = viewModelScope.launch { loadModel(sid) }
        }
        // Runs until the next selection cancels it or the ViewModel scope ends.
        observeAuthJob = viewModelScope.launch { observeAuthState() }
    }

    private fun setUiState(state: State) {
        uiState.value = state
    }

    /**
     * Non-RetroEntity emissions map to null, so shortcut becomes null and any load then ends in
     * Error. Each emission while no RetroAchievements response is held restarts the load.
     */
    private suspend fun loadModel(id: String) {
        indexRepository.shortcutData(id)
            .map { data ->
                // Only handle RetroEntity
                (data?.entity as? RetroEntity)?.let { data }
            }
            .collect { data ->
                shortcut.value = data
                // Initial load when model becomes available
                if (achievementsResponse.value == null) {
                    // When achievementsData is already set, this call returns at once.
                    loadAchievements()
                }
            }
    }

    /**
     * Polls rather than collects because the handler's state is read as a plain property.
     */
    private suspend fun observeAuthState() {
        var previous = retroAchievementsHandler.state
        // Poll the handler state every 100 ms
        delay(100)
        while (true) {
            val state = retroAchievementsHandler.state
            if (state != previous) {
                // Unless achievementsData is set, the load that follows finds no shortcut and
                // shows an error until loadModel emits again.
                if (state == RetroAchievementsHandlerState.Uninitialized) {
                    // Clear cached data when the handler is reset
                    achievementsResponse.value = null
                    shortcut.value = null
                }

                if (achievementsResponse.value == null) {
                    loadAchievements()
                }
            }
            // Because previous is updated on every tick, each change triggers at most one load.
            previous = state
            delay(100)
        }
    }
}
