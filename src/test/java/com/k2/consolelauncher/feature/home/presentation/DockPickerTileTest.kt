/*
 * Drives the home's dock-button picker for the YOUTUBE button on a bare Robolectric activity, with
 * LocalEntitlements set to paid or unpaid, and reads the outcome back from the Koin graph that
 * ConsoleLauncherApplication starts. clickYoutubeTile composes the picker, runs the paused main
 * looper, finds the glyph by its test tag through nodes and calls its click action directly. Each
 * test then compares SettingsRepository.homeFlow's dock buttons and AppState.upgradePromptVisible.
 * tearDown stops Koin after every test.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.feedbackProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J06, dock-button picker: the home's picker tile (HomeDockViewSelector) adds a dock button for a
 * paid user and shows the upgrade prompt instead for one who isn't paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DockPickerTileTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun unpaidUserGetsTheUpgradePrompt() {
        val koin = GlobalContext.get()
        // The dock list is captured before the click so that the unpaid case proves the whole list
        // is unchanged, not just that YOUTUBE is missing.
        val before = koin.get<SettingsRepository>().homeFlow.value.dockButtons
        clickYoutubeTile(paid = false)
        assertTrue(koin.get<AppState>().upgradePromptVisible.value)
        assertEquals(before, koin.get<SettingsRepository>().homeFlow.value.dockButtons)
    }

    @Test
    fun paidUserTogglesTheButtonIntoTheDock() {
        val koin = GlobalContext.get()
        // This is a precondition: if the default dock already held YOUTUBE, the later assertion
        // would pass without the click doing anything.
        assertFalse(DockId.YOUTUBE in koin.get<SettingsRepository>().homeFlow.value.dockButtons)
        clickYoutubeTile(paid = true)
        assertTrue(DockId.YOUTUBE in koin.get<SettingsRepository>().homeFlow.value.dockButtons)
        assertFalse(koin.get<AppState>().upgradePromptVisible.value)
    }

    private fun clickYoutubeTile(paid: Boolean) {
        // With the choreographer paused, frames advance only when the test idles the main looper,
        // so the idle steps decide when composition runs.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // first throws if buildButtons yields no YOUTUBE button, which fails the test before
        // anything is composed.
        val button = DockButton.buildButtons(activity).first { it.type == DockId.YOUTUBE }
        activity.setContent {
            CompositionLocalProvider(LocalEntitlements provides EntitlementsSettings(paid), *feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    HomeDockViewSelector().select(button)
                }
            }
        }
        // Ten steps of 50 ms advance the looper's clock by 500 ms in all, so composition and
        // semantics settle before the glyph is looked up.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The tag is "dock-picker-glyph-" followed by the DockId name, here YOUTUBE.
        val glyph = nodes(activity.window.decorView).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == "dock-picker-glyph-YOUTUBE"
        }
        // Calling the OnClick action directly skips touch hit-testing; the !! throws if the node's
        // action has no lambda.
        glyph.config[SemanticsActions.OnClick].action!!.invoke()
        // This second idle lets the click's effects reach the settings flow and the prompt state
        // before the caller asserts.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /**
     * Walks the view tree depth first; for each Compose root it adds every node of the unmerged
     * semantics tree, so a tag on a child stays its own node, and then it recurses into child
     * views.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
