package com.k2.consolelauncher.feature.home.onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.ScreenDump
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** The setup wizard of a first start on [activity]: each page waited for, then left by its own button as a user taps it. */
internal class OnboardingWizard(private val activity: Activity) {
    private var shown = ""

    fun page(title: Int, seconds: Long = 30) {
        val text = activity.getString(title)
        HomeStart.waitUntil("the page $text alone on screen", seconds, step = { HomeStart.frame(activity) }) {
            ScreenDump.texts(activity).let { text in it && shown !in it }
        }
        shown = text
    }

    fun press(label: Int) {
        val text = activity.getString(label)
        composeRoots(activity.window.decorView).flatMap { clickables(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap(::clickables)

    companion object {
        /** Starts [MainActivity] with no stored onboarding progress: a first start. */
        fun start(): ActivityController<MainActivity> {
            // An hour-long silent track: the launcher's looping music never wraps within the test.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
            // The screen runs endless animations: frames come only as the clock moves.
            ShadowChoreographer.setPaused(true)
            HomeStart.startProviders()
            return Robolectric.buildActivity(MainActivity::class.java).setup()
        }
    }
}
