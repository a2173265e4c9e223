/*
 * Builds a tile menu with one root item and one "more" item inside a bare ComponentActivity, after
 * starting the app's Koin graph and loading settings. It then reads the clickable rows from the
 * window's Compose semantics tree to check three screens in turn: the root, the page that More
 * opens, and the root again after Back. Every helper drains the main looper before it reads or
 * after it clicks, so each assertion sees the composition settled after the previous step.
 * tearDown stops Koin so the next test can start its own graph.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.os.Looper
import android.view.View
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
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalClDialogsInline
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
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

/**
 * J18, the tile menu: the root lists the entity rows and a "More" row; More opens the more items
 * (save states, grid size, removal), not the root rows again, and Back returns to the root.
 */
@RunWith(RobolectricTestRunner::class)
class TileMenuTest {
    /**
     * Robolectric's application, used as the Android context for both FileKit and Koin.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // startKoin installs one global context, so without stopping it here the next test's
        // startKoin would fail because Koin is already started.
        stopKoin()
    }

    @Test
    fun moreRowOpensTheMoreItems() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // loadAll is a suspend call, so runBlocking waits for the settings to finish loading
        // before anything is composed.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val icon = ClIcons.toImageVector(ClIcon.InfoAlt)
        // The test expects the root to show the single menu item plus a More row for the non-empty
        // more list, and the destructive Remove entry only after More is opened.
        val options = ShortcutOptions(
            menuItems = listOf(OptionDialogData(icon, "Game info", {})),
            quickActions = emptyList(),
            more = listOf(OptionDialogData(icon, "Remove", {}, destructive = true)),
        )

        // setup() takes the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                        // With LocalClDialogsInline set to true, the rows are expected inside the
                        // activity's decor view, which is the only tree rowLabels searches.
                        CompositionLocalProvider(LocalClDialogsInline provides true) {
                            TileMenu(options, {}, null, null)
                        }
                    }
                }
            }
        }
        // Runs the queued main-looper work so the first composition has finished before the decor
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        assertEquals(listOf("Game info", "More"), rowLabels(root))

        click(root, "More")
        // Game info is absent after More, which is what sets the More page apart from the root;
        // Back is expected as that page's first row.
        assertEquals(listOf("Back", "Remove"), rowLabels(root))

        click(root, "Back")
        assertEquals(listOf("Game info", "More"), rowLabels(root))
    }

    /**
     * Returns the labels of the clickable nodes in tree order, taking each label as the first text
     * found under its node; a clickable node with no text is dropped by mapNotNull. For example,
     * the root yields ["Game info", "More"].
     */
    private fun rowLabels(root: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .mapNotNull { node -> texts(node).firstOrNull() }
    }

    private fun click(root: View, label: String) {
        // first throws when no clickable node contains the label, so a missing row fails the test
        // at this step rather than later.
        val row = nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
        // OnClick's action returns whether the click was handled, so asserting true catches a row
        // that refused the click; the looper drain afterwards lets recomposition finish.
        assertTrue(row.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the text of the node and of all its descendants, depth first; this is needed
     * because the tree is unmerged, so a row's label sits on a child rather than on the clickable
     * node itself.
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

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // Only Compose host views carry a semantics owner; every other view adds no nodes of its
        // own but is still searched for Compose hosts nested inside it.
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        // Recurses into each child, so Compose hosts at any depth below the decor view are found.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
