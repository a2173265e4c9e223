/*
 * Singleton factory that joins home, appearance and screen settings into one SettingsBundle, the
 * second half of the pair LibraryTilesMapper reads.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.ScreenSettings

object SettingsBundleFactory {
    operator fun invoke(
        homeSettings: HomeSettings,
        appearanceSettings: AppearanceSettings,
        screenSettings: ScreenSettings
    ): SettingsBundle {
        return SettingsBundle(homeSettings, appearanceSettings, screenSettings)
    }
}
