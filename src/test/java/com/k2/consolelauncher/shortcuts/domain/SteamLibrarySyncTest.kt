package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.OwnedGame
import com.k2.consolelauncher.core.domain.OwnedGamesResult
import com.k2.consolelauncher.core.domain.OwnedGamesSource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J66: the account's owned games become tiles of the Steam platform through the app's
 * [SteamLibraryStore], and signing out of Steam takes them away again. Steam's network is the
 * [OwnedGamesSource] port, which here answers what the account owns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamLibrarySyncTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun ownedGamesBecomeSteamTilesAndSigningOutRemovesThem() = runBlocking(Dispatchers.IO) {
        val koin = GlobalContext.get()
        val index = koin.get<ShortcutIndexRepository>()
        var owned: OwnedGamesResult = OwnedGamesResult.Success(
            listOf(OwnedGame(440, "Team Fortress 2"), OwnedGame(620, "Portal 2"), OwnedGame(440, "Team Fortress 2")),
        )
        val sync = SteamLibrarySync(object : OwnedGamesSource {
            override suspend fun fetchGames() = owned
        }, koin.get())

        assertEquals(SteamLibrarySync.Outcome.Synced(2), sync.sync())
        val platform = index.getRuntimePlatformByShortName("steam")!!
        val games = index.retroEntitiesByPlatform(platform.id).associate { it.name to it.files.single().uri.toString() }
        assertEquals(mapOf("Team Fortress 2" to "steam://rungameid/440", "Portal 2" to "steam://rungameid/620"), games)

        owned = OwnedGamesResult.SignedOut
        assertEquals(SteamLibrarySync.Outcome.Removed, sync.sync())
        assertEquals(emptyList<RetroEntity>(), index.retroEntitiesByPlatform(platform.id))
        // Nothing but Steam games was on the platform, so it goes too.
        assertNull(index.getRuntimePlatformByShortName("steam"))
    }
}
