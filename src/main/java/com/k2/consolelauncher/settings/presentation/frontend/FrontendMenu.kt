/*
 * Builds the frontend settings page by composing five settings sections one after another in a
 * fixed order, after first calling LogOnLaunch with the menu's name. It holds no state of its own.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.frontend.presentation.AllPlatformsSection
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsSection
import com.k2.consolelauncher.frontend.presentation.PlatformGeneratorSection
import com.k2.consolelauncher.frontend.presentation.PlatformSettings
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsSection

@Composable
internal fun FrontendMenu() {
    // Runs before any section is composed, on each composition of this menu.
    LogOnLaunch("FrontendMenu")
    // The calls below are emitted in this order, so reordering them reorders the sections.
    PlatformGeneratorSection()
    AllPlatformsSection()
    FrontendSettingsSection()
    PlatformSettings()
    RetroArchSettingsSection()
}
