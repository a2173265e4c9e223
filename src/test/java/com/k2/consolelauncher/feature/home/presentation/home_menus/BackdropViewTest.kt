/*
 * Drives BackdropView from a real MainScreenViewModel built over two fakes. The gateway's home
 * holds the Celeste and Inside tiles and resolves any requested library id to a tile titled Hades.
 * The resume source's tiles flow holds one entry with id hades. The test first checks that Hades
 * is titled with nothing focused, then focuses Inside through the model and checks its title. Each
 * check settles the main looper, waits through HomeStart.holdsWithin and then asserts, with the
 * window's texts as the failure message.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.play.presentation.ResumeTileUi
import com.k2.consolelauncher.play.presentation.ResumeTiles
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ProvideRunningGames
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * J04, the Backdrop home: with nothing focused the backdrop titles the first tile of its row, which
 * is a suspended game when one is running; focusing another tile retitles it.
 */
@RunWith(RobolectricTestRunner::class)
class BackdropViewTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the Koin context started by the test, so the next startKoin does not fail on one
     * already running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun titlesTheSuspendedLeaderThenTheFocusedTile() {
        // With the choreographer paused, frames come only from settle moving the looper clock.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // Fake resume source: tiles starts with the hades entry and is never changed, changes
        // never emits, resume and close do nothing, and close always returns success.
        val resumeTiles = object : ResumeTiles {
            override val tiles = MutableStateFlow(listOf(ResumeTileUi("hades", "Hades", null, "pc")))
            override val changes = emptyFlow<Unit>()
            override fun current() = emptyList<ResumeTileUi>()
            override fun resume(packageName: String) {}
            override suspend fun close(packageName: String) = Result.success(Unit)
        }
        // Neither home tile is titled Hades, so seeing that title shows that the row is led by the
        // running game and not by Celeste.
        val model = MainScreenViewModel(HomeGateway(listOf(tile("celeste", "Celeste"), tile("inside", "Inside"))), resumeTiles)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalAppNavigator provides AppNavigator(SharedScreen.Main), *feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    CompositionLocalProvider(LocalScreenState provides ScreenState()) {
                        ProvideClLayout { ProvideRunningGames { BackdropView(model) } }
                    }
                }
            }
        }
        // Lets the first composition and its frames run before any text is read.
        settle()
        HomeStart.holdsWithin { "Hades" in texts(activity) }
        // Repeats the check so that a failure reports every text on screen.
        assertTrue(texts(activity).toString(), "Hades" in texts(activity))

        // Focus changes through the model and not through input events, so the new title can only
        // appear by recomposing from model state.
        model.setFocusedShortcut("inside")
        settle()
        HomeStart.holdsWithin { "Inside" in texts(activity) }
        assertTrue(texts(activity).toString(), "Inside" in texts(activity))
    }

    /**
     * Ten 50 ms steps of the main looper, 500 ms of clock in all, each running what has come due.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Text strings of every semantics node in the activity's window, in tree order; nodes without
     * Text contribute nothing.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Depth-first walk of each Compose root's unmerged semantics tree, recursing through the child
     * views of every view group.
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

    /**
     * Builds a home tile whose package name is pkg. followed by its id, with the title used
     * unchanged as the normalized title and an AddButton image state.
     */
    private fun tile(id: String, title: String) = ShortcutViewState(
        id = id,
        entity = AppEntity(id, "pkg.$id"),
        title = title,
        normalizedTitle = title,
        imageState = ShortcutImageState.AddButton,
        badgeState = null,
        viewType = ShortcutViewType.Tile,
        metadata = ShortcutDisplayMetadata(0L, false, ""),
    )

    /** The main-screen gateway: a home of [home], the library tile of each suspended id. */
    private inner class HomeGateway(private val home: List<ShortcutViewState>) : MainScreenGateway {
        override suspend fun isShortcutIndexEmpty() = false
        // Maps every requested id to a tile titled Hades, whatever the id, and an empty set gives
        // an empty map; the explicit type arguments give the map Any? values.
        override fun libraryTiles(ids: Set<ShortcutId>) = flowOf(ids.associateWith<ShortcutId, Any?> { tile(it.value, "Hades") })
        // Each call returns a new flow holding the same home list, and nothing updates it
        // afterwards.
        override fun observeState() = MutableStateFlow(HandheldUiState(viewStates = home))
        override fun refresh() {}
        // The order, hidden-id and sort calls store nothing: getOrder and getHiddenIds are always
        // empty and the sort type is always Auto.
        override fun getOrder() = ArrayList<DockButton>()
        override fun replaceOrder(ids: ArrayList<ShortcutId>) {}
        override fun saveHomeShortcuts(ids: ArrayList<ShortcutId>) {}
        override fun switchToManualOrder(ids: ArrayList<ShortcutId>) {}
        override fun resetOrder() {}
        override fun getHiddenIds() = emptySet<ShortcutId>()
        override fun clearHidden() {}
        override fun getSortType(baseTabsEmpty: Boolean): SortType = SortType.Auto
        override fun setSortAscending(ascending: Boolean) {}
    }
}
