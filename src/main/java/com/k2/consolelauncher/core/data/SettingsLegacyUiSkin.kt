package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ThemePreset

/** [SettingsRepository]-backed [LegacyUiSkin] (the appearance flow). */
class SettingsLegacyUiSkin(private val repository: SettingsRepository) : LegacyUiSkin {
    override fun currentSkinName(): String = repository.appearanceFlow.value.uiSkinPack
    override fun clear() {
        // Resets both the theme preset and the skin pack together, so no skin name is left
        // pointing at a non-default preset.
        repository.updateAppearance { it.copy(themePreset = ThemePreset.Console, uiSkinPack = "") }
    }
}
