package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J14, the home's pause key: inside ScreenContent (the screen's key handler and pause overlay), releasing
 * the pause key (InputSettings.keyCodeOpenPauseMenu's default, Start) on a focused element opens the
 * pause menu over the screen's content, with the application's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class HomePauseKeyTest {

    @Test
    fun pauseKeyOpensThePauseMenu() {
        ShadowChoreographer.setPaused(true)
        val focus = FocusRequester()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        AppNavigatorContent(rememberAppNavigator(SharedScreen.Main)) {
                            ScreenContent(ScreenState(), GlobalContext.get().get(), Modifier) {
                                Box(Modifier.size(100.dp).focusRequester(focus).focusable())
                            }
                        }
                    }
                }
            }
        }
        settle()
        focus.requestFocus()
        settle()
        assertFalse(hasTag(activity.window.decorView, "pauseDim"))

        val pauseKey = InputSettings().keyCodeOpenPauseMenu
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, pauseKey))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, pauseKey))
        settle()
        assertTrue("the pause key opens the pause menu", hasTag(activity.window.decorView, "pauseDim"))
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun hasTag(view: View, tag: String): Boolean {
        fun inNode(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.TestTag) == tag || node.children.any { inNode(it) }
        if (view is ViewRootForTest && inNode(view.semanticsOwner.unmergedRootSemanticsNode)) return true
        return view is ViewGroup && (0 until view.childCount).any { hasTag(view.getChildAt(it), tag) }
    }
}
