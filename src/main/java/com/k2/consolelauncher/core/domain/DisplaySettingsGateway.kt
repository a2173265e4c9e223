package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.HomeThemes
import unnamed.SettingsFlow
import unnamed.UnaryCallback

interface DisplaySettingsGateway {
    val display: SettingsFlow
    /**
     * Defaults to Spotlight unless an implementation overrides it.
     */
    val homeTheme: HomeThemes get() = HomeThemes.Spotlight
    fun updateSettings(transform: UnaryCallback)
}
