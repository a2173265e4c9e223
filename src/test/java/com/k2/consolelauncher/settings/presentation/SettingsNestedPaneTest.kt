package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J31, nested panes: on the Sound page the Sounds row opens its nested pane through the route,
 * and the pane (which scrolls itself) shows its rows instead of failing to measure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SettingsNestedPaneTest {

    @Test
    fun soundsRowOpensTheSoundsPane() {
        val activity = openSettingsPage("Sound")
        val resetAll = activity.getString(SettingsCatalog.Audio.resetAllSounds.title)
        assertTrue(resetAll !in ScreenDump.texts(activity))

        click(activity, text = activity.getString(SettingsCatalog.Audio.sounds.title))
        val pane = ScreenDump.texts(activity)
        assertTrue(pane.toString(), resetAll in pane)
    }
}
