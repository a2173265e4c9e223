package com.k2.consolelauncher.feature.home.onboarding

import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J13: a first start (no stored onboarding progress) on a one-screen device through [MainActivity] walks
 * the setup wizard page by page, each left by its own button, to the home screen; a restart opens the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OnboardingStartTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun firstStartWalksEveryPageToTheHomeAndARestartOpensIt() {
        val controller = OnboardingWizard.start()
        val activity = controller.get()
        val wizard = OnboardingWizard(activity)
        val page = { title: Int -> wizard.page(title) }
        val press = wizard::press

        page(R.string.welcome_heading_1); press(R.string.onboarding_continue)
        page(R.string.master_settings_title_updates_more); press(R.string.onboarding_continue)
        page(R.string.onboarding_permissions_title); press(R.string.onboarding_continue)
        page(R.string.onboarding_home_title); press(R.string.theme_canvas); press(R.string.onboarding_home_button)
        // TV and streaming puts the Android games folder on the home (with Games and no folder the home stays empty,
        // and an empty home with no flow stored starts the wizard again: the default shortcuts resource is empty).
        page(R.string.onboarding_wizard_features_title); press(R.string.onboarding_feature_iptv_title); press(R.string.onboarding_continue)
        // With no folder the folders page shows no Continue button: the controller's A goes on. Robolectric skips
        // the view root's part of a key press (out of touch mode, an unhandled D-pad key focuses the content).
        page(R.string.onboarding_folders_title)
        controller.windowFocusChanged(true)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activity.window.decorView.restoreDefaultFocus()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BUTTON_A)) }
        page(R.string.onboarding_platforms_skipped_title); press(R.string.onboarding_continue)
        page(R.string.onboarding_discord_title); press(R.string.onboarding_skip)
        page(R.string.startup_queued)
        HomeStart.waitUntil("the home after the wizard", seconds = 60, step = { HomeStart.frame(activity) }) { HomeStart.hasTag(activity, "homeThemeRoot") }

        // Every page is settled, and a restart opens the home, not the wizard.
        val progress = GlobalContext.get().get<OnboardingProgressStore>()
        val settled = setOf(OnboardingPageState.Completed, OnboardingPageState.Skipped)
        assertEquals(emptyList<OnboardingSection>(), OnboardingSection.entries.filter { !it.catchUp && progress.getPageState(it.key) !in settled })
        controller.pause().stop().destroy()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HomeStart.waitUntil("the home after a restart", seconds = 60, step = { HomeStart.frame(restarted) }) { HomeStart.hasTag(restarted, "homeThemeRoot") }
        assertFalse(activity.getString(R.string.welcome_heading_1) in ScreenDump.texts(restarted))
    }
}
