package com.k2.consolelauncher.feature.home.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InfoScreenHostModelEffect internal constructor(
    private val model: InfoViewModel
) {

    /** Collect the focused shortcut and icon view state while the host is composed. */
    fun run(scope: CoroutineScope) {
        scope.launch { model.observeFocusedShortcut() }
        scope.launch { model.observeIconViewState() }
    }
}
