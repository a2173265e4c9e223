package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.buildSearchableSettings
import com.k2.consolelauncher.settings.domain.searchSettings
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel
import com.k2.consolelauncher.core.model.SecondScreenMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings pages reached through the settings route of the started launcher: each page shows its
 * rows, and what its rows change is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class, qualifiers = "w960dp-h540dp-land")
class SettingsPagesTest {
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<SettingsRepository>()

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * J32, J33, J34, J45: the System and You pages reached one after another on the settings rail
     * (one start a class: Koin's compose local keeps the first container). General stores its
     * show-advanced switch; Display shows the second-screen rows (one display: the not-detected
     * note); Sound shows its volume rows and stores the music volume; Storage shows the backup rows.
     */
    @Test
    fun systemPagesShowTheirRowsAndStoreThem() {
        val activity = openSettingsPage("General")
        fun shows(vararg ids: Int) = ScreenDump.texts(activity).let { texts ->
            ids.forEach { assertTrue(texts.toString(), activity.getString(it) in texts) }
        }
        shows(R.string.general_orientation)
        val before = settings.systemFlow.value.showAdvancedSettings
        click(activity, text = activity.getString(R.string.general_show_advanced_settings))
        waitFor(activity, "show-advanced stored") { settings.systemFlow.value.showAdvancedSettings != before }

        click(activity, tag = "settings-rail-Display")
        shows(R.string.general_second_screen, R.string.general_second_screen_not_detected)
        koin.get<GeneralMenuViewModel>().setSecondScreenMode(SecondScreenMode.Off)
        assertEquals(SecondScreenMode.Off, settings.display.value.secondScreenMode)

        click(activity, tag = "settings-rail-Sound")
        shows(R.string.audio_music_volume)
        koin.get<AudioViewModel>().setMusicVolume(0.2f)
        assertEquals(0.2f, settings.audioFlow.value.musicVolume)

        click(activity, tag = "settings-rail-Storage")
        shows(R.string.settings_storage_backup_export, R.string.settings_storage_backup_restore)
    }

    /** J31: the settings search that the global search gets from Koin finds a row under its page's title. */
    @Test
    fun settingsSearchFromKoinFindsARow() {
        val hit = koin.get<SettingsSearchGateway>().search("vignette").first()
        assertEquals("topScreen.vignette", hit.key)
        assertEquals(koin.get<android.content.Context>().getString(R.string.settings_page_top_screen_title), hit.pageTitle)
    }

    /** J31: the settings search results list a found row with its page's title in its breadcrumb. */
    @Test
    fun searchResultsShowTheRowUnderItsPage() {
        val app = koin.get<android.content.Context>()
        val entries = buildSearchableSettings(SettingsCatalog.allSections) { app.getString(it) }
        val hits = searchSettings("vignette", entries, emptySet()).flatMap { it.hits }
        val pageTitle = app.getString(R.string.settings_page_top_screen_title)
        val texts = render { SettingsSearchResults("vignette", hits, {}, { pageTitle }, Modifier) }
        assertTrue(texts.toString(), app.getString(SettingsCatalog.TopScreen.vignette.title) in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith(pageTitle) })
    }

    private fun render(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Settings pages draw inside the launcher's theme, as the settings screen does.
        activity.setContent { ConsoleLauncherTheme(false, false, content) }
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
