/*
 * Checks RegionOrderPane inside a bare ComponentActivity, with a Koin graph built from appModule
 * by the test itself rather than by the application class. The main looper is driven by hand: with
 * the choreographer paused, each idle call advances 100 ms and runs the frames in that span. As a
 * result, every key press and recomposition has finished before an assertion reads the library
 * settings flow. Semantics nodes are found by walking each Compose root under the decor view.
 * tearDown stops Koin so the next test can start its own graph.
 */
package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.k2.consolelauncher.HomeStart
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.settings.presentation.pages.RegionOrderPane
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

/**
 * The region priority pane (scraping settings) through the app's graph: A lifts the first region,
 * Down moves it and saves the order, B puts the lifted row back and restores the order it had.
 */
@RunWith(RobolectricTestRunner::class)
class RegionOrderPaneTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun keysMoveTheFirstRegionAndCancelRestoresIt() {
        // While paused, the choreographer produces frames only as the looper clock advances, and
        // idle advances it.
        ShadowChoreographer.setPaused(true)
        // FileKit is given the application before any settings file is read through the graph.
        FileKit.manualFileKitCoreInitialization(app)
        // The graph is started here, not by an application class, which is why tearDown has to
        // stop it.
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        val settings = koin.get<SettingsRepository>()
        runBlocking { settings.loadAll() }
        // The baseline is taken as effectiveOrder; after the move, the stored order itself is
        // compared.
        val start = settings.libraryFlow.value.regionPriority.effectiveOrder()

        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) { ProvideClLayout { RegionOrderPane() } }
            }
        }
        val root = activity.window.decorView
        var row: SemanticsNode? = null
        idle()
        // Polls until the first row's test tag appears, sleeping 20 ms between frames so that work
        // on other threads can land.
        HomeStart.holdsWithin(step = { Thread.sleep(20); idle() }) {
            row = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "reorder-row-0" }
            row != null
        }
        // If the row never appeared, the failure message lists every distinct text on screen.
        assertTrue(nodes(root).flatMap { texts(it) }.distinct().toString(), row != null)
        // Focuses the row so the key events below reach its handlers; the action returns true when
        // focus was taken.
        assertTrue(row!!.config[SemanticsActions.RequestFocus].action!!.invoke())
        idle()

        key(KeyEvent.KEYCODE_BUTTON_A)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        val moved = settings.libraryFlow.value.regionPriority.order
        // With a start order of [a, b, c, d], lifting a and pressing Down stores [b, a, c, d]: the
        // first two regions swap and the rest keep their places.
        assertEquals(listOf(start[1], start[0]) + start.drop(2), moved)

        key(KeyEvent.KEYCODE_BUTTON_B)
        // B cancels the lift, so the saved order must be back at the baseline.
        assertEquals(start, settings.libraryFlow.value.regionPriority.effectiveOrder())
    }

    /**
     * Sends a full press, down then up, idling after each half so the pane handles them as
     * separate events.
     */
    private fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
    }

    /**
     * Advances the main looper by 100 ms, running the tasks and paused-choreographer frames that
     * fall due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Collects every Text value depth-first under node; it is used only to describe the screen
     * when the row is missing.
     */
    private fun texts(node: SemanticsNode): List<String> {
        val out = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        walk(node)
        return out
    }

    /**
     * Walks the view tree and adds the unmerged semantics tree of each Compose root it meets. A
     * view that is both a root and a group contributes its own tree and its children's.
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
