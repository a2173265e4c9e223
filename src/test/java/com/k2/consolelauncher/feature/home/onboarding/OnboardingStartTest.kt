package com.k2.consolelauncher.feature.home.onboarding

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * J13: a first start (no stored onboarding progress) through [MainActivity] opens the setup wizard
 * on Welcome, on the first of its three pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OnboardingStartTest {

    @Test
    fun firstStartOpensTheWizardOnWelcome() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        System.setProperty("robolectric.createActivityContexts", "true")
        // The screen runs endless animations: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle()

        val welcome = ScreenDump.texts(activity)
        assertTrue(welcome.toString(), activity.getString(R.string.welcome_heading_1) in welcome)
        assertTrue(welcome.toString(), activity.getString(R.string.cd_step_position, 1, 3) in welcome)

        controller.pause().stop().destroy()
    }

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
