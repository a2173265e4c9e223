package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.data.DerivedStateFlow
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ThemeTokens

/** [LegacyLook] backed by the look stored in the appearance settings. */
internal class SettingsLegacyLook(val settings: SettingsRepository) : LegacyLook {
    /**
     * Emits null once the look has been cleared.
     */
    val tokensFlow = DerivedStateFlow(settings.appearanceFlow) { it.tokens }

    override fun read(): ThemeTokens? = settings.appearanceFlow.value.tokens

    override fun clear() {
        // Sets tokens to null so later read() returns null and migration reports nothing to
        // migrate.
        settings.store.updateAppearance { it.copy(tokens = null) }
    }
}
