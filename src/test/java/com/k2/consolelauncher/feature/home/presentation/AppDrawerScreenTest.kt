/*
 * Renders AppDrawerScreen in a plain ComponentActivity over the application's own Koin graph,
 * after adding one folder to the shortcut index. Choreographer frames are paused, so the test
 * moves the main looper clock by hand and runs Compose layout itself. It reads the screen through
 * the Compose semantics trees under the decor view: texts for section names, a clickable node for
 * the shoulder prompt, and test tags for the rows.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J08, app drawer screen: on the real application and its Koin graph, the drawer route's screen
 * lists what the shortcut index holds, section by section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AppDrawerScreenTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun drawerListsTheIndexedShortcuts() {
        val koin = GlobalContext.get()
        // The folder goes into the index before any screen exists, so the drawer's first read
        // already finds it.
        runBlocking { koin.get<ShortcutIndexRepository>().addEntity(FolderEntity("folder_favourites")) }

        // With frames paused, nothing animates or lays out unless the test advances the looper.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The navigator starts on the AppDrawer route. feedbackProviders adds its provided
            // values alongside it.
            CompositionLocalProvider(LocalAppNavigator provides AppNavigator(SharedScreen.AppDrawer()), *feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppDrawerScreen(false, false)
                }
            }
        }
        // Forty 50 ms steps move the looper clock two seconds so the first composition and its
        // loads settle.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        HomeStart.holdsWithin { "All" in ScreenDump.texts(activity) }

        assertTrue(ScreenDump.texts(activity).toString(), "All" in ScreenDump.texts(activity))

        // The shoulder prompt beside the section name steps to the next section that has rows: Folders.
        val next = nodes(activity.window.decorView).first { node ->
            SemanticsActions.OnClick in node.config && "R1" in texts(node)
        }
        // Invokes the node's click action directly instead of dispatching a touch.
        next.config[SemanticsActions.OnClick].action!!.invoke()
        // The section's list is read off the main thread: let frames run until its rows arrive.
        // Compose lays out when the window draws, which the host does not do by itself: the test
        // runs the layout pass (the lazy grid composes its rows while it is measured).
        val decor = activity.window.decorView
        // One frame: 50 ms of looper time, then a measure and layout pass on each Compose root,
        // which composes the lazy grid's rows.
        val frame = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRoots(decor).forEach { it.measureAndLayoutForTest() }
        }
        frame()
        // Sleeps as well as stepping the clock, because the rows are read off the main thread and
        // need real time to arrive.
        HomeStart.holdsWithin(step = { Thread.sleep(50); frame() }) { "browseItem" in tags(decor) }

        val texts = ScreenDump.texts(activity)
        // Printed so that a failing run shows what was on screen.
        println("App drawer texts: $texts, tags: ${tags(activity.window.decorView)}")
        assertTrue(texts.toString(), "Folders" in texts)

        assertTrue(texts.toString(), "browseItem" in tags(decor))
    }

    /**
     * Text and content description of a node and all its descendants, each list joined into one
     * string. A node with neither adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(), node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()) +
            node.children.flatMap(::texts)

    /**
     * Every Compose root at or below view. A root that is also a ViewGroup is searched further.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    private fun tags(view: View) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /**
     * Flattens all unmerged semantics trees depth-first, parents before children, so tags on
     * children inside merged nodes are still found.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
