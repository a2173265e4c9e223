package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J41, the Top Screen page: its logo-size setting picked in settings search opens the Home editor on
 * the Top Screen surface, whose slider stores the logo size as a whole percentage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class TopScreenPageTest {

    @Test
    fun searchOpensTheTopScreenPageWhoseSliderStoresTheLogoSize() {
        val activity = openSettings()
        val logoSize = SettingsCatalog.TopScreen.logoSize
        openBySearch(activity, activity.getString(logoSize.title), logoSize.key)
        waitFor(activity, "the home editor") { HomeStart.hasTag(activity, "home-editor") }

        slide(activity, activity.getString(logoSize.title), 72.6f)
        val appearance = GlobalContext.get().get<SettingsRepository>().appearanceFlow
        waitFor(activity, "the logo size stored") { appearance.value.topScreen.logoSizePercent == 73 }
    }
}
