package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J36, the Theme page: opened through the settings route, it shows the colour theme row, and its
 * animate-focus-ring switch is stored in the appearance settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ThemePageTest {

    @Test
    fun themePageStoresTheFocusRingSwitch() {
        val activity = openSettingsPage("Theme")
        val texts = ScreenDump.texts(activity)
        assertTrue(texts.toString(), activity.getString(SettingsCatalog.Theme.colorTheme.title) in texts)

        click(activity, text = activity.getString(SettingsCatalog.Theme.animateFocusRing.title))
        assertFalse(GlobalContext.get().get<AppearanceSettingsRepository>().observeSettings().value.animateFocusRing)
    }
}
