/*
 * Drives a whole first start under Robolectric: a launchable game is registered and a second
 * display connected, then the setup wizard is walked page by page on the main activity. The
 * launcher's own start on the second display is caught and built as a second MainActivity. Both
 * activities are then rendered together until the game's home tile appears; once that tile is
 * focused, the game shows up on the info screen.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.DeviceFacts
import com.k2.consolelauncher.feature.home.onboarding.OnboardingWizard
import org.junit.Assert.assertEquals
import org.junit.Before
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
 * J07 on a first start: with a second display already connected, the launcher starts itself on it (the Info role)
 * while the setup wizard runs on the built-in display; once the wizard has ended at home, that display leaves its
 * loading picture for the info screen of the game focused at home. The start has set the device's facts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class InfoDisplayFirstStartTest {
    /**
     * Runs before the test, ahead of the wizard's start and any activity it causes.
     */
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun afterTheWizardTheInfoDisplayShowsTheGameFocusedAtHome() {
        // The game gets a MAIN/LAUNCHER filter so it is listed as an installed app; its package
        // name is the suffix of the home tile's test tag looked up later.
        val game = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The display is added before the wizard starts, so it is already connected on this first
        // start.
        ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        val controller = OnboardingWizard.start()
        val main = controller.get()
        // The wizard's pages as OnboardingStartTest leaves them (TV and streaming, no folder); the launcher has
        // started itself on the second display meanwhile.
        val wizard = OnboardingWizard(main)
        // The launcher's start on the second display is awaited after the first page, while the
        // wizard keeps running.
        wizard.page(R.string.welcome_heading_1); wizard.press(R.string.onboarding_continue)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var start: ShadowActivity.IntentForResult? = null
        // Each check drains queued activity starts until one targets MainActivity; any other start
        // taken from the queue on the way is dropped.
        HomeStart.waitUntil("the launcher's start on the second display", step = { HomeStart.frame(main) }) {
            start = generateSequence { app.nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == MainActivity::class.java.name }
            start != null
        }
        // Building the activity from the caught intent and options gives it the launch settings
        // the launcher asked for; setup() brings it up to resumed.
        val info = Robolectric.buildActivity(MainActivity::class.java, start!!.intent, start!!.options).setup().get()

        // The theme and feature choices made here shape the home that the rest of the test waits
        // for.
        with(wizard) {
            page(R.string.master_settings_title_updates_more); press(R.string.onboarding_continue)
            page(R.string.onboarding_permissions_title); press(R.string.onboarding_continue)
            page(R.string.onboarding_home_title); press(R.string.theme_canvas); press(R.string.onboarding_home_button)
            page(R.string.onboarding_wizard_features_title); press(R.string.onboarding_feature_iptv_title); press(R.string.onboarding_continue)
            page(R.string.onboarding_folders_title)
            // The folders page is passed with the gamepad's A key instead of a tap. The window
            // needs focus and must leave touch mode before default focus is restored, because in
            // touch mode a view that is not focusable in touch mode cannot take focus, and the key
            // would then reach no control.
            controller.windowFocusChanged(true)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
            main.window.decorView.restoreDefaultFocus()
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BUTTON_A)) }
            // Pressing A on the folders page leads to the page saying platforms were skipped.
            page(R.string.onboarding_platforms_skipped_title); press(R.string.onboarding_continue)
            page(R.string.onboarding_discord_title); press(R.string.onboarding_skip)
            page(R.string.startup_queued)
        }
        // Both activities are rendered on every step, since the info display only changes as the
        // main display's state moves on.
        val frames = { HomeStart.frame(main); HomeStart.frame(info) }
        HomeStart.waitUntil("the game's tile at home after the wizard", seconds = 60, step = frames) {
            HomeStart.node(main.window.decorView, "home-tile-content:com.example.game") != null
        }
        // Focus is given through the tile's semantics RequestFocus action rather than through key
        // navigation.
        HomeStart.node(main.window.decorView, "home-tile-content:com.example.game")!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        HomeStart.waitUntil("the info screen of the focused game on the second display", seconds = 60, step = frames) {
            HomeStart.hasTag(info, "info-status-strip") && "com.example.game" in ScreenDump.texts(info)
        }
        // The device model is checked only after the wizard and both screens have run.
        assertEquals(Build.MODEL, DeviceFacts.current.model)
    }
}
