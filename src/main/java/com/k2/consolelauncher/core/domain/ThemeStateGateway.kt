package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.ThemeTransform

interface ThemeStateGateway {
    fun observeTheme(): SettingsFlow
    /**
     * The transform is applied to the current theme state.
     */
    fun updateTheme(transform: ThemeTransform)
}
