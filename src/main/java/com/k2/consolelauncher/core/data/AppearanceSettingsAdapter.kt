package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.model.AppearanceSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * [AppearanceSettingsRepository] backed by the single [SettingsRepository]; [updateSettings]
 * writes straight through to the appearance slot.
 */
class AppearanceSettingsAdapter(
    private val settings: SettingsRepository,
) : AppearanceSettingsRepository {

    /**
     * Observers and the preview both see the appearance slot, where edits go.
     */
    override fun observeSettings(): StateFlow<AppearanceSettings> = settings.appearanceFlow

    override fun observePreview(): StateFlow<AppearanceSettings> = settings.appearanceFlow

    override fun updateSettings(edit: (AppearanceSettings) -> AppearanceSettings) {
        // Applied synchronously, so a read right after this call already sees the edit.
        settings.updateAppearance(edit)
    }
}
