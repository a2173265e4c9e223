/*
 * Two Robolectric tests drive ShortcutGroups against a MainScreenViewModel built from fakes. One
 * fake is a ResumeTiles object that reports one suspended game, id b, and records resume or close
 * calls. The other is HomeGateway, which answers library lookups with tiles made by tile. The
 * first test composes only the row's remember helpers and starts no Koin. The second starts the
 * app's Koin graph, composes the menu under ConsoleLauncherTheme and the app navigator, then
 * clicks Close through its semantics action. tearDown stops Koin after each test.
 */
package unnamed

import android.os.Looper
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
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.play.presentation.ResumeTileUi
import com.k2.consolelauncher.play.presentation.ResumeTiles
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J04, the home row: a suspended game leads the row once, marked suspended, and launching it
 * through the row navigator resumes it.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutGroupsTest {
    @Test
    fun suspendedGameLeadsRowAndResumes() {
        // Collects every package name passed to resume, so the test sees both whether the game was
        // resumed and with what.
        val resumed = mutableListOf<String>()
        val resumeTiles = object : ResumeTiles {
            // One resume tile, for b. changes never emits, and current reads the same flow's
            // value.
            override val tiles = MutableStateFlow(listOf(ResumeTileUi("b", "B", null, "pc")))
            override val changes = emptyFlow<Unit>()
            override fun current() = tiles.value
            override fun resume(packageName: String) { resumed += packageName }
            override suspend fun close(packageName: String) = Result.success(Unit)
        }
        // Built directly, without Koin, from the stub gateway and the fake resume tiles.
        val model = MainScreenViewModel(HomeGateway(), resumeTiles)
        // Both are assigned inside the composition, so reading them before the looper idles would
        // throw UninitializedPropertyAccessException.
        lateinit var row: List<ShortcutViewState>
        lateinit var navigator: Navigator
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The input order is a, b, c, with b in the middle so that its move to the front can
            // be seen.
            row = ShortcutGroups.rememberRowViewStates(listOf(tile("a"), tile("b"), tile("c")), model)
            navigator = ShortcutGroups.rememberRowNavigator(model)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // b moves to the front marked suspended and a and c keep their order. The list still has
        // three entries, so b appears only once.
        assertEquals(listOf("b" to true, "a" to false, "c" to false), row.map { it.id to it.suspended })
        // Opening b reaches the fake's resume with b, not with the tile's package pkg.b.
        navigator.onOpen(ShortcutId.of("b"))
        assertEquals(listOf("b"), resumed)
    }

    /**
     * Runs after both tests; only the second one started a graph.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** A suspended tile's menu: Close closes its game through the view model and closes the menu. */
    @Test
    fun menuCloseClosesSuspendedGame() {
        // FileKit is initialised with the test application before the app's Koin graph starts.
        val app = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded synchronously, so the repository holds them before anything is
        // composed.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val closed = mutableListOf<String>()
        // resume does nothing here, while close records the package and reports success.
        val resumeTiles = object : ResumeTiles {
            override val tiles = MutableStateFlow(listOf(ResumeTileUi("b", "B", null, "pc")))
            override val changes = emptyFlow<Unit>()
            override fun current() = tiles.value
            override fun resume(packageName: String) {}
            override suspend fun close(packageName: String): Result<Unit> {
                closed += packageName
                return Result.success(Unit)
            }
        }
        val model = MainScreenViewModel(HomeGateway(), resumeTiles)
        var menuClosed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The menu sits under the feedback providers, the theme and a navigator opened on
            // SharedScreen.Main, with LocalClDialogsInline provided as true. The test then
            // searches only the activity's decor view for its nodes.
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                        CompositionLocalProvider(LocalClDialogsInline provides true) {
                            // The fourth argument sets menuClosed, and the third is a no-op the
                            // test never checks.
                            ShortcutGroups.Menu(tile("b"), ShortcutGroups.rememberRowNavigator(model), {}, { menuClosed = true })
                        }
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Picks the first clickable node in pre-order whose own subtree holds the text Close. In
        // the unmerged tree the label can sit on a child of the clickable node.
        val close = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Close" } == true }
        }
        // The click action is invoked directly rather than by touch. The looper is then idled so
        // work it posted to the main thread runs before the assertions.
        close.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // close received b exactly once, and the menu's dismiss callback ran.
        assertEquals(listOf("b"), closed)
        assertEquals(true, menuClosed)
    }

    /**
     * Pre-order flattening: the node itself, then each child's subtree in turn.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Gathers the semantics nodes of every compose root in the view tree, searching the child
     * views of each ViewGroup too.
     */
    private fun nodes(view: android.view.View): List<SemanticsNode> =
        (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())

    /**
     * A minimal tile whose entity package is pkg. followed by the id. It feeds both the row input
     * and the gateway's library lookups.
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

    /** The main-screen gateway: library tiles for the suspended ids, an empty home otherwise. */
    private inner class HomeGateway : MainScreenGateway {
        // HomeGateway is an inner class so it can call the test's tile. The shortcut index is
        // reported as not empty.
        override suspend fun isShortcutIndexEmpty() = false
        // Emits once a map from each requested id to a tile built from that id's value.
        override fun libraryTiles(ids: Set<ShortcutId>) = flowOf(ids.associateWith<ShortcutId, Any?> { tile(it.value) })
        // Each call builds a new state flow holding a default HandheldUiState.
        override fun observeState() = MutableStateFlow(HandheldUiState())
        override fun refresh() {}
        // Returns a fresh, empty dock order, and the order mutators below discard their input.
        override fun getOrder() = ArrayList<DockButton>()
        override fun replaceOrder(ids: ArrayList<ShortcutId>) {}
        override fun saveHomeShortcuts(ids: ArrayList<ShortcutId>) {}
        override fun switchToManualOrder(ids: ArrayList<ShortcutId>) {}
        override fun resetOrder() {}
        override fun getHiddenIds() = emptySet<ShortcutId>()
        override fun clearHidden() {}
        // Returns Auto whatever the argument.
        override fun getSortType(baseTabsEmpty: Boolean): SortType = SortType.Auto
        override fun setSortAscending(ascending: Boolean) {}
    }
}
