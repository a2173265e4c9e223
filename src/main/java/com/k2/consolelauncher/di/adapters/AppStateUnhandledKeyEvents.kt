package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents
import android.view.KeyEvent
import kotlinx.coroutines.flow.Flow

/** [UnhandledKeyEvents] that exposes [AppState]'s stream of key events nothing else consumed. */
class AppStateUnhandledKeyEvents internal constructor(
    private val appState: AppState,
) : UnhandledKeyEvents {
    /**
     * Delegates to AppState on each access rather than keeping its own copy.
     */
    override fun events(): Flow<KeyEvent> = appState.unhandledKeyEvents
}
