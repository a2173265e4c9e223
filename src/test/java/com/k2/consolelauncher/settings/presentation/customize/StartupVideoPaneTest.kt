/*
 * Drives the Console Themes page against a local ThemeCdn. The test opens the page, switches to
 * the Startup tab and picks the "Boot Glow" pack that the CDN's startup catalogue lists. It then
 * watches the BackgroundManager's Startup wallpaper value until a file is set.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J37, startup videos: the Console Themes page's Startup tab lists the catalogue's packs; choosing
 * one downloads its video and sets it as the startup wallpaper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class StartupVideoPaneTest {

    private val cdn = ThemeCdn()

    /**
     * stop(0) closes the server at once and frees its port; JUnit builds a new test instance for
     * each test, so each test gets its own ThemeCdn.
     */
    @After
    fun stop() = cdn.server.stop(0)

    @Test
    fun startupPackIsDownloadedAndSet() {
        val activity = openSettingsPage("ConsoleThemes")
        click(activity, text = activity.getString(SettingsCatalog.ConsoleThemes.startupSetting.title))
        click(activity, text = "Boot Glow")
        val startup = GlobalContext.get().get<BackgroundManager>().wallpaperFiles.getValue(WallpaperSlot.Startup)
        // The step frames the activity and sleeps 10 ms between checks of startup.value, so the
        // download gets time to run.
        HomeStart.holdsWithin(step = { HomeStart.frame(activity); Thread.sleep(10) }) { startup.value != null }
        // Checked again here, so the test fails if the wait ended with the slot still null.
        assertNotNull(startup.value)
    }
}
