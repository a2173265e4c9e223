/*
 * Builds the app's Koin graph by hand and seeds the index with an SNES platform and one ROM game.
 * It then asks the achievements view model for that game with no RetroAchievements user. The test
 * expects the view model to end with loading true and no achievements response. The graph is
 * started inside the test and stopped in tearDown, so each test begins without a running graph.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19, the game menu's RetroAchievements tab: with nobody signed in to RetroAchievements, a game's
 * achievements load stops at the sign-in state (the tab shows its sign-in prompt) and fetches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutAchievementsViewModelTest {
    /**
     * The Robolectric application, used as the Android context for both FileKit and Koin.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // startKoin registers a global context, and Koin refuses a second start while one is
        // running, so the graph is stopped after every test.
        stopKoin()
    }

    @Test
    fun withoutASignedInUserTheTabAsksToSignIn() {
        // FileKit is initialised with the context before the graph is started, ahead of any
        // service the graph creates.
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            // The settings are loaded and the rows are seeded inside runBlocking, so all of it is
            // finished before the view model is fetched.
            koin.get<SettingsRepository>().loadAll()
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
            // A game with a single file entry whose platformId matches the platform row added
            // above.
            val zelda = RetroEntity(id = "retro_Zelda", platformId = "platform_snes", name = "Zelda", files = listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
            // toRuntimeShortcutEntityTable returns a nullable row, and !! makes the seeding fail
            // at once if no row can be built.
            koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))
        }
        val viewModel = koin.get<ShortcutAchievementsViewModel>()

        // The id is the one given to the seeded RetroEntity.
        viewModel.selectShortcut("retro_Zelda")
        // On each pass the main looper is drained, so work that selectShortcut posted to the main
        // thread gets to run; the step sleeps 20 ms between passes, and the block reports the
        // current loading value.
        HomeStart.holdsWithin(step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.loading.value
        }
        assertTrue("the tab never reached the sign-in state", viewModel.loading.value)
        // No response means nothing was fetched for the game.
        assertNull(viewModel.achievementsResponse.value)
    }
}
