package com.k2.consolelauncher.shortcuts.domain

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.MergedGame
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J29, remote game sources: the Application starts GameSourcesAppStart; a remote game kept in the
 * library (the graph's RemoteGameStore) leaves it once the shortcut table changes and a local game
 * of the library is the same game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class GameSourcesSyncTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRemoteGameHeldLocallyIsReconciledAway() {
        val koin = GlobalContext.get()
        val store = koin.get<RemoteGameStore>()
        val remote = remote("remote_snes_zelda", "snes", "Zelda")
        runBlocking { store.replaceAll(listOf(remote)) }
        assertEquals(listOf(remote), runBlocking { store.all() })

        val local = RetroEntity("retro_Zelda", "platform_snes", "Zelda", emptyList())
        runBlocking { koin.get<ShortcutDatabase>().shortcutDao().upsertRuntimeEntity(local.toRuntimeShortcutEntityTable()!!) }
        // The reconcile runs once the table has been quiet for five seconds.
        val deadline = System.currentTimeMillis() + 60_000
        while (runBlocking { store.all() }.isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        assertEquals(emptyList<MergedGame>(), runBlocking { store.all() })
    }

    /**
     * One remote folder a platform: a platform left without remote games loses its folder, and a
     * game outside the remote id space is refused before anything is written.
     */
    @Test
    fun aPlatformLeftWithoutRemoteGamesLosesItsFolder() = runBlocking {
        val koin = GlobalContext.get()
        val store = koin.get<RemoteGameStore>()
        val dao = koin.get<ShortcutDatabase>().shortcutDao()
        val zelda = remote("remote_snes_zelda", "snes", "Zelda")
        store.replaceAll(listOf(zelda, remote("remote_gba_metroid", "gba", "Metroid")))
        assertNotNull(dao.getRuntimeEntity("folder_remote_platform_gba"))

        store.replaceAll(listOf(zelda))
        assertNull(dao.getRuntimeEntity("folder_remote_platform_gba"))
        assertEquals(listOf(zelda), store.all())
        assertThrows(IllegalArgumentException::class.java) { runBlocking { store.replaceAll(listOf(remote("zelda", "snes", "Zelda"))) } }
        assertEquals(listOf(zelda), store.all())
    }

    private fun remote(id: String, platform: String, title: String) = MergedGame(
        id, platform, title, GameTitleKey.normalize(title),
        listOf(GameOffer("romm", "server", "Server", SourceBadge.Cloud("RomM"), "42", 1024)),
    )
}
