package com.k2.consolelauncher.feature.home.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.InputSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J14, the home's pause key: with one launchable app in the library, the start reaches the home
 * screen with the app's tile; with the tile focused, releasing the pause key
 * (InputSettings.keyCodeOpenPauseMenu's default, Start) opens the pause menu over the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class HomePauseKeyTest {

    @Test
    fun pauseKeyOnTheHomeOpensThePauseMenu() {
        val game = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val controller = HomeStart.toHome()
        val activity = controller.get()
        // The game's tile takes focus, as a pad's move onto it gives it.
        val tile = HomeStart.node(activity.window.decorView, "home-tile-content:com.example.game")!!
        tile.config[SemanticsActions.RequestFocus].action!!.invoke()
        repeat(5) { HomeStart.frame(activity) }
        HomeStart.holdsWithin(step = { HomeStart.frame(activity) }) {
            HomeStart.node(activity.window.decorView, "home-tile-content:com.example.game")?.config?.getOrNull(SemanticsProperties.Focused) == true
        }
        assertTrue(HomeStart.node(activity.window.decorView, "home-tile-content:com.example.game")!!.config[SemanticsProperties.Focused])
        assertFalse(HomeStart.hasTag(activity, "pauseDim"))

        val pauseKey = InputSettings().keyCodeOpenPauseMenu
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, pauseKey))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, pauseKey))
        repeat(10) { HomeStart.frame(activity) }
        HomeStart.holdsWithin(step = { HomeStart.frame(activity) }) { HomeStart.hasTag(activity, "pauseDim") }
        assertTrue("the pause key opens the pause menu", HomeStart.hasTag(activity, "pauseDim"))
        controller.pause().stop().destroy()
    }
}
