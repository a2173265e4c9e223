package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.settings.domain.SettingsNavState
import com.k2.consolelauncher.settings.domain.SettingsPageId
import kotlin.jvm.functions.Function1
import kotlin.Unit

/** Function reference to the host's page-show routine: opens the page with the given id. */
internal class SettingsHostNavigatorShow(
    private val navState: SettingsNavState,
    private val soundEffects: SoundEffects,
    private val accent: MutableState<*>,
    private val borderBrand: MutableState<*>,
    private val ok: MutableState<*>,
    private val error: MutableIntState,
) : Function1<SettingsPageId, Unit> {
    /**
     * Adapts the typed page id to the name-based navigation routine; the theme states and sound
     * effects are passed through unchanged, and the call always yields Unit.
     */
    override fun invoke(id: SettingsPageId): Unit {
        // Navigation is keyed by the enum constant's name, so renaming a SettingsPageId constant
        // changes which page string is sent.
        navigateToPage(navState, soundEffects, accent, borderBrand, ok, error, id.name)
        return Unit
    }
}
