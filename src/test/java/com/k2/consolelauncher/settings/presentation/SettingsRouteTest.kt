package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.domain.specs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J31, the settings route: from the running launcher a request for SharedScreen.Settings opens
 * settings on its page list, and choosing General in the list opens the General page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SettingsRouteTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsOpensOnThePageListAndOpensGeneral() {
        val activity = openSettings()
        val list = ScreenDump.texts(activity)
        println("Settings texts: $list")
        for (page in specs.filter { it.pageId.name in setOf("General", "Display", "Sound", "About") }) {
            assertTrue(list.toString(), app.getString(page.title) in list)
        }
        // The portrait window shows one pane: the list, and no page yet.
        assertTrue(list.toString(), app.getString(R.string.general_show_advanced_settings) !in list)

        click(activity, tag = "settings-rail-General")
        val general = ScreenDump.texts(activity)
        println("General texts: $general")
        assertTrue(general.toString(), app.getString(R.string.general_show_advanced_settings) in general)
    }
}
