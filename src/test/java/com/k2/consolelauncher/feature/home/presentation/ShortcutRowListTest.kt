/*
 * Two checks on the home row. The first composes ShortcutRowList in a Robolectric activity under
 * the launcher's feedback providers, navigator, theme and running-games provider, then reads the
 * tile order from the semantics tree by each "rowTile:" tag's left edge. The second calls moveTile
 * directly with a state holding the row's items and a callback that records every order it writes.
 * Both tests initialise FileKit and start Koin on appModule, and tearDown stops Koin so the next
 * test can start it again. The row is given c, a, b, so getting that order back shows it keeps its
 * input order rather than sorting.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NoSoundEffects
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutListType
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.shortcuts.presentation.ProvideRunningGames
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import com.k2.consolelauncher.feature.home.presentation.browse.ListBrowseItems
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J04, the home row: ShortcutRowList lays the home shortcuts out left to right in their order, and
 * a key move swaps a tile with its neighbour but never past a suspended (running) game.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutRowListTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowShowsHomeShortcutsInOrder() {
        // FileKit is set up by hand with the application before Koin resolves appModule.
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded blocking so they are in place before the row composes.
        runBlocking { koin.get<SettingsRepository>().loadAll() }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The feedback providers array is spread into the same provider call as the navigator,
            // so the row sees all of them.
            CompositionLocalProvider(*feedbackProviders(), LocalAppNavigator provides AppNavigator(SharedScreen.Main)) {
                ConsoleLauncherTheme(false, false) {
                    ProvideRunningGames {
                    // Tiles go in as c, a, b, out of alphabetical order on purpose, with no icons
                    // and zero padding.
                    ShortcutRowList(
                        rowIds = listOf(tile("c"), tile("a"), tile("b")),
                        rowIcons = emptyList(),
                        edge = ShortcutLocation.Home,
                        modifier = Modifier,
                        rowLayout = ShortcutRowLayout(PaddingValues(0.dp), 8.dp),
                        rowTileSizes = RowTileSizes(120.dp, 100.dp, 10.dp),
                        restoreFocus = false,
                    )
                    }
                }
            }
        }
        // Idle so composition and layout finish before bounds are read from the semantics tree.
        shadowOf(Looper.getMainLooper()).idle()

        // distinctBy keeps the first node found for each rowTile tag. Sorting by the left bound in
        // root coordinates turns layout into order: for example, tags at lefts 0, 10 and 20 for c,
        // a and b yield c, a, b.
        val tiles = nodes(activity.window.decorView)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.TestTag)?.takeIf { it.startsWith("rowTile:") }?.let { it to node.boundsInRoot.left } }
            .distinctBy { it.first }
            .sortedBy { it.second }
            .map { it.first.removePrefix("rowTile:") }
        assertEquals(listOf("c", "a", "b"), tiles)
    }

    @Test
    fun keyMoveSwapsNeighboursButNotPastASuspendedGame() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        val orders = ArrayList<List<String>>()
        // The state holds the running game flagged suspended at index 0, followed by "a" and "b".
        val items = mutableStateOf<BrowseItems>(ListBrowseItems(listOf(tile("run").copy(suspended = true), tile("a"), tile("b")), emptyList()))

        // Each call gets a fresh session, scope, grid state and focus requester, and only index
        // and backward vary. The permission lambda always returns true, and each committed order
        // is appended to orders as raw id strings.
        fun move(index: Int, backward: Boolean) = moveTile(
            ShortcutListSession(), { true }, { order -> orders += order.map(ShortcutId::value) }, MainScope(), items,
            koin.get<Vibrate>(), View(app), NoSoundEffects, mutableStateOf(0L), RowAnchor.Start, LazyGridState(),
            ShortcutListType.Row, null, Density(1f), tween(), 0.dp, 0.dp, FocusRequester(), index, backward,
        )
        // "a" can't step left past the running game; stepping right swaps it with "b".
        move(1, true)
        move(1, false)

        // A single recorded order is expected. The backward move from index 1 writes nothing, and
        // the forward move swaps a and b while "run" stays first.
        assertEquals(listOf(listOf("run", "b", "a")), orders)
    }

    /**
     * Same minimal tile as elsewhere: id, title and normalised title all equal id, on package
     * "pkg.<id>".
     */
    private fun tile(id: String) = ShortcutViewState(
        id = id,
        entity = AppEntity(id, "pkg.$id"),
        title = id,
        normalizedTitle = id,
        imageState = ShortcutImageState.AddButton,
        badgeState = null,
        viewType = ShortcutViewType.Tile,
        metadata = ShortcutDisplayMetadata(0L, false, ""),
    )

    /**
     * Collects every unmerged semantics node under a view. A Compose root contributes its whole
     * tree, walked depth-first, and a ViewGroup recurses into each child view, so Compose content
     * nested anywhere in the hierarchy is found.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // The unmerged root keeps each tile's own TestTag on its own node instead of merging it
        // into a parent.
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
