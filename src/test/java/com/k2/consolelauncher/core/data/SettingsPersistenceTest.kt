package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.TopCentrepiece
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopScreenSettings
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Settings persistence (every settings page and the start's settings load rest on it): a change
 * made through [SettingsRepository] is written by [JsonSettingsStore] into the app's settings
 * files and read back by a fresh repository, as after a restart; keys the model does not know
 * survive a save.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPersistenceTest {

    private lateinit var files: FileManager

    @Before
    fun setUp() {
        FileKit.manualFileKitCoreInitialization(RuntimeEnvironment.getApplication())
        files = FileManager(CoroutineScope(Dispatchers.IO))
    }

    @Test
    fun changesSurviveARestart() = runBlocking {
        val first = SettingsRepository(JsonSettingsStore(files))
        first.loadAll()
        first.updateHome { it.copy(currentHomeTheme = HomeThemes.Lounge) }
        first.updateAccounts { it.copy(screenScraperLoginInfo = it.screenScraperLoginInfo.copy(username = "ana", password = "pw")) }
        first.updateTheme { it.copy(hiddenUserWallpapers = emptySet()) }
        // A later load is queued behind the saves, so once it is done the files are written.
        first.loadAll()

        val theme = files.settingsJsonFile("theme.json")
        val stored = Json.parseToJsonElement(theme.readString()).jsonObject
        theme.writeString(JsonObject(stored + ("fromNewerVersion" to JsonPrimitive(7))).toString())
        first.updateTheme { it }
        first.loadAll()
        val saved = theme.readString()
        assertTrue(saved, saved.contains("\"fromNewerVersion\":7"))

        val second = SettingsRepository(JsonSettingsStore(files))
        second.loadAll()
        assertEquals(HomeThemes.Lounge, second.homeFlow.value.currentHomeTheme)
        assertEquals("ana", second.getScreenScraperCredentials()?.userId)
        assertEquals("pw", second.getScreenScraperCredentials()?.userPassword)
    }

    @Test
    fun artworkMigrationIsSavedOnce() = runBlocking {
        // An older install: artwork at schema 2 that grants no slot, a legacy Title centrepiece.
        val store = JsonSettingsStore(files)
        store.saveArtwork(ArtworkSettings(schemaVersion = 2))
        store.saveAppearance(AppearanceSettings(topScreen = TopScreenSettings(centrepiece = TopCentrepiece.Title)))
        val first = SettingsRepository(JsonSettingsStore(files))
        first.loadAll()
        val artwork = files.settingsJsonFile("artwork.json").readString()
        assertEquals(artwork, 3, Json { ignoreUnknownKeys = true }.decodeFromString(ArtworkSettings.serializer(), artwork).schemaVersion)

        // The user picks the Art centrepiece; the next start does not migrate it back to Title.
        first.updateAppearance { it.copy(topScreen = it.topScreen.copy(centrepieceMode = TopCentrepieceMode.Art)) }
        first.loadAll()
        SettingsRepository(JsonSettingsStore(files)).loadAll()
        assertEquals(TopCentrepieceMode.Art, store.loadAppearance().topScreen.centrepieceMode)
    }
}
