package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.AppearanceSettings
import kotlinx.coroutines.flow.StateFlow

/** Appearance settings seam; the domain layer only owns this interface shape. */
interface AppearanceSettingsRepository {
    /**
     * Saved settings; the preview flow is observed separately.
     */
    fun observeSettings(): StateFlow<AppearanceSettings>
    /**
     * The callback is applied to the current settings to produce the new value.
     */
    fun updateSettings(block: (AppearanceSettings) -> AppearanceSettings)
    fun observePreview(): StateFlow<AppearanceSettings>
}
