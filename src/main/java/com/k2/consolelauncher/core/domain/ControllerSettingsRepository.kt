package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

/** Controller settings persistence. */
interface ControllerSettingsRepository {
    fun observeSettings(): SettingsFlow
    fun observeBindings(): SettingsFlow
    /**
     * Saving and resetting both take a callback rather than a settings value.
     */
    fun saveSettings(settings: UnaryCallback)
    fun resetSettings(bindings: UnaryCallback)
}
