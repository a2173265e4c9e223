package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.StorePlayInfo
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.steam.SteamState
import com.k2.consolelauncher.steam.signInWithStoredToken
import `in`.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J66: signed in to Steam with a stored token, the app's SteamLibrarySyncRunner copies the owned
 * games that the stand-in's local network holds for the account into the Steam platform's tiles,
 * launched through steam://rungameid/<appid>, and the Steam folder's details of each carry its play
 * time and last play (J67, the StorePlayInfoSource); signing out takes them and the platform away again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamLibrarySyncTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun ownedGamesBecomeSteamTilesAndSigningOutRemovesThem() {
        val threeDaysAgo = (System.currentTimeMillis() / 1000 - 3 * 86_400 - 60).toInt()
        val owned = listOf(LocalSteamNetwork.OwnedGame(440, "Team Fortress 2", 150, threeDaysAgo), LocalSteamNetwork.OwnedGame(620, "Portal 2", 0, 0))
        LocalSteamNetwork.addAccount("library-player", LocalSteamNetwork.Account("refresh-token-66", emptyList(), owned))
        val index = GlobalContext.get().get<ShortcutIndexRepository>()
        fun tiles() = runBlocking {
            index.getRuntimePlatformByShortName("steam")?.let { platform ->
                index.retroEntitiesByPlatform(platform.id).associate { it.name to it.files.single().uri.toString() }
            }
        }
        val service = signInWithStoredToken("library-player", "refresh-token-66", SteamState.LoggedIn)

        HomeStart.waitUntil("the Steam tiles", seconds = 60) { tiles()?.size == 2 }
        assertEquals(mapOf("Team Fortress 2" to "steam://rungameid/440", "Portal 2" to "steam://rungameid/620"), tiles())
        val folder = GlobalContext.get().get<FolderGateway>()
        val played = runBlocking {
            index.retroEntitiesByPlatform(index.getRuntimePlatformByShortName("steam")!!.id).associate { game ->
                game.name to folder.gameDetails(folder.fetchPageItems(listOf(ShortcutId.of(game.id))).single()).first().storePlay
            }
        }
        assertEquals(mapOf("Team Fortress 2" to StorePlayInfo("2 h", "3 days ago"), "Portal 2" to StorePlayInfo("0 min", "Never played")), played)

        service.signOut()
        HomeStart.waitUntil("the Steam platform gone", seconds = 60) { tiles() == null }
    }
}
