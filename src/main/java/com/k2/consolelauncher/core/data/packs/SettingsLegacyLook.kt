package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.data.DerivedStateFlow
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ThemeTokens

/** [LegacyLook] backed by the look stored in the appearance settings. */
internal class SettingsLegacyLook(val settings: SettingsRepository) : LegacyLook {
    /**
     * Emits the default tokens once the look has been cleared.
     */
    val tokensFlow = DerivedStateFlow(settings.appearanceFlow) { it.themeTokens }

    override fun read(): ThemeTokens? = settings.appearanceFlow.value.themeTokens

    override fun clear() {
        // Resets the tokens to the defaults, so migration then reports nothing to migrate.
        settings.updateAppearance { it.copy(themeTokens = ThemeTokens()) }
    }
}
