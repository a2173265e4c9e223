/*
 * Reads and clears the skin pack name stored in the repository's appearance settings.
 */
package com.k2.consolelauncher.core.data

/** [SettingsRepository]-backed [LegacyUiSkin] (the appearance flow). */
class SettingsLegacyUiSkin(private val repository: SettingsRepository) : LegacyUiSkin {
    override fun currentSkinName(): String = repository.appearanceFlow.value.uiSkinPack
    override fun clear() {
        // The copy keeps all other appearance fields unchanged.
        repository.updateAppearance { it.copy(uiSkinPack = "") }
    }
}
