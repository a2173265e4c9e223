package com.k2.consolelauncher.feature.home.presentation

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.SemanticsActions
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.ScreenDump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDisplayManager

/**
 * J07, the second screen: with the launcher at home on the built-in display and a game's tile focused
 * there, a display is connected and the launcher starts on it; that display has the Info role, so its
 * activity shows the info screen for the focused game, while the built-in display stays at home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class InfoDisplayTest {

    @Test
    fun theInfoDisplayShowsTheInfoScreenForTheGameFocusedOnTheMainDisplay() {
        val game = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val main = HomeStart.toHome().get()
        HomeStart.node(main.window.decorView, "home-tile-content:com.example.game")!!
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        repeat(5) { HomeStart.frame(main) }

        // The display is connected: the launcher starts itself on it (AutoDisplayLauncher), and the
        // start that it asks Android for is carried out.
        val external = ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var start: ShadowActivity.IntentForResult? = null
        HomeStart.waitUntil("the launcher's start on the new display", step = { HomeStart.frame(main) }) {
            start = generateSequence { app.nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == MainActivity::class.java.name }
            start != null
        }
        assertEquals(external, ActivityOptions.fromBundle(start!!.options).launchDisplayId)
        val info = Robolectric.buildActivity(MainActivity::class.java, start!!.intent, start!!.options).setup().get()
        HomeStart.waitUntil("the info screen of the focused game on the second display", seconds = 60, step = { HomeStart.frame(info); HomeStart.frame(main) }) {
            HomeStart.hasTag(info, "info-status-strip") && "com.example.game" in ScreenDump.texts(info)
        }
        assertTrue("the main display stays at home", HomeStart.hasTag(main, "homeThemeRoot"))
    }
}
