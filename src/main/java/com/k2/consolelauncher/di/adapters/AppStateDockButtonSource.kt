/*
 * Adapts AppState to DockButtonSource; each call returns whatever list AppState's dockButtons
 * property gives at that moment.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.DockButtonSource

/** [DockButtonSource] backed by [AppState]. */
class AppStateDockButtonSource internal constructor(
    private val appState: AppState,
) : DockButtonSource {
    override fun getButtons(): ArrayList<DockButton> = appState.dockButtons
}
