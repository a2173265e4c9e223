/*
 * Opens FolderScreen on the real application graph for two branches. For a platform, the test
 * writes a PlatformEntity and two Retro runtime entities into the database, then waits until
 * "Zelda" is drawn. For a missing folder, it stacks Folder on Main and waits until the navigator's
 * current screen is back at Main. tearDown stops Koin after every test.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J09, the folder screen's branches on the real graph: a platform without ROM sub-folders pages
 * its games through the RetroPageSource, and a folder that is gone leaves the route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FolderScreenBranchesTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    // Each test's application starts Koin again.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPlatformPagesItsGames() {
        val koin = GlobalContext.get()
        // runBlocking makes sure every insert finishes before the screen is opened and reads them.
        runBlocking {
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
            for ((id, name) in listOf("g1" to "Zelda", "g2" to "Kirby")) {
                // The runtime rows go straight into ShortcutDao, tied to the platform by
                // platformId "platform_snes".
                koin.get<ShortcutDao>().upsertRuntimeEntity(
                    RuntimeShortcutEntityTable(
                        id, ShortcutEntityType.Retro, platformId = "platform_snes", name = name, titleKey = "1" + name.lowercase(),
                        files = listOf(RetroGameFile(Uri.parse("file:///roms/snes/$name.sfc"), "$name.sfc", false)),
                    )
                )
            }
        }
        // Without ROM sub-folders a platform takes the paged listing of the RetroPageSource.
        val activity = openFolderScreen(AppNavigator(SharedScreen.Folder(ShortcutId.of("platform_snes")))) { "Zelda" in ScreenDump.texts(it) }

        val texts = ScreenDump.texts(activity)
        // Waiting covered only "Zelda", so both titles are checked here, and texts.toString() puts
        // the whole dump in the failure message.
        assertTrue(texts.toString(), "Kirby" in texts && "Zelda" in texts)
    }

    @Test
    fun aFolderThatIsGoneLeavesTheScreen() {
        // openFolderScreen casts navigator.current to Folder, so the missing folder must sit on
        // top, and Main below it is where the screen should return.
        val navigator = AppNavigator(listOf(SharedScreen.Main, SharedScreen.Folder(ShortcutId.of("folder_gone"))))
        // This settle condition ignores the activity and watches only the navigator.
        openFolderScreen(navigator) { navigator.current == SharedScreen.Main }
        assertEquals(SharedScreen.Main, navigator.current)
    }
}
