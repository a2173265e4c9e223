package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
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
 * J14 through its host: the home's pause-menu slot (PauseMenuHost from the application's graph) opens
 * the pause menu on the Friends page, with the real pause model. Back returns to the Overview, and Back there closes
 * the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class HomePauseMenuHostTest {

    @Test
    fun hostOpensFriendsAndBackClosesTheMenu() {
        var dismissed = false
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        ProvideReducedMotion(true) {
                            AppNavigatorContent(rememberAppNavigator(SharedScreen.Main)) {
                                GlobalContext.get().get<PauseMenuHost>().render { dismissed = true }
                            }
                        }
                    }
                }
            }
        }
        settle()
        assertTrue(tags(activity.window.decorView).toString(), "pauseCard:friends" in tags(activity.window.decorView))

        back(activity)
        val overview = tags(activity.window.decorView)
        assertTrue(overview.toString(), "pauseOverviewCard:Friends" in overview && "pauseCard:friends" !in overview)
        assertFalse(dismissed)
        back(activity)
        assertTrue(dismissed)
    }

    private fun back(activity: ComponentActivity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun tags(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.TestTag)?.let { out += it }
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += tags(view.getChildAt(i))
        return out
    }
}
