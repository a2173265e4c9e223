package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StartedDisplayTracker {

    /**
     * One started entry per display id; the flow exposes only the values.
     */
    private val startedByDisplay = mutableMapOf<Int, String>()

    private val state = MutableStateFlow<Set<String>>(emptySet())

    val flow: StateFlow<Set<String>> = state.asStateFlow()
}
