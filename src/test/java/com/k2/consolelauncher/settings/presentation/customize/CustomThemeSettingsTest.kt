/*
 * Renders CustomThemeSettings alone in a plain ComponentActivity, with Koin started by hand from
 * appModule instead of by an application class. It stores a primary colour and finds the clickable
 * semantics node whose subtree text contains "Seed colours". It invokes that node's click action.
 * Then it checks that the stored secondary and tertiary equal deriveSecondaryColor and
 * deriveTertiaryColor of the primary. Two private helpers walk the semantics tree: nodes flattens
 * every node under each Compose root in a view hierarchy, and texts gathers the text of one node
 * and its descendants.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.os.Looper
import android.view.View
import com.k2.consolelauncher.HomeStart
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.deriveSecondaryColor
import com.k2.consolelauncher.ui.theme.deriveTertiaryColor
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
 * J36, the custom colours pane: through the app's graph, the "Seed colours" row writes the
 * secondary and tertiary seeds derived from the stored primary colour.
 */
@RunWith(RobolectricTestRunner::class)
class CustomThemeSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the graph started in the test, so the next startKoin does not find one running.
        stopKoin()
    }

    @Test
    fun seedColoursRowDerivesSecondaryAndTertiary() {
        // With the choreographer paused, frame callbacks run only as the looper's clock is moved
        // on by idleFor.
        ShadowChoreographer.setPaused(true)
        // FileKit gets the context before the graph's settings are loaded.
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        val settings = koin.get<SettingsRepository>()
        // loadAll is a suspend call; runBlocking waits for it before the primary is written.
        runBlocking { settings.loadAll() }
        // toInt keeps the low 32 bits, so the ARGB value with alpha FF becomes a negative Int, the
        // form the custom theme stores.
        val primary = 0xFF0B6E99.toInt()
        settings.updateAppearance { it.copy(customTheme = it.customTheme.copy(primary = primary)) }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The pane runs under the feedback locals, the theme and the layout provider, as it
            // would inside the app.
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) { ProvideClLayout { CustomThemeSettings() } }
            }
        }
        val root = activity.window.decorView
        var row: SemanticsNode? = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        HomeStart.holdsWithin(step = { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            // On the unmerged tree the label text sits on child nodes, so the row is matched by
            // its OnClick action plus the text of its whole subtree.
            row = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && "Seed colours" in texts(it) }
            row != null
        }
        // On failure, the message lists every distinct text on screen.
        assertTrue(nodes(root).flatMap { texts(it) }.distinct().toString(), row != null)
        // The click action returns whether it was handled, and that result must be true.
        assertTrue(row!!.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val custom = settings.appearanceFlow.value.customTheme
        // Both sides are compared as ARGB Ints, since the stored theme holds Ints.
        assertEquals(deriveSecondaryColor(Color(primary)).toArgb(), custom.secondary)
        assertEquals(deriveTertiaryColor(Color(primary)).toArgb(), custom.tertiary)
    }

    /**
     * Depth-first: a node's own text comes before its children's.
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
     * Recurses through the view tree; a ViewRootForTest contributes its unmerged semantics tree,
     * and a ViewGroup's children are searched as well, so a Compose root nested anywhere under the
     * decor view is found.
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
