/*
 * Holds display settings as a StateFlow and changes them only through a transform; homeTheme is
 * Spotlight unless overridden.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.DisplaySettings
import kotlinx.coroutines.flow.StateFlow

interface DisplaySettingsGateway {
    val display: StateFlow<DisplaySettings>
    val homeTheme: HomeThemes get() = HomeThemes.Spotlight
    fun updateSettings(transform: (DisplaySettings) -> DisplaySettings)
}
