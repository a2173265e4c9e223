package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.feature.home.domain.InfoGateway
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Holds the info screen state for the focused shortcut, with its RetroAchievements progress and
 * icon view state; everything comes through [InfoGateway].
 */
internal class InfoViewModel(
    private val gateway: InfoGateway,
) : ViewModel() {
    private val screenState = mutableStateOf(InfoScreenState())

    val state: InfoScreenState get() = screenState.value

    /** All updates copy the current state, so the two observers each change only their own fields. */
    private fun setState(state: InfoScreenState) {
        screenState.value = state
    }

    suspend fun observeFocusedShortcut() {
        gateway.observeAll().collectLatest { shortcutId ->
            // A cleared focus resets every focus-related field so the screen does not keep showing
            // the previous shortcut.
            if (shortcutId == null) {
                setState(state.copy(
                    focusedShortcutId = null, focusedShortcut = null,
                    retroProgress = null, isLoadingRetro = false,
                ))
                return@collectLatest
            }
            // The first emission is taken once so the shortcut shows at once with loading set,
            // before the inner observer starts re-emitting.
            val shortcut = gateway.observeCategory(shortcutId).first()
            val previous = state.focusedShortcut
            setState(state.copy(
                focusedShortcutId = shortcutId, focusedShortcut = shortcut,
                previousShortcut = previous,
                // (A guess: no caller shows where the top transition and the neighbour prefetch run.)
                transition = gateway.getTopTransition(state.focusedShortcutId, shortcutId),
                transitionSerial = state.transitionSerial + 1,
                retroProgress = null, isLoadingRetro = true,
            ))
            gateway.prefetchNeighbourArt(shortcutId)

            // Fresh data for the focused shortcut; each content change re-fetches progress, and
            // collectLatest cancels a fetch still running for older data.
            gateway.observeCategory(shortcutId).collectLatest { data ->
                setState(state.copy(focusedShortcut = data, retroProgress = null, isLoadingRetro = true))
                val progress = gateway.loadRetroProgress(data)
                setState(state.copy(retroProgress = progress, isLoadingRetro = false))
            }
        }
    }

    /** flatMapLatest drops the view-state flow of the previously focused shortcut as soon as focus changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observeIconViewState() {
        gateway.observeAll()
            .flatMapLatest { gateway.observeProgress(it) }
            .collectLatest { viewState ->
                setState(state.copy(iconViewState = viewState))
            }
    }

    fun onTopShowsFocusedArt(shown: Boolean) {
        setState(state.copy(topShowsFocusedArt = shown))
    }
}
