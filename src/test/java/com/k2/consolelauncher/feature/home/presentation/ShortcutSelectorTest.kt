package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J11, shortcut selector: from the home screen a folder opens, its Add action opens the
 * selector over the drawer's list with the folder's games chosen; choosing one more game and Done
 * store it first among the folder's children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ShortcutSelectorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun addingAGameToAFolderFromHome() {
        val activity = HomeStart.toHome().get()
        seedGamesFolder()
        val koin = GlobalContext.get()
        val index = koin.get<ShortcutIndexRepository>()
        runBlocking {
            index.addEntity(AppEntity("com.example.puzzle", "com.example.puzzle"))
            index.metadataStore.saveMetadata("com.example.puzzle") { AppMetadata(commonMetadata = CommonMetadata(titleOverride = "Block Puzzle")) }
        }

        koin.get<AppState>().navigationRequests.tryEmit(SharedScreen.Folder(ShortcutId.of("folder_games")))
        waitFor(activity) { "Add shortcuts" in ScreenDump.texts(activity) }
        nodes(activity, merged = true).first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add shortcuts") == true &&
                SemanticsActions.OnClick in node.config
        }.config[SemanticsActions.OnClick].action!!()
        waitFor(activity) { "Done (2)" in ScreenDump.texts(activity) && HomeStart.hasTag(activity, "browseItem") }
        assertTrue(ScreenDump.texts(activity).toString(), "Shortcuts in My Games" in ScreenDump.texts(activity))

        // The selector's own row (the home beneath shows the game too).
        val puzzleRow = {
            nodes(activity, merged = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.TestTag) == "browseItem" &&
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Block Puzzle" } == true
            }
        }
        waitFor(activity) { puzzleRow() != null }
        puzzleRow()!!.config[SemanticsActions.OnClick].action!!()
        settle(activity)
        assertTrue(ScreenDump.texts(activity).toString(), "Done (3)" in ScreenDump.texts(activity))
        click(activity, tag = "browseDone")
        val children = { runBlocking { (index.metadataStore.getMetadata("folder_games") as FolderMetadata).childIds } }
        waitFor(activity) { children().size == 3 }
        assertEquals(listOf("com.example.puzzle", "com.example.quest", "com.example.racer").map(ShortcutId::of), children())
    }

    /** Home mode: Done puts a newly chosen shortcut first and drops an unchosen one from the home order. */
    @Test
    fun homeModeDoneMergesIntoTheHomeOrder() {
        val koin = GlobalContext.get()
        val home = koin.get<HomeShortcutsRepository>()
        val (a, b, c) = listOf("app.a", "app.b", "app.c").map(ShortcutId::of)
        home.setOrder(listOf(a, b))
        val vm = koin.get<ShortcutSelectorViewModel>()
        vm.initialize(ShortcutSelectorMode.Home)
        var loads = 0
        while (vm.loadedSelection == null && loads++ < 100) Thread.sleep(20)
        assertEquals(setOf(a, b), vm.loadedSelection)

        vm.toggleSelection(c)
        vm.toggleSelection(a)
        val baseline = vm.loadedSelection!!
        val selected = vm.getState().selectedIds
        vm.done(added = selected - baseline, removed = baseline - selected)
        var waits = 0
        while (home.getHomeShortcuts() == listOf(a, b) && waits++ < 100) Thread.sleep(20)
        assertEquals(listOf(c, b), home.getHomeShortcuts())
    }

    private fun waitFor(activity: android.app.Activity, done: () -> Boolean) {
        var frames = 0
        while (!done() && frames++ < 300) {
            settle(activity, 10)
            Thread.sleep(50)
        }
    }
}
