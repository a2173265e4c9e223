package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J37, wallpaper packs: on the Console Themes page the Wallpapers tab lists the catalogue's packs;
 * a pack's variant opens its detail pane, which shows each slot by its screen (none for the
 * background slot).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class WallpaperPackDetailPaneTest {

    private val cdn = ThemeCdn()

    @After
    fun stop() = cdn.server.stop(0)

    @Test
    fun wallpaperVariantOpensItsDetailPane() {
        val activity = openSettingsPage("ConsoleThemes")
        click(activity, text = activity.getString(SettingsCatalog.ConsoleThemes.wallpapersSetting.title))
        click(activity, text = "Forest")
        click(activity, text = "Dark")
        val texts = ScreenDump.texts(activity)
        assertTrue(texts.toString(), activity.getString(R.string.slot_target_main_screen) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.slot_none) in texts)
    }
}
