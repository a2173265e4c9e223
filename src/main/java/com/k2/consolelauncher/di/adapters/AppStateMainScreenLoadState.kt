/*
 * Adapts AppState's main screen loaded flag. loadState hands out the read-only flow, while reset
 * writes the mutable flow while holding the lock of the shared AppState instance.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.MainScreenLoadState
import kotlinx.coroutines.flow.StateFlow

/** [MainScreenLoadState] backed by [AppState]'s main screen loaded flag. */
class AppStateMainScreenLoadState internal constructor(
    private val appState: AppState,
) : MainScreenLoadState {
    override fun reset() {
        synchronized(appState) {
            appState.mutableMainScreenLoaded.value = true
        }
    }

    override fun loadState(): StateFlow<Boolean> = appState.mainScreenLoaded
}
