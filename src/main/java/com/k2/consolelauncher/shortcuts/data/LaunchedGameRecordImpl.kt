/*
 * Tracks the last launched game in a `StateFlow` and clears it when `OverlayContextPolicy` says
 * so. The constructor starts two collectors in the given scope. One feeds each launcher visibility
 * change, with its previous value, to the policy. The other feeds each change of the display set,
 * with the previous set. `recordLaunch` overwrites the value directly, and observers receive a
 * read-only view of the same flow.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LaunchedGameRecordImpl(
    foregroundState: ClForegroundState,
    policy: OverlayContextPolicy,
    scope: CoroutineScope,
) : LaunchedGameRecord {
    private val state = MutableStateFlow<LaunchedGame?>(null)
    private val stateFlow = state.asStateFlow()

    init {
        // UNDISPATCHED makes each collector read its starting value and subscribe before `init`
        // returns. The first collected value equals `wasVisible`, so the first pass sees no
        // transition.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            var wasVisible = foregroundState.clVisible.value
            foregroundState.clVisible.collect { visible ->
                val current = state.value
                val cleared = policy.clearLaunchedGameOnClShow(
                    foregroundState.initialState.value != null,
                    wasVisible,
                    visible,
                    current?.displayId,
                )
                state.value = if (cleared) null else current
                wasVisible = visible
            }
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            var previousDisplays = foregroundState.initialState.value
            foregroundState.initialState.collect { now ->
                if (now != null) {
                    val current = state.value
                    val cleared = policy.clearLaunchedGameOnDisplaysVanished(
                        now, previousDisplays ?: emptySet(), current?.displayId,
                    )
                    state.value = if (cleared) null else current
                }
                previousDisplays = now
            }
        }
    }

    override fun recordLaunch(game: LaunchedGame) {
        state.value = game
    }

    override fun observeLaunchedGame(): StateFlow<LaunchedGame?> = stateFlow
}
