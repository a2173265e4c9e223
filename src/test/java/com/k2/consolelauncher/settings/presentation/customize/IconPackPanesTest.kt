package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J37, icon packs: the Console Themes page's Icons tab lists the catalogue's packs; a pack opens
 * its detail pane, and Apply downloads its icons and stores it as the icon pack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class IconPackPanesTest {

    private val cdn = ThemeCdn()

    @After
    fun stop() = cdn.server.stop(0)

    @Test
    fun iconPackOpensAndApplies() {
        val activity = openSettingsPage("ConsoleThemes")
        click(activity, text = activity.getString(SettingsCatalog.ConsoleThemes.iconsSetting.title))
        click(activity, text = "Neon Icons")
        assertTrue(ScreenDump.texts(activity).toString(), "Glowing icons" in ScreenDump.texts(activity))
        click(activity, text = activity.getString(R.string.pack_apply))
        val appearance = GlobalContext.get().get<AppearanceSettingsRepository>()
        HomeStart.holdsWithin(step = { HomeStart.frame(activity); Thread.sleep(10) }) { appearance.observeSettings().value.iconPack.isNotEmpty() }
        assertEquals("Neon Icons", appearance.observeSettings().value.iconPack)
    }
}
