/*
 * Renders BackdropContent inside the app's feedback, theme, screen-state and layout providers on a
 * Robolectric activity. It then reads the window's semantics to check two things: the title passed
 * in appears as text, and the settings button's click reaches the top view's callback. The steps
 * must run in this order: FileKit and Koin start, settings load, the content is set, the main
 * looper is advanced, and only then are the semantics read.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.domain.BackdropHub
import com.k2.consolelauncher.feature.home.domain.BackdropShade
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J04, the Backdrop home: a focused shortcut without title art shows its title as text, and the
 * top bar's settings button runs the top view's settings action.
 */
@RunWith(RobolectricTestRunner::class)
class BackdropContentTest {
    /**
     * The Robolectric application; FileKit and Koin start on it, and the settings button's label
     * is read from its resources.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * startKoin fails while a Koin context is already running, so the context this test starts is
     * stopped here, even when the test fails.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun titleTextAndSettingsButton() {
        // While the choreographer is paused, frames are produced only when the looper clock moves,
        // so the idleFor loop below decides when composition and drawing happen.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Blocks until settings are loaded, so the content composes with them already in place.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // Counts calls of the settings callback; the click below must raise it from 0 to exactly
        // 1.
        var settingsPressed = 0
        val state = TopViewState(time = "12:34", batteryPercent = 57, onSettingsPressed = { settingsPressed++ })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    CompositionLocalProvider(LocalScreenState provides ScreenState()) {
                        ProvideClLayout {
                            BackdropContent(
                                state.onSettingsPressed, state, true, DockState(), "Celeste", null, BackdropHub.EMPTY,
                                {}, {}, { _, _ -> }, Modifier, PaddingValues(), "celeste", true, BackdropShade.Full, 0.5f,
                            )
                        }
                    }
                }
            }
        }
        // Ten steps of 50 ms move the main looper clock on by 500 ms, running the composition,
        // layout and frames that come due in that time.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val all = nodes(activity.window.decorView)
        // Unmerged nodes keep their own Text, so each text node's strings appear here rather than
        // folded into a parent; the list doubles as the failure message.
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Celeste" in texts)

        // The button is found by a content description containing this string, and its OnClick
        // action is invoked directly rather than through a touch; first throws if no node matches.
        val settingsLabel = app.getString(com.k2.consolelauncher.R.string.dock_cl_settings)
        all.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(settingsLabel) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, settingsPressed)
    }

    /**
     * Collects the semantics nodes of every Compose root under view, depth first and parents
     * before children, recursing into child views so roots nested in the decor view are found.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
