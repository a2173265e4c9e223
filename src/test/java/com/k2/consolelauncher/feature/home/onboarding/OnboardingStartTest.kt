package com.k2.consolelauncher.feature.home.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * J13: a first start (no stored onboarding progress) through [MainActivity] opens the setup wizard
 * on Welcome; its Continue button records Welcome as done and opens the home-style step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OnboardingStartTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun firstStartOpensTheWizardOnWelcomeAndLeadsOn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        System.setProperty("robolectric.createActivityContexts", "true")
        // The screen runs endless animations: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        HomeStart.startProviders()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle()
        HomeStart.holdsWithin { activity.getString(R.string.welcome_heading_1) in ScreenDump.texts(activity) }

        val welcome = ScreenDump.texts(activity)
        assertTrue(welcome.toString(), activity.getString(R.string.welcome_heading_1) in welcome)
        assertTrue(welcome.toString(), activity.getString(R.string.cd_step_position, 1, 3) in welcome)

        val label = activity.getString(R.string.onboarding_continue)
        val continueButton = composeRoots(activity.window.decorView).flatMap { clickables(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        continueButton.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // The step's content is laid out (and so composed) in a measure pass; run one as a frame would.
        composeRoots(activity.window.decorView).map { it.view }.forEach { view ->
            view.requestLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
        }
        settle()

        val next = ScreenDump.texts(activity)
        assertTrue(next.toString(), activity.getString(R.string.onboarding_home_title) in next)
        val progress = GlobalContext.get().get<OnboardingProgressStore>()
        assertEquals(OnboardingPageState.Completed, progress.getPageState(OnboardingSection.Welcome.key))
        controller.pause().stop().destroy()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
