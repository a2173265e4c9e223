package com.k2.consolelauncher.frontend.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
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
 * platform, and its switch stores the platform as hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AllPlatformsTest {

    @Test
    fun platformListShowsThePlatformAndItsSwitchHidesIt() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<ShortcutEntityCreationService>().createPlatform("snes", applyMinimalImage = false, addToHomeScreen = false) }
        val activity = openSettingsPage("Library")
        click(activity, text = activity.getString(SettingsCatalog.Library.platformList.title))
        // The platform rows come from a Room flow, which answers on its own thread.
        var frames = 0
        while ("snes" !in ScreenDump.texts(activity) && frames++ < 100) { Thread.sleep(20); settle(activity, 2) }
        assertTrue(ScreenDump.texts(activity).toString(), "snes" in ScreenDump.texts(activity))

        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val row = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "snes" } == true }
        all(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val index = koin.get<ShortcutIndexRepository>()
        fun hidden() = runBlocking { index.getMetadata("platform_snes").commonMetadata.hidden }
        frames = 0
        while (!hidden() && frames++ < 100) { Thread.sleep(20); settle(activity, 2) }
        assertTrue(hidden())
    }
}
