package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow

/** Load-state signal for the main screen. */
interface MainScreenLoadState {
    /**
     * Emits the main screen's load flag.
     */
    fun loadState(): StateFlow<Boolean>

    fun reset()
}
