package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.ScreenSettings

/** The home, appearance and screen settings the library tiles are built with. */
data class SettingsBundle(
    val homeSettings: HomeSettings,
    val appearanceSettings: AppearanceSettings,
    val screenSettings: ScreenSettings,
)
