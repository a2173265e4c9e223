/*
 * Composes CanvasMenu over a real MainScreenViewModel whose gateway is the shared HomeGateway,
 * holding two tiles, Notes then Game. Once FileKit, Koin and settings are ready, the content is
 * set inside the feedback, theme, navigator and layout providers, and the main looper is advanced.
 * The test finds the pager node tagged canvas-pager first and compares only the tile tags under
 * it, so tiles elsewhere in the window do not count.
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
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.ProvideRunningGames
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * J04, the Canvas home: CanvasMenu over a real MainScreenViewModel lays the home shortcuts out as
 * tiles on the first page of its grid, in the home order.
 */
@RunWith(RobolectricTestRunner::class)
class CanvasMenuTest {
    /**
     * Application passed to FileKit and Koin.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the test's Koin context so that a later startKoin in the same JVM can start a new one.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGridShowsTheHomeShortcutsInOrder() {
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Blocks until settings are loaded, so the menu composes with them already in place.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // Ids and package names differ per tile, so each cell tag names exactly one tile; the
        // order of this list is the home order the grid must keep.
        val tiles = listOf(tile("app_notes", "Notes", "com.example.notes"), tile("app_game", "Game", "com.example.game"))
        // Uses the shared HomeGateway, whose state holds these tiles and their ShortcutData and
        // never changes.
        val model = MainScreenViewModel(HomeGateway(tiles))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                        ProvideClLayout { ProvideRunningGames { CanvasMenu(model) } }
                    }
                }
            }
        }
        // Frames advance only with the clock while the choreographer is paused.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val all = nodes(activity.window.decorView)
        // firstOrNull lets the next line fail with a list of every test tag found, instead of
        // throwing NoSuchElementException.
        val pager = all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "canvas-pager" }
        assertNotNull(all.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toString(), pager)
        // subtree limits the search to the pager and its descendants in pre-order, so the tags
        // come out in the tree order of the cells.
        val cells = subtree(pager!!).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            .filter { it.startsWith("home-tile-content:") }
        // Only home-tile-content tags count here; both tiles sit on the first page, app_notes
        // before app_game.
        assertEquals(listOf("home-tile-content:app_notes", "home-tile-content:app_game"), cells)
    }
}
