/*
 * Composes one LaunchableSurface tile inside the app's navigator and feeds it the callbacks made
 * by buildShortcutCallbacks. Any dialog the tile asks for lands in a Compose state that the test
 * reads back. The test focuses the tile, sends a Y press and release, and expects the Options
 * dialog. It then clicks More and Adjust grid size and expects the Resize dialog. Texts and clicks
 * are found by walking the semantics of every window root in the process, since dialogs are
 * windows of their own.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalClDialogsInline
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.buildShortcutCallbacks
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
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
 * J18, a tile's options: Y on a home tile opens its tile menu (the registry's rows), and the
 * "Adjust grid size" row under More opens the Resize dialog for that tile.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchableSurfaceTest {
    /**
     * The Robolectric application, used as the context for FileKit and for Koin.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the graph started inside the test, so the next test can start its own.
        stopKoin()
    }

    @Test
    fun yOpensTheTileMenuAndGridSizeOpensResize() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val entity = AppEntity("app_game", "com.example.game")
        // On home, so the tile is resizable and the grid-size row is offered.
        koin.get<HomeShortcutsRepository>().addShortcut(entity.id, true)
        // The tile's view state. Its id and entity match the shortcut added to Home above, and
        // Tile is its view type.
        val state = ShortcutViewState(
            entity.id, entity, "Game", "game", ShortcutImageState.AddButton, null,
            ShortcutViewType.Tile, ShortcutDisplayMetadata(0L, false, ""),
        )
        val data = ShortcutData(entity, AppMetadata(), ShortcutRuntimeInfo("Game"))
        // Holds the dialog the tile asked for. The callback writes into it, and the surface is
        // handed its value, so a change recomposes the tile with the new dialog.
        val dialog = mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None)
        // Attached to the tile, so that focus and with it the key events reach the surface.
        val focus = FocusRequester()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                        // LocalClDialogsInline is provided as true, along with a new
                        // RunningGamesUi, for everything composed inside.
                        CompositionLocalProvider(LocalClDialogsInline provides true, LocalRunningGames provides RunningGamesUi()) {
                            // Only the lambda that receives a dialog state is wired, and it stores
                            // that state in dialog. pendingRequest is null.
                            val callbacks = buildShortcutCallbacks(state, data, true, false, null, {}, { dialog.value = it }, {}, pendingRequest = null)
                            LaunchableSurface(state, callbacks, dialog.value, data, Modifier.focusRequester(focus).size(120.dp), onFocusedChange = {}) {
                                Text("Game")
                            }
                        }
                    }
                }
            }
        }
        // The first idle composes the tile. Focus is requested only after that, and the second
        // idle applies it before any key is sent.
        shadowOf(Looper.getMainLooper()).idle()
        focus.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()

        // Both the down and the up event of Y are sent, as a full button press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y))
        shadowOf(Looper.getMainLooper()).idle()
        // The Y press asked for the Options dialog of this tile's id.
        assertEquals(ShortcutDialogState.Options(entity.id), dialog.value)
        // App info is one of the rows the options menu shows.
        assertTrue(texts().toString(), "App info" in texts())

        click("More")
        click("Adjust grid size")
        assertEquals(ShortcutDialogState.Resize(entity.id), dialog.value)
        assertTrue(texts().toString(), "Resize tile" in texts())
    }

    private fun click(label: String) {
        // The menu is composed inside the tile's own clickable surface: take the innermost clickable
        // node that holds the label (no clickable descendant of it holds the label too).
        val holders = roots().flatMap(::nodes).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
        // Of those, takes the first that has no other holder beneath it. For example, if both the
        // tile surface and the More row hold More, the row is chosen, since the surface is its
        // ancestor.
        val row = holders.first { h -> holders.none { it !== h && isAncestor(h, it) } }
        // The OnClick action returns a Boolean, and a refused click fails here.
        assertTrue(row.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * a is an ancestor when any node on b's parent chain has a's semantics id. The walk starts at
     * b's parent, so a node is never its own ancestor.
     */
    private fun isAncestor(a: SemanticsNode, b: SemanticsNode): Boolean {
        var p = b.parent
        while (p != null) {
            if (p.id == a.id) return true
            p = p.parent
        }
        return false
    }

    /**
     * All texts from every node of every window, which gives a failing assertion everything on
     * screen.
     */
    private fun texts(): List<String> = roots().flatMap(::nodes).flatMap { texts(it) }

    /**
     * Gathers the Text strings of node and its whole subtree, so a clickable row counts as holding
     * a label when any child shows it.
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

    /** Every window's root view: dialogs are windows of their own. */
    private fun roots(): List<View> {
        // WindowManagerGlobal is a hidden framework class, reached by reflection, that keeps the
        // root views of all windows in the process.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        // Each view-root name is turned into its root view, one per window, dialogs included.
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    /**
     * Collects semantics nodes depth first from every Compose root under view. A ViewRootForTest
     * adds its unmerged tree, and a ViewGroup's children are searched in turn.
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
