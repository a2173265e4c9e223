package com.k2.consolelauncher.shortcuts.domain

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.MergedGame
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    @Test
    fun aRemoteGameHeldLocallyIsReconciledAway() {
        val koin = GlobalContext.get()
        val store = koin.get<RemoteGameStore>()
        val offer = GameOffer("romm", "server", "Server", SourceBadge.Cloud("RomM"), "42", 1024)
        val remote = MergedGame("remote_snes_zelda", "snes", "Zelda", GameTitleKey.normalize("Zelda"), listOf(offer))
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
}
