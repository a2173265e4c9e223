/*
 * Checks that the smart-rules tab of a game menu renders a stored smart folder's rules. The test
 * starts the app's Koin graph, loads settings and creates a folder with one series condition
 * through the creation service. It then hosts the tab in a bare activity, inside the same
 * feedback, theme and navigator providers that wrap app screens. It advances the paused main
 * looper until the series value appears in the semantics tree, then asserts the full set of
 * expected labels. The two private helpers gather every node's text for that check.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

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
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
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

/**
 * J19/J22, the smart rules tab of a game menu: a user smart folder's tab lists its rules, a set
 * rule with its value and an unset one as "Any", from the folder stored through the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutSmartRulesTabTest {
    /**
     * The Robolectric application is both the Koin android context and the target of FileKit's
     * core initialization.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Koin's startKoin throws when a global context already exists, so the graph is stopped after
     * each test to let the next one start its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTabShowsTheFoldersRules() {
        // With the choreographer paused, frames no longer run on their own, so composition only
        // moves when the test idles the main looper.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        // appModule(null, false) builds the app's module set; the returned koin handle is kept to
        // fetch the repository and the creation service directly.
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded before the folder is created, and both run blocking, so the folder
        // is stored before any UI is composed. The spec holds a series condition and no genre
        // condition, which is why the tab must show a value under Series and Any under Genres.
        val folder = runBlocking {
            koin.get<SettingsRepository>().loadAll()
            koin.get<ShortcutEntityCreationService>().createSmartFolder(SmartFolderSpec(listOf(SmartCondition.Series("Zelda"))), "Quests", emptyList())
        }

        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    CompositionLocalProvider(LocalAppNavigator provides AppNavigator(SharedScreen.Main)) {
                        // The stored folder's id is wrapped as a ShortcutId, so the tab opens the
                        // folder that was just created.
                        ProvideClLayout { ShortcutSmartRulesTab(ShortcutId.of(folder.id)).Content() }
                    }
                }
            }
        }
        // Reassigned on every poll, so after the loop it holds the last snapshot, which also
        // serves as the assertion message.
        var texts = emptyList<String>()
        // Each poll moves the looper 100 ms forward and rereads the tree, stopping once the series
        // value shows. The result of holdsWithin is not checked, so a timeout falls through to the
        // assertion below with the texts last seen.
        HomeStart.holdsWithin(step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            "Zelda" in texts
        }
        // Every label must be present, in any order: Genres with Any for the unset condition,
        // Series with its value, and the Duplicate folder action.
        assertTrue(texts.toString(), listOf("Genres", "Any", "Series", "Zelda", "Duplicate folder").all { it in texts })
    }

    /**
     * A node's Text property is a list of annotated strings, joined into one string; nodes without
     * text are skipped.
     */
    private fun texts(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Gathers unmerged semantics nodes below a view: a Compose root adds its whole tree
     * depth-first, and view groups are searched recursively, so a compose view nested anywhere
     * under the decor view is found.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // The unmerged tree is read, so text inside merged nodes such as buttons still appears as
        // its own node.
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
