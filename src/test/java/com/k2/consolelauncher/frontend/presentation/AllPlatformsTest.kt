package com.k2.consolelauncher.frontend.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J51, the platform list: the Library page's platform row opens the list, which shows the stored
 * platform; its switch stores the platform as hidden, and its readiness issue (no game folder)
 * leads to the platform settings tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AllPlatformsTest {

    @Test
    fun platformListShowsThePlatformStoresItsSwitchAndLeadsToTheFix() {
        runBlocking {
            GlobalContext.get().get<ShortcutEntityCreationService>().createPlatform("snes", applyMinimalImage = false, addToHomeScreen = false)
        }
        val activity = openPlatformList()
        waitFor(activity) { "snes" in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), "snes" in ScreenDump.texts(activity))
        windowNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "snes" } == true }
            .let(::all).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val index = GlobalContext.get().get<ShortcutIndexRepository>()
        fun hidden() = runBlocking { index.getMetadata("platform_snes").commonMetadata.hidden }
        waitFor(activity) { hidden() }
        assertTrue(hidden())

        // Without a game folder the row explains that first; the fix opens its platform settings tab.
        click(activity, text = "snes")
        assertTrue(windowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "snes has no game folder." } == true })
        clickInWindows("Open platform settings")
        waitFor(activity) { "Directory" in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), listOf("Directory", "Not set").all { it in ScreenDump.texts(activity) })
    }
}

/** Opens the platform list from the Library page's row. Its rows come from a Room flow, which answers on its own thread. */
internal fun openPlatformList(): Activity {
    val activity = openSettingsPage("Library")
    click(activity, text = activity.getString(SettingsCatalog.Library.platformList.title))
    return activity
}

internal fun waitFor(activity: Activity, done: () -> Boolean) {
    HomeStart.holdsWithin(step = { Thread.sleep(20); settle(activity, 2) }, done = done)
}

/** Clicks the clickable node showing [text] in any window (menus and dialogs are windows of their own). */
internal fun clickInWindows(text: String) {
    windowNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Every node of the merged semantics trees of every window. */
internal fun windowNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }.flatMap(::all)
}

private fun all(view: View): List<SemanticsNode> = listOfNotNull(view as? ViewRootForTest).flatMap { all(it.semanticsOwner.rootSemanticsNode) } +
    ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
