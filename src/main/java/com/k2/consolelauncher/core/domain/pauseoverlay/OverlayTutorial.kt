package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The triggers are read lazily on each start, so the list can change between sessions.
 */
class OverlayTutorial(
    val store: OverlayTutorialStore,
    private val triggers: () -> List<TutorialTrigger>,
) {
    constructor(
        store: OverlayTutorialStore,
        triggers: List<TutorialTrigger>,
    ) : this(store, { triggers })

    val stateFlow = MutableStateFlow<OverlayTutorialState>(OverlayTutorialState.Hidden)
    val state: StateFlow<OverlayTutorialState> = stateFlow.asStateFlow()

    /**
     * Only acts from Hidden, so repeated calls never restart Waiting or undo Confirmed. An empty
     * trigger list keeps it Hidden.
     */
    fun startWaiting() {
        if (stateFlow.value !is OverlayTutorialState.Hidden) return
        val nextTriggers = triggers()
        if (nextTriggers.isEmpty()) return
        stateFlow.value = OverlayTutorialState.Waiting(nextTriggers)
    }

    /** The user skipped the hint: the tutorial counts as completed and is hidden. */
    fun skip() {
        store.markCompleted()
        stateFlow.value = OverlayTutorialState.Hidden
    }

    /** The confirmation went away: a tutorial still Confirmed returns to Hidden. */
    fun onConfirmationDismissed() {
        if (stateFlow.value == OverlayTutorialState.Confirmed) stateFlow.value = OverlayTutorialState.Hidden
    }
}
