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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = ConsoleLauncherApplication::class)
class AppDrawerScreenTest {

    @Test
    fun drawerListsTheIndexedShortcuts() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<ShortcutIndexRepository>().addEntity(FolderEntity("folder_favourites")) }

        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalAppNavigator provides AppNavigator(SharedScreen.AppDrawer()), *feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    AppDrawerScreen(false, false)
                }
            }
        }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        assertTrue(ScreenDump.texts(activity).toString(), "All" in ScreenDump.texts(activity))

        // The shoulder prompt beside the section name steps to the next section that has rows: Folders.
        val next = nodes(activity.window.decorView).first { node ->
            SemanticsActions.OnClick in node.config && "R1" in texts(node)
        }
        next.config[SemanticsActions.OnClick].action!!.invoke()
        // The section's list is read off the main thread: let frames run until its rows arrive.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if ("browseScroll" in tags(activity.window.decorView)) break
            Thread.sleep(50)
        }

        val texts = ScreenDump.texts(activity)
        println("App drawer texts: $texts, tags: ${tags(activity.window.decorView)}")
        assertTrue(texts.toString(), "Folders" in texts)
        ScreenDump.png(activity, java.io.File("target/app-drawer.png"))
        assertTrue(texts.toString(), "browseScroll" in tags(activity.window.decorView))
    }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(), node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()) +
            node.children.flatMap(::texts)

    private fun tags(view: View) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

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
