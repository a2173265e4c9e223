package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

interface SystemSettingsGateway {
    fun loadSettings(): SettingsFlow
    /**
     * The updater is applied to the stored settings.
     */
    fun saveSettings(updater: UnaryCallback)
}
