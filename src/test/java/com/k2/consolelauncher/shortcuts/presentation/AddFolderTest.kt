/*
 * Drives the real home screen through its Compose semantics tree. It clicks the add tile, picks
 * Folder, types a name through the text field's SetText action and confirms with OK. It then polls
 * Home for folder entities titled Arcade and requires exactly one. Every click waits for its node
 * and settles frames afterwards. Each wait gives up after a minute, so a missing node ends in a
 * failure rather than a hang.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J22, plain folders: home's add tile opens the add menu; its Folder entry asks for a name, and the
 * named folder joins the library and Home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AddFolderTest {

    @After
    fun tearDown() {
        // Stops the global Koin graph this test used, so it does not carry over into the next
        // test.
        stopKoin()
    }

    @Test
    fun aFolderNamedFromTheAddTileJoinsHome() {
        val activity = HomeStart.toHome().get()
        // The add tile is looked up in the merged tree, where its text and its click sit on one
        // node. The dialog's entries are read from dialogNodes instead.
        clickText(activity, "Add Item") { nodes(activity, merged = true) }
        clickText(activity, "Folder") { dialogNodes() }
        // The name field shows up only after the dialog composes, so the test waits for any dialog
        // node that accepts SetText.
        waitFor(activity) { dialogNodes().any { SemanticsActions.SetText in it.config } }
        // The first node that accepts SetText is taken as the name field, and the text is set
        // through the semantics action rather than by key input.
        dialogNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Arcade"))
        settle(activity, 10)
        clickText(activity, "OK") { dialogNodes() }

        val koin = GlobalContext.get()
        val index = koin.get<ShortcutIndexRepository>()
        // A lambda, so each poll reads Home and the index afresh. It keeps the Home ids whose
        // entity is a FolderEntity titled Arcade, and uses runBlocking per id to run the
        // suspending index lookups inside the filter.
        val folders = {
            koin.get<HomeShortcutsRepository>().getHomeShortcuts().filter { id ->
                runBlocking { index.getEntity(id.value) is FolderEntity && index.metadataStore.getMetadata(id.value).commonMetadata.titleOverride == "Arcade" }
            }
        }
        waitFor(activity) { folders().isNotEmpty() }
        // Exactly one folder: a second match would mean the name was added twice.
        assertEquals(1, folders().size)
    }

    /** Waits for the clickable node showing or described by [text] among [nodes], then clicks it. */
    private fun clickText(activity: Activity, text: String, nodes: () -> List<SemanticsNode>) {
        // A node matches when any of its Text entries equals text exactly, or when its
        // content-description list contains text.
        fun SemanticsNode.shows() = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        // The node must also be clickable, so a bare label with the same text is passed over.
        val target = { nodes().firstOrNull { it.shows() && SemanticsActions.OnClick in it.config } }
        waitFor(activity) { target() != null }
        // If the wait ran out without a match, target() is null and !! fails here.
        target()!!.config[SemanticsActions.OnClick].action!!()
        settle(activity, 10)
    }

    /** Runs frames until [done], for up to a minute. */
    private fun waitFor(activity: Activity, done: () -> Boolean) {
        // The wait returns quietly at the deadline, and the caller's next step or assertion then
        // fails.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            settle(activity, 4)
            Thread.sleep(50)
        }
    }
}
