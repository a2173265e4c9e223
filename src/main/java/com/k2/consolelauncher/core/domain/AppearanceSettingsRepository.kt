package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

/** Appearance settings seam; the domain layer only owns this interface shape. */
interface AppearanceSettingsRepository {
    /**
     * Saved settings; the preview flow is observed separately.
     */
    fun observeSettings(): SettingsFlow
    /**
     * The callback is applied to the current settings to produce the new value.
     */
    fun updateSettings(block: UnaryCallback)
    fun observePreview(): SettingsFlow
}
