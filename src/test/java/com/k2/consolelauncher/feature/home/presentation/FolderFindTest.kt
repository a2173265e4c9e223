/*
 * Checks the find flow of a folder from end to end on the real graph. The test seeds the games
 * folder and opens FolderScreen with openFolderScreen. It then focuses a row, presses and releases
 * BUTTON_X, and clicks the findSearch node. Next it types "Star" into the dialog's text field and
 * confirms with OK. Each step waits through settle, which polls HomeStart.waitUntil. nodes gathers
 * semantics from every Compose root under a view, which is how both the activity and the separate
 * dialog window are searched.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J09/J08 find: in a folder, the filter key opens the find sheet; the query typed in its search
 * dialog reaches the view model through FindSheetActions.onQueryChange and filters the items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FolderFindTest {

    @Test
    fun aTypedQueryFiltersTheFolder() {
        // This runs before seeding, which reads ShortcutIndexRepository from the Koin graph.
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        seedGamesFolder()
        // The screen counts as settled once "Chrono Quest" is drawn, which means the folder's
        // items have loaded.
        val activity = openFolderScreen(AppNavigator(SharedScreen.Folder(ShortcutId.of("folder_games")))) { "Chrono Quest" in ScreenDump.texts(it) }
        val window = activity.window.decorView

        // A focused row passes the filter key's release on to the browser, which opens find.
        nodes(window).first { it.config.getOrNull(SemanticsActions.RequestFocus) != null }.config[SemanticsActions.RequestFocus].action!!()
        // Both the down and the up events are sent, because the filter key acts on its release.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X))
        settle { nodes(window).any { it.hasTag("findSearch") } }
        nodes(window).first { it.hasTag("findSearch") }.config[SemanticsActions.OnClick].action!!()
        // The search dialog has its own window, which the activity's decor view does not contain,
        // so it is reached through ShadowDialog and searched separately.
        settle { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The first node that accepts SetText is the dialog's text field, and it receives "Star".
        nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Star"))
        // The condition holds at once, so this mostly idles the looper 50 ms, letting the typed
        // text reach state before OK is pressed.
        settle { true }
        // Requiring OnClick as well as the "OK" text picks the button itself rather than a node
        // that only shows the text.
        nodes(dialog).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "OK" } == true && node.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        // Only "Star Racer" contains "Star", so the filter should leave exactly one row, with
        // Chrono Quest dropped.
        settle { rows(window) == listOf("Star Racer") }

        assertEquals(listOf("Star Racer"), rows(window))
    }

    /** The titles of the browser's rows. */
    private fun rows(window: View) =
        nodes(window).filter { it.hasTag("browseItem") }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Untagged nodes yield null, which never equals the tag.
     */
    private fun SemanticsNode.hasTag(tag: String) = config.getOrNull(SemanticsProperties.TestTag) == tag

    /** Every merged semantics node under [view]'s Compose roots. */
    private fun nodes(view: View): List<SemanticsNode> {
        // Uses rootSemanticsNode, the merged tree, so a button's text is found on the clickable
        // node itself.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val here = (view as? ViewRootForTest)?.let { walk(it.semanticsOwner.rootSemanticsNode) } ?: emptyList()
        return here + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())
    }

    /** Lets frames run until [done] (or fails after a generous wait). */
    private fun settle(done: () -> Boolean) {
        // Idling once before polling makes at least one 50 ms step run even when done already
        // holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        HomeStart.waitUntil(done = done)
    }
}
