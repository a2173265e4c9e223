/*
 * Keeps the info screen's state in a Compose state holder and keeps it in step with the focused
 * shortcut id held in AppState. Two long-running suspend functions each collect that id until
 * their caller's coroutine is cancelled. observeFocusedShortcut loads the shortcut, keeps
 * following it and reloads RetroAchievements progress. observeIconViewState builds a tile view
 * state for the same id. Both write through copies of the current state, so each replaces only its
 * own fields.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.retroachivements.api.data.pojo.user.GetUserProgress

class InfoScreenModel(
    private val appState: AppState,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val buildShortcutViewState: BuildShortcutViewStateUseCase,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val platformRepository: RetroPlatformRepository,
    private val shortcutEditService: ShortcutEditService,
) : ScreenModel {
    /**
     * Backed by mutableStateOf so that Compose readers of state recompose whenever setState swaps
     * in a new copy.
     */
    private val screenState = mutableStateOf(InfoScreenState())

    val state: InfoScreenState get() = screenState.value

    private fun setState(state: InfoScreenState) {
        screenState.value = state
    }

    suspend fun observeFocusedShortcut() {
        appState.state
            .map { it.infoScreen.focusedShortcutId }
            .distinctUntilChanged()
            .collectLatest { id ->
                val shortcutId = id?.value
                // A cleared focus resets the shortcut, the progress and the loading flag together,
                // so no stale spinner or progress stays on screen.
                if (shortcutId == null) {
                    setState(state.copy(
                        focusedShortcutId = null, focusedShortcut = null,
                        retroProgress = null, isLoadingRetro = false
                    ))
                    return@collectLatest
                }
                // The first snapshot is shown at once with isLoadingRetro set, before the
                // long-lived inner observer starts emitting.
                val shortcut = shortcutIndexRepository.observeShortcut(shortcutId).first()
                setState(state.copy(
                    focusedShortcutId = shortcutId, focusedShortcut = shortcut,
                    retroProgress = null, isLoadingRetro = true
                ))

                // Secondary observer for fresh data + react to content changes (re-fetch progress)
                shortcutIndexRepository.observeShortcut(shortcutId).collectLatest { data ->
                    setState(state.copy(focusedShortcut = data))
                    // This runs inside the inner collectLatest, so a new emission for the shortcut
                    // cancels any progress load still in flight. A new focused id cancels the
                    // whole inner collection.
                    loadRetroProgress(data)
                }
            }
    }

    /**
     * Ends with isLoadingRetro false on every path that is not cancelled. The outcome is null
     * progress or the cached or freshly fetched entry for the resolved game id.
     */
    private suspend fun loadRetroProgress(data: ShortcutData?) {
        data class ProgressResult(
            val gameId: Long,
            val progress: GetUserProgress.Response.Progress?,
            val isNewlyLoaded: Boolean,
        )

        // Only RetroEntity shortcuts have achievement progress. Any other or missing shortcut
        // clears it.
        if (data == null || data.entity !is RetroEntity) {
            setState(state.copy(retroProgress = null, isLoadingRetro = false))
            return
        }
        setState(state.copy(retroProgress = null, isLoadingRetro = true))
        val result = withContext(Dispatchers.IO) {
            val ra = retroAchievementsHandler.retroAchievements() ?: return@withContext null
            val romFullName = data.entity.gameId
            val platform = shortcutIndexRepository.findPlatformEntity(romFullName) as? PlatformEntity
                ?: return@withContext null
            val platformInfo = platformRepository.findPlatformInfo(platform.platformId)
                ?: return@withContext null
            // Use the stored id if present, else match against the platform's game ids and remember the match
            val gameId = (data.metadata as? RetroMetadata)?.externalId?.toLongOrNull()
                ?: platformInfo.content.gameIds.firstNotNullOfOrNull { candidateId ->
                    ra.matchGameId(candidateId.toLong(), data.info.key)
                }?.also { matched ->
                    shortcutEditService.saveGameId(data.entity.id(), matched.toString())
                }
                ?: return@withContext null
            retroAchievementsHandler.progressCache[gameId]?.let { cached ->
                return@withContext ProgressResult(gameId, cached, false)
            }
            val fresh = ra.fetchUserProgress(listOf(gameId))?.get(gameId)
            ProgressResult(gameId, fresh, fresh != null)
        }
        if (result == null) {
            setState(state.copy(retroProgress = null, isLoadingRetro = false))
        } else {
            // The cache is written after leaving withContext, so it runs on the caller's
            // dispatcher rather than IO.
            if (result.isNewlyLoaded) retroAchievementsHandler.progressCache[result.gameId] = result.progress!!
            setState(state.copy(retroProgress = result.progress, isLoadingRetro = false))
        }
    }

    /**
     * flatMapLatest drops the view-state flow of the previous id as soon as focus changes. A null
     * id emits null, which clears iconViewState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observeIconViewState() {
        appState.state
            .map { it.infoScreen.focusedShortcutId }
            .distinctUntilChanged()
            .flatMapLatest { id ->
                val shortcutId = id?.value
                if (shortcutId == null) {
                    flowOf(null)
                } else {
                    // Always asks for a Tile view in the AppDrawer location with default sorting
                    // and 1 as the final argument, whatever the shortcut's real placement.
                    buildShortcutViewState(
                        shortcutId,
                        ShortcutViewType.Tile,
                        ShortcutLocation.AppDrawer,
                        SortType.Default,
                        1,
                    )
                }
            }
            .collectLatest { viewState ->
                setState(state.copy(iconViewState = viewState))
            }
    }

    /**
     * There is nothing to release here. Both observers stop only when the coroutine that called
     * them is cancelled.
     */
    override fun onDispose() {}
}
