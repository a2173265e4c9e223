/*
 * Checks that a platform's menu, opened on its Edit tab, moves with R1 to the platform settings
 * tab and shows the platform's short name and directory row. A SNES platform entity goes into the
 * index of a fresh Koin graph, and AppNavHost starts on that platform's menu route. The test gives
 * focus to the first focusable node, sends an R1 press, and reads screen text through its own
 * waitFor, texts and nodes helpers. tearDown stops Koin so that later tests can start their own
 * graph.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavHost
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.di.rememberAppEntryProvider
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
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
 * J18/J23: a platform's menu, opened through its route on the Edit tab, switches with R1 to the
 * platform settings tab, which shows the platform's short name and its directory row.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutMenuTest {
    /**
     * The application under Robolectric, used for FileKit and as Koin's Android context.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlatformsMenuSwitchesToItsPlatformSettingsTab() {
        // Paused frames run only as the looper clock advances, which waitFor does on each round.
        ShadowChoreographer.setPaused(true)
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            // Under the id "platform_snes" with the short name "snes", the text the waits look
            // for.
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
        }
        // The route carries the tab by its enum name, so the menu opens on Edit.
        val navigator = AppNavigator(SharedScreen.ShortcutMenu(ShortcutId.of("platform_snes"), ShortcutMenuTab.Edit.name))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout { AppNavHost(navigator, rememberAppEntryProvider()) }
                }
            }
        }
        // Tabs of a platform, in menu order: Game info, Edit, Platform settings, Install.
        waitFor(activity) { "snes" in it }
        val root = activity.window.decorView
        // Focuses the first node that can take focus, so the key events below are handled by the
        // menu.
        nodes(root).first { it.config.getOrNull(SemanticsActions.RequestFocus) != null }
            .config[SemanticsActions.RequestFocus].action?.invoke()
        // A full down/up pair of one R1 press moves one tab right, from Edit to Platform settings.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R1))

        // Waits for both texts on one screen, because "snes" alone was already shown on the Edit
        // tab.
        val texts = waitFor(activity) { "Directory" in it && "snes" in it }
        // The assertion message lists every text found, to show what was on screen when the check
        // fails.
        assertTrue(texts.toString(), listOf("Short name", "snes", "Directory", "Not set").all { it in texts })
    }

    /**
     * Each round moves the looper clock 100 ms and reads every text on screen, then checks done.
     * Between rounds there is 20 ms of real sleep so work on background threads can go on. The
     * function returns the texts from the last round it read.
     */
    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        HomeStart.holdsWithin(step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            done(texts)
        }
        return texts
    }

    /**
     * Joins each node's text pieces into one string and drops nodes without text.
     */
    private fun texts(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Flattens the unmerged semantics nodes of every Compose root under the view, recursing
     * through child views.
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
