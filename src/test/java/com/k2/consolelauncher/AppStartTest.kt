package com.k2.consolelauncher

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * J01, and the README's start command: starts the real [ConsoleLauncherApplication] and
 * [MainActivity], lets the first screen settle and the start reach the home screen (J03, J04), prints
 * the texts on it and writes a PNG of the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherStartsOnItsFirstScreen() {
        // The Application has started Koin with the app module.
        assertTrue(GlobalContext.getOrNull() != null)

        // Start past onboarding as the stored progress of a returning user says it is done: every
        // page and permission group completed, the catch-up flow resumed.
        val koin = GlobalContext.get()
        val progress = koin.get<OnboardingProgressStore>()
        OnboardingSection.entries.forEach { progress.savePageState(it.key, OnboardingPageState.Completed) }
        progress.completedPages = koin.get<OnboardingPermissionEntries>().all.map { it.id }.toSet()
        progress.flowKind = OnboardingFlowKind.CatchUp

        // Robolectric's media player knows no sources by itself: every one plays as a short silent track.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

        // An activity gets a display of its own (Activity.display, as on a device) only with this
        // Robolectric switch.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The screen runs endless animations: frames come only as the clock moves, not on each idle.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Let the first screen settle: run the main looper through two seconds of frames.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Startup hands over to the home screen once the library index is loaded: run frames (its
        // loading runs on background threads too) until the home theme's root is on screen.
        var frames = 0
        while (!hasTag(activity.window.decorView, "homeThemeRoot") && frames++ < 1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Let the home screen settle after the hand-over.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val texts = ScreenDump.texts(activity)
        println("First screen texts:")
        texts.forEach { println("  $it") }
        val png = ScreenDump.png(activity, File("target/start-screen.png"))
        println("First screen PNG: ${png.absolutePath}")

        assertTrue("the start reaches the home screen", hasTag(activity.window.decorView, "homeThemeRoot"))
        assertTrue(png.length() > 0)
        controller.pause().stop().destroy()
    }

    private fun hasTag(view: View, tag: String): Boolean {
        fun inNode(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.TestTag) == tag || node.children.any { inNode(it) }
        if (view is ViewRootForTest && inNode(view.semanticsOwner.unmergedRootSemanticsNode)) return true
        return view is ViewGroup && (0 until view.childCount).any { hasTag(view.getChildAt(it), tag) }
    }
}
