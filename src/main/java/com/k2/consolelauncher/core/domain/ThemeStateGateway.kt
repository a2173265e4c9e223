/*
 * Observes theme state as a StateFlow and updates it with a transform of the current state.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ThemeState
import kotlinx.coroutines.flow.StateFlow

interface ThemeStateGateway {
    fun observeTheme(): StateFlow<ThemeState>
    fun updateTheme(transform: (ThemeState) -> ThemeState)
}
