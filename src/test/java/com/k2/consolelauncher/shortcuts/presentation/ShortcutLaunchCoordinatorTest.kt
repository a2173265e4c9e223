/*
 * Runs a ShortcutLaunchCoordinator built inside a real composition on a fresh Koin graph from
 * appModule, and checks what each kind of launch does. coordinator() sets up FileKit, Koin,
 * settings and a launchable game activity, then composes the coordinator and returns it along with
 * the activity's decor view. The tests drive it through launch, folderChosen, handleLaunchResult
 * and dialogLaunchRoutine. They check started intents through the shadow application and dialog
 * text through semantics nodes. Each test calls coordinator() once, and tearDown stops Koin so
 * that the next startKoin does not fail because one is already running.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.ComponentName
import com.k2.consolelauncher.HomeStart
import org.koin.core.context.GlobalContext
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.data.platformUriData
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.domain.games.GameOffer
import android.net.Uri
import android.content.Intent
import android.content.IntentFilter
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
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.LaunchResult
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J18, launching a game or app through the Koin-built [ShortcutLaunchCoordinator]: an app tile's
 * launch starts the app; while another game runs, the launch first asks what to do with it; the
 * folder picked for an offer that needs one is remembered in its platform's folders.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutLaunchCoordinatorTest {
    /**
     * The shadow of this application records every started activity that the tests assert on.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The only launchable activity registered; every launch in these tests is expected to resolve
     * to it.
     */
    private val game = ComponentName("com.example.game", "com.example.game.MainActivity")

    @After
    fun tearDown() {
        // Koin allows one global start at a time, so each test's graph must be stopped before the
        // next test starts its own.
        stopKoin()
    }

    /**
     * Order matters here. FileKit and Koin are set up before the content that asks for them, and
     * the game's launcher activity is registered before any launch.
     */
    private fun coordinator(): Pair<ShortcutLaunchCoordinator, View> {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Assigned inside the composition, so it stays null until the looper runs the first frame.
        var coordinator: ShortcutLaunchCoordinator? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Compose keeps the first Koin it saw (a former test's, now stopped): this test's is handed on.
            KoinContext(koin) {
                CompositionLocalProvider(*feedbackProviders()) {
                    ConsoleLauncherTheme(false, false) {
                        AppNavigatorContent(AppNavigator(SharedScreen.Main)) {
                            // Render composes the coordinator's own UI in this tree, which is
                            // where its dialogs come from.
                            coordinator = rememberShortcutLaunchCoordinator().also { it.Render() }
                        }
                    }
                }
            }
        }
        // Running the main looper performs the first composition; without it coordinator is still
        // null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return coordinator!! to activity.window.decorView
    }

    @Test
    fun launchingAnAppTileStartsTheApp() {
        val (coordinator, _) = coordinator()
        var launched = false

        // launch suspends, so runBlocking waits for it; the onLaunched flag shows the callback
        // fired.
        runBlocking { coordinator.launch(LaunchRequest(AppEntity("app_game", "com.example.game"), onLaunched = { launched = true })) }

        // nextStartedActivity removes the intent from the queue as it reads it.
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        assertTrue(launched)
    }

    @Test
    fun theFolderPickedForAnOfferIsRememberedForItsPlatform() {
        val (coordinator, _) = coordinator()
        // The global context is the Koin graph that coordinator() just started.
        val koin = GlobalContext.get()
        // A document-tree URI standing for the folder the user picked.
        val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ARoms")
        runBlocking {
            // The "snes" platform has to exist so the folder has a platform to be stored under.
            koin.get<ShortcutEntityCreationService>().createPlatform("snes", applyMinimalImage = false, addToHomeScreen = false)
            val offer = GameOffer("romm", "server", "RomM", SourceBadge.Cloud("RomM"), "1", 0L)
            // Sets the pending request by hand, as if the coordinator had asked for a folder for
            // this offer, titled "Zelda" on "snes".
            coordinator.pendingFolderRequest.value = ShortcutLaunchCoordinator.FolderRequest(offer, "Zelda", "snes")
            coordinator.folderChosen(folder)
        }

        // The platform's folders are expected as a map from the picked URI to an empty string. If
        // the platform is missing, ?.second yields null and the comparison fails.
        assertEquals(mapOf(folder to ""), runBlocking { koin.get<ShortcutIndexRepository>().platformUriData("snes")?.second })
        // Answering the request has to clear it, so no picker stays pending.
        assertNull(coordinator.pendingFolderRequest.value)
    }

    @Test
    fun aRunningGameIsAskedAboutBeforeTheLaunchGoesAhead() {
        val (coordinator, _) = coordinator()
        val request = LaunchRequest(AppEntity("app_game", "com.example.game"))
        // A different game, shown as already running, that the launch must ask about.
        val running = RunningGame(ShortcutId.of("retro_zelda"), "Zelda", "com.example.emu", 0L, "boot")

        // Hands the coordinator a NeedsRunningDecision result directly, so the test does not
        // depend on the running-game check inside launch.
        runBlocking { coordinator.handleLaunchResult(LaunchResult.NeedsRunningDecision(request.entity, listOf(running)), request) }
        shadowOf(Looper.getMainLooper()).idle()
        // The decision is shown in a Dialog window, so its own decor view is searched, not the
        // activity's.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The message lists every text found, to show what the dialog held when the check fails.
        assertTrue(texts(root).toString(), "Zelda" in texts(root))
        // Nothing may start before the user decides.
        assertNull(shadowOf(app).nextStartedActivity)

        // Switching closes the running game and plays the requested one.
        click(root, "Switch to game")
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        // After the switch, no dialog remains pending.
        assertNull(coordinator.pendingDialog.value)
    }

    @Test
    fun theLaunchDialogClosesOnceItsLaunchWentThrough() {
        val (coordinator, view) = coordinator()
        val entity = AppEntity("app_game", "com.example.game")
        // A tile's view state for the same app; the nulls and the AddButton image leave out
        // everything the routine does not need here.
        val state = ShortcutViewState(
            entity.id, entity, "Game", "game", ShortcutImageState.AddButton, null,
            ShortcutViewType.Tile, ShortcutDisplayMetadata(0L, false, ""),
        )
        // Records every state handed to showState, in order.
        val shown = ArrayList<ShortcutDialogState>()
        // Only showState is observed; the other dialog callbacks do nothing.
        val dialogs = object : ShortcutDialogCallbacks {
            override fun showState(state: ShortcutDialogState) { shown += state }
            override fun onAddShortcut(shortcutId: String) = Unit
            override fun onRemoveHome(shortcutId: String) = Unit
            override fun onUninstall(shortcutId: String) = Unit
            override fun onResize(shortcutId: String) = Unit
            override fun onOptions(shortcutId: String) = Unit
        }
        val interactions = object : ShortcutInteractionCallbacks {
            override fun onClick(id: String) = Unit
            override fun launch(id: String) = Unit
            override fun onLongClick(id: String) = Unit
        }
        val dialog = ShortcutDialogState.Launch(entity.id, null, entity, null)

        runBlocking {
            // Runs the launch routine to the end with the coordinator from coordinator(), so the
            // start and the dialog update are both done when runBlocking returns.
            dialogLaunchRoutine(state, arrayOf(null), view, false, dialog, coordinator, ShortcutCallbacks(interactions, dialogs))
        }

        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        // Exactly one state change, to None: the dialog was closed once, after the launch had gone
        // through.
        assertEquals(listOf<ShortcutDialogState>(ShortcutDialogState.None), shown)
    }

    /**
     * Joins each node's text pieces into one string and drops nodes without text.
     */
    private fun texts(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Finds the first clickable node whose own text, or any descendant's text, equals the given
     * text exactly, clicks it, then waits for an activity to start.
     */
    private fun click(root: View, text: String) {
        fun SemanticsNode.has(): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.joinToString() == text || children.any { it.has() }
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.has() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The launch runs in the composition's scope: idle until the app starts.
        HomeStart.waitUntil("an activity started", step = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }) {
            // peek leaves the intent in place for the caller's nextStartedActivity.
            shadowOf(app).peekNextStartedActivity() != null
        }
    }

    /**
     * Gathers the unmerged semantics nodes of every Compose root under the view, recursing through
     * child views. The result is a flat list, so each text sits on its own node.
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
