/*
 * Composes a single ShortcutView for an app in the drawer and checks both what it shows and what A
 * does. The test starts Koin with the app module, loads settings, registers a launchable activity
 * and pauses the choreographer. It then composes the tile with callbacks whose dialog setter feeds
 * a state that is handed back to the view. It checks the icon's tag, the title's text and the
 * title's height. It then focuses the tile, presses A, and waits for the app's activity to start.
 * tearDown stops Koin so that later tests can start their own graph.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.buildShortcutCallbacks
import com.k2.consolelauncher.shortcuts.domain.AppEntity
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
import java.time.Duration

/**
 * J18, a drawer tile drawn by [ShortcutView]: it shows its icon and title, and A on the focused
 * tile opens the launch dialog state, whose launch starts the app.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutViewTest {
    /**
     * The shadow of this application records the started activity that the test asserts on.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The launcher activity the tile's launch is expected to resolve to.
     */
    private val game = ComponentName("com.example.game", "com.example.game.MainActivity")

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTileShowsItsTitleAndLaunchesOnA() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The focus ring turns without end; frames advance only with the clock.
        ShadowChoreographer.setPaused(true)
        // A drawer-type view state for the app, titled "Game", with the AddButton image state.
        val entity = AppEntity("app_game", "com.example.game")
        val state = ShortcutViewState(
            entity.id, entity, "Game", "game", ShortcutImageState.AddButton, null,
            ShortcutViewType.AppDrawer, ShortcutDisplayMetadata(0L, false, ""),
        )

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                        // Dialog state kept in the composition. The callbacks' setter writes it
                        // and ShortcutView reads it, so a state set by A comes back to the view on
                        // the next frame.
                        var dialog by remember { mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None) }
                        // The lambda { dialog = it } is the route by which dialog states reach the
                        // state above.
                        val callbacks = buildShortcutCallbacks(state, null, true, false, null, {}, { dialog = it }, {}, pendingRequest = null)
                        // Provides a fresh RunningGamesUi to the view through LocalRunningGames.
                        CompositionLocalProvider(LocalRunningGames provides RunningGamesUi()) {
                            // The hover slot gets the cache directory, as the home lists hand it.
                            ShortcutView(state, callbacks, dialog, null, Modifier.size(120.dp, 160.dp), backgroundFile = app.cacheDir)
                        }
                    }
                }
            }
        }
        // Lets the paused frames run so the tile is composed and laid out before its nodes are
        // read.
        settle()
        val root = activity.window.decorView
        val all = nodes(root)
        // The icon is found by its test tag, app-view-icon.
        assertTrue(all.any { it.config.getOrNull(SemanticsProperties.TestTag) == "app-view-icon" })
        assertTrue("Game" in all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
        // The square icon leaves room under it: the title is laid out with a height, not squeezed to 0.
        val titles = all.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Game" } }
        assertTrue("the title got no height", titles.all { it.size.height > 0 })

        // The first focusable node is taken to be the tile.
        val tile = all.first { it.config.getOrNull(SemanticsActions.RequestFocus) != null }
        tile.config[SemanticsActions.RequestFocus].action!!.invoke()
        settle()
        // A full down/up pair of A on the focused tile.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))
        // The launch runs in the composition's scope: idle until the app starts.
        HomeStart.waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }

        // The safe call turns a missing start into a failed comparison instead of a null-pointer
        // error.
        assertEquals(game, shadowOf(app).nextStartedActivity?.component)
    }

    /**
     * Ten rounds of 50 ms give 500 ms of looper time, enough for the paused frames to advance.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Flattens the unmerged semantics nodes of every Compose root under the view, so each text and
     * tag sits on its own node.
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
