package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * [AppearanceSettingsRepository] backed by the single [SettingsRepository]; [updateSettings]
 * writes straight through to the appearance slot.
 */
class AppearanceSettingsAdapter(
    private val settings: SettingsRepository,
) : AppearanceSettingsRepository {

    /**
     * Observers see the home settings, while edits go to the appearance slot and show up on
     * observePreview.
     */
    override val observeSettings: StateFlow<SettingsModel> get() = settings.homeFlow

    override val observePreview: StateFlow<SettingsModel> get() = settings.appearanceFlow

    override fun updateSettings(edit: (SettingsModel) -> SettingsModel) {
        // Applied synchronously, so a read right after this call already sees the edit.
        settings.appearanceSlot.updateSynchronously(edit)
    }
}
