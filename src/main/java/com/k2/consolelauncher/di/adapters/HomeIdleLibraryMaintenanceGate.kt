package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.LibraryMaintenanceGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// Combines five state flows into one: true only when the process has
// started, the main screen has loaded, home is on top and the window is
// focused, while no display is paused.
//
// The combined flow is started eagerly in `scope` and starts out false.
class HomeIdleLibraryMaintenanceGate(
    processStarted: Flow<Boolean>,
    mainScreenLoaded: Flow<Boolean>,
    homeOnTop: Flow<Boolean>,
    windowFocused: Flow<Boolean>,
    anyDisplayPaused: Flow<Boolean>,
    scope: CoroutineScope,
) : LibraryMaintenanceGate {

    /**
     * Each input must emit at least once before combine produces anything, so isIdle stays at its
     * initial false until all five flows have a value. A pause on any display forces false even
     * when the other four are true.
     */
    override val state: StateFlow<Boolean> = combine(
        processStarted,
        mainScreenLoaded,
        homeOnTop,
        windowFocused,
        anyDisplayPaused,
    ) { started, loaded, onTop, focused, paused ->
        started && loaded && onTop && focused && !paused
    }.stateIn(scope, SharingStarted.Eagerly, false)
}
