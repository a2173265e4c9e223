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
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.buildSearchableSettings
import com.k2.consolelauncher.settings.domain.searchSettings
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel
import com.k2.consolelauncher.core.model.SecondScreenMode
import com.k2.consolelauncher.settings.presentation.pages.DisplayPage
import com.k2.consolelauncher.settings.presentation.pages.GeneralPage
import com.k2.consolelauncher.settings.presentation.pages.SoundPage
import com.k2.consolelauncher.settings.presentation.pages.SoundsPane
import com.k2.consolelauncher.settings.presentation.pages.StoragePane
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Settings pages on the program's Koin modules: each page shows its rows, and its view model
 * stores what its rows change.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin
    private lateinit var settings: SettingsRepository

    @Before
    fun setUp() = runBlocking {
        FileKit.manualFileKitCoreInitialization(app)
        // The launcher's music player plays its bundled track; the host's player needs to know it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        settings = koin.get()
        settings.loadAll()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** J32: the General page's rows, and its show-advanced switch stored in the system settings. */
    @Test
    fun generalPageStoresShowAdvanced() {
        val texts = render { GeneralPage() }
        assertTrue(texts.toString(), app.getString(R.string.general_orientation) in texts)
        assertTrue(texts.toString(), app.getString(R.string.general_show_advanced_settings) in texts)

        koin.get<GeneralMenuViewModel>().setShowAdvancedSettings(true)
        assertTrue(settings.systemFlow.value.showAdvancedSettings)
    }

    /** J33: the Display page's second-screen rows, and the second-screen mode stored in the display settings. */
    @Test
    fun displayPageStoresSecondScreenMode() {
        val texts = render { DisplayPage() }
        assertTrue(texts.toString(), app.getString(R.string.general_second_screen) in texts)
        // With one display, the auto-launch rows give way to the not-detected note.
        assertTrue(texts.toString(), app.getString(R.string.general_second_screen_not_detected) in texts)

        koin.get<GeneralMenuViewModel>().setSecondScreenMode(SecondScreenMode.Off)
        assertEquals(SecondScreenMode.Off, settings.display.value.secondScreenMode)
    }

    /** J45: the Storage page shows the backup rows and the public-folder switch. */
    @Test
    fun storagePageShowsBackupAndPublicFolderRows() {
        val texts = render { StoragePane() }
        assertTrue(texts.toString(), app.getString(R.string.settings_storage_backup_export) in texts)
        assertTrue(texts.toString(), app.getString(R.string.settings_storage_backup_restore) in texts)
        assertTrue(texts.toString(), app.getString(R.string.storage_public_folder_title) in texts)
    }

    /** J34: the Sound page's volume rows, and the music volume stored in the audio settings. */
    @Test
    fun soundPageStoresMusicVolume() {
        val texts = render { SoundPage() }
        assertTrue(texts.toString(), app.getString(R.string.audio_music_volume) in texts)

        koin.get<AudioViewModel>().setMusicVolume(0.2f)
        assertEquals(0.2f, settings.audioFlow.value.musicVolume)
    }

    /** J34: the per-cue sounds pane on the program's view model: every cue shows its default source. */
    @Test
    fun soundsPaneShowsEachCueSource() {
        val sounds = render { SoundsPane() }
        assertTrue(sounds.toString(), app.getString(SettingsCatalog.Audio.resetAllSounds.title) in sounds)
        assertTrue(sounds.toString(), app.getString(R.string.settings_sounds_cue_default) in sounds)
    }

    /** J31: the settings search that the global search gets from Koin finds a row under its page's title. */
    @Test
    fun settingsSearchFromKoinFindsARow() {
        val hit = koin.get<SettingsSearchGateway>().search("vignette").first()
        assertEquals("topScreen.vignette", hit.key)
        assertEquals(app.getString(R.string.settings_page_top_screen_title), hit.pageTitle)
    }

    /** J31: the settings search results list a found row with its page's title in its breadcrumb. */
    @Test
    fun searchResultsShowTheRowUnderItsPage() {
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
