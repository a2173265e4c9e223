/*
 * Runs the retro settings and retro details view models from the app's Koin graph against a seeded
 * SNES platform that has one retro game, Zelda, written straight into the shortcut database. setUp
 * seeds the data before each test and tearDown stops Koin, so every test begins from the same
 * graph and data. Each test waits for loading to finish and then for the state to show each
 * change. awaitState drains the main looper on every check so work queued there can run.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19, the game menu's retro settings tab: the player and RetroAchievements id chosen through the
 * tab's view model (bound in the app's Koin graph) are stored in the game's metadata and shown; a
 * shortcut that is no retro game ends in the error state.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutRetroSettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lateinit, because it is assigned in setUp before any test body reads it.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        FileKit.manualFileKitCoreInitialization(app)
        koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
            // The ROM Uri is only a parsed file path; no file is created for it.
            val zelda = RetroEntity(id = "retro_Zelda", platformId = "platform_snes", name = "Zelda", files = listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
            // The game is converted to its database row, where !! asserts the conversion gave a
            // row, and the row is stored for platform_snes.
            koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun awaitState(check: () -> Boolean) {
        HomeStart.waitUntil("state never settled", step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            check()
        }
    }

    @Test
    fun aChosenPlayerAndAchievementIdAreStoredOnTheGame() {
        val viewModel = koin.get<ShortcutRetroSettingsViewModel>()
        viewModel.setShortcutId("retro_Zelda")
        // Loading must reach Loaded before retroFiles is read; the single file name shows the
        // seeded row was picked up.
        awaitState { viewModel.loadState.value == State.Loaded }
        assertEquals(listOf("Zelda.sfc"), viewModel.state.retroFiles.map { it.fileName })

        viewModel.setRetroAchievementId("retro_Zelda", "1234")
        awaitState { viewModel.state.metadata.retroAchievementId == "1234" }
        // The player is set after the achievement id, and the id is checked again once the player
        // shows, which proves the second write kept the first.
        viewModel.setPreferredPlayer("com.retroarch")
        awaitState { viewModel.state.metadata.preferredPlayer == "com.retroarch" }
        assertEquals("1234", viewModel.state.metadata.retroAchievementId)
    }

    /** J19, the Game info tab: two edits made before the first is stored both end up on the game. */
    @Test
    fun twoQuickGameInfoEditsAreBothKept() {
        val details = koin.get<ShortcutRetroDetailsViewModel>()
        details.init(ShortcutId.of("retro_Zelda"))
        awaitState { details.loadingState == State.Loaded }

        // Both setters run back to back without a wait in between. Waiting only for the later
        // developer edit and then checking the platform shows the earlier edit survived.
        details.setPlatform("Super Nintendo")
        details.setDeveloper("Nintendo")
        awaitState { details.state.editableInfo.developer == "Nintendo" }
        assertEquals("Super Nintendo", details.state.editableInfo.platform)
    }

    @Test
    fun aShortcutThatIsNoRetroGameShowsTheError() {
        val viewModel = koin.get<ShortcutRetroSettingsViewModel>()
        // platform_snes is a platform, not a retro game, so loading it in the retro settings view
        // model is expected to end in State.Error.
        viewModel.setShortcutId("platform_snes")
        awaitState { viewModel.loadState.value is State.Error }
    }
}
