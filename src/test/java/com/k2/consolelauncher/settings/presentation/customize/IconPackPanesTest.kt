/*
 * Two tests on icon packs served by a local ThemeCdn. The first drives the Console Themes page: it
 * opens the Icons tab and then "Neon Icons", and checks that "Glowing icons" is on screen. It
 * presses Apply and polls until the appearance settings hold a non-empty icon pack name, which
 * must be "Neon Icons". The second builds ThemePackViewModel directly with a notification recorder
 * and applies a pack whose icon file the CDN does not have. It waits for the one apply job, then
 * checks that no Success notification was shown and the icon pack stays empty. After each test,
 * the CDN server and Koin are stopped.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.themes.data.IconPack
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J37, icon packs: the Console Themes page's Icons tab lists the catalogue's packs; a pack opens
 * its detail pane, and Apply downloads its icons and stores it as the icon pack; a pack whose
 * download fails is neither stored nor reported as installed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class IconPackPanesTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own CDN server.
     */
    private val cdn = ThemeCdn()

    @After
    fun stop() {
        // Zero means the server stops without waiting for exchanges in progress.
        cdn.server.stop(0)
        stopKoin()
    }

    @Test
    fun iconPackOpensAndApplies() {
        val activity = openSettingsPage("ConsoleThemes")
        click(activity, text = activity.getString(SettingsCatalog.ConsoleThemes.iconsSetting.title))
        click(activity, text = "Neon Icons")
        assertTrue(ScreenDump.texts(activity).toString(), "Glowing icons" in ScreenDump.texts(activity))
        click(activity, text = activity.getString(R.string.pack_apply))
        val appearance = GlobalContext.get().get<AppearanceSettingsRepository>()
        // Each step renders a frame and sleeps 10 ms so the icon download can make progress before
        // the next check.
        HomeStart.holdsWithin(step = { HomeStart.frame(activity); Thread.sleep(10) }) { appearance.observeSettings().value.iconPack.isNotEmpty() }
        assertEquals("Neon Icons", appearance.observeSettings().value.iconPack)
    }

    @Test
    fun failedApplyShowsNoSuccess() {
        // Only icons passed to onNotification are kept; dispatch and showError are ignored.
        val shown = mutableListOf<NotificationIcon>()
        val recorder = object : NotificationDispatcher {
            override fun dispatch(icon: NotificationIcon, message: String, content: suspend ((ProgressInfo) -> Unit) -> Unit) {}
            override fun showError(message: String) {}
            override fun onNotification(icon: NotificationIcon, display: String) { shown += icon }
        }
        val koin = GlobalContext.get()
        // The recorder takes the sixth slot; everything else comes from the graph.
        val vm = ThemePackViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), recorder, koin.get(), koin.get(), koin.get(), {})
        // The pack's folder is not on the CDN, so its one icon download answers 404.
        vm.applyIconPack(IconPack("Gone", "gone", "", emptyList(), emptyList(), null, "", "", "", listOf("smart-favorites.png"), emptyList(), emptyList(), baseUrl = "${cdn.base}/icons/"))
        // single() expects applyIconPack to have started exactly one child job on viewModelScope,
        // and fails if there are none or several.
        val apply = vm.viewModelScope.coroutineContext.job.children.single()
        // The test waits for the job itself, because a failed apply leaves no stored state to poll
        // for.
        HomeStart.waitUntil("the apply finished") { apply.isCompleted }
        assertFalse(shown.toString(), NotificationIcon.Success in shown)
        assertEquals("", koin.get<AppearanceSettingsRepository>().observeSettings().value.iconPack)
    }
}
