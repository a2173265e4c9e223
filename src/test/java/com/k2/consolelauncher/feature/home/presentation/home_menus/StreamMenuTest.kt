/*
 * Drives the Stream home menu in a Robolectric activity and checks two things: that its panel
 * lists the home tiles in order, and that pressing A on the focused game tile starts that game's
 * activity. The setup runs in a fixed order. Koin is started and its settings loaded first. The
 * fake game is then registered as a launchable activity, and the view model is built over two
 * tiles. Only after that is StreamMenu composed inside the same provider stack the app uses.
 * Because the choreographer is paused, nothing is laid out until the looper clock is advanced, so
 * every check on the semantics tree comes after an idle.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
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
import com.k2.consolelauncher.shortcuts.presentation.ProvideRunningGames
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * J04, the Stream home: its panel lists the home shortcuts as tiles, and A on a focused tile
 * launches that shortcut.
 */
@RunWith(RobolectricTestRunner::class)
class StreamMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same component is registered as a launcher activity further down and compared with the
     * started activity's component at the end.
     */
    private val game = ComponentName("com.example.game", "com.example.game.MainActivity")

    /**
     * Koin's global context can be started only once, so it is stopped after each test to let the
     * next startKoin succeed.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePanelListsTheHomeShortcutsAndLaunchesOne() {
        // With the choreographer paused, frames run only when the main looper's clock is advanced
        // by idleFor.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded to completion before the view model or any composable reads them.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // The activity gets a MAIN/LAUNCHER filter so the package manager can resolve a launcher
        // activity for com.example.game; the notes tile's package gets no activity.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The panel's tiles are expected in this same order, app_game then app_notes, under the
        // test tags home-tile-content:<id>.
        val tiles = listOf(tile("app_game", "Game", "com.example.game"), tile("app_notes", "Notes", "com.example.notes"))
        val model = MainScreenViewModel(HomeGateway(tiles))

        // setup() takes the activity through create, start and resume, so the content set next has
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        ProvideRunningGames {
                            AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                                StreamMenu(model)
                            }
                        }
                    }
                }
            }
        }
        // The clock must move for the paused choreographer to run frames (layout, semantics).
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The semantics tree is read from the decor view after the frames above have run.
        val root = activity.window.decorView
        val panel = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "stream-panel" }
        // Only tags inside the panel's subtree are kept, so tiles rendered elsewhere on screen do
        // not count toward the expected list.
        val cells = subtree(panel).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            .filter { it.startsWith("home-tile-content:") }
        assertEquals(listOf("home-tile-content:app_game", "home-tile-content:app_notes"), cells)

        // The tagged node itself may not be focusable, so the first node in its subtree that
        // offers RequestFocus is taken.
        val gameTile = subtree(nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "home-tile-content:app_game" })
            .first { it.config.getOrNull(SemanticsActions.RequestFocus) != null }
        // Focus is requested through the semantics action directly instead of by moving focus with
        // the keys.
        gameTile.config[SemanticsActions.RequestFocus].action!!.invoke()
        // One 50 ms step lets the focus change reach the model before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A focused tile is the model's focused shortcut.
        assertEquals("app_game", model.focusedShortcutId())
        // A full press, down then up, goes through the activity's key dispatch the way a gamepad's
        // A button would.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))
        // The launch runs in the composition's scope: idle until the app starts.
        HomeStart.waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns; a missing launch gives null here and
        // fails the comparison.
        assertEquals(game, shadowOf(app).nextStartedActivity?.component)
    }
}
