package com.k2.consolelauncher.core.presentation.pause

/** Applies Back to [state]: hands a moved state to [onMoved], or calls [onExit]. */
internal inline fun navigate(state: PauseNavState, onMoved: (PauseNavState) -> Unit, onExit: () -> Unit) {
    // The trailing let makes the when an expression so it must cover every PauseNavResult.
    when (val result = state.back()) {
        is PauseNavResult.Moved -> onMoved(result.state)
        PauseNavResult.Exit -> onExit()
    }.let { }
}
