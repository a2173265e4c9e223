/*
 * Signs a local Steam account in and checks the achievements that the pause dashboard gateway
 * reports for two of its games. The account owns both games but holds stats for only one. Once
 * signed in, the test polls the shortcut index until the steam platform lists both as tiles, maps
 * tile names to ids and asks the gateway about each game. The game with stats must yield both
 * achievements, with icon URLs built from its app id and icon hash; the other must report
 * Unavailable.
 */
package com.k2.consolelauncher.steam

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.model.PauseAchievement
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import `in`.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J67 achievements: signed in to Steam, a Steam tile's achievements (the graph's PauseDashboardGateway,
 * over the "steam" achievements source) are those the local network holds for the account's game,
 * unlocked or not, with their icons on Steam's CDN; a game the account has no stats for shows as
 * having none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamAchievementsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aGamesAchievementsAreTheAccountsAndAGameWithoutStatsHasNone() {
        val account = LocalSteamNetwork.Account("refresh-token-stats", emptyList(), listOf(
            LocalSteamNetwork.OwnedGame(440, "Team Fortress 2", 90, 0), LocalSteamNetwork.OwnedGame(620, "Portal 2", 0, 0),
        ))
        account.steamId = 76561198000000009
        // Stats are keyed by app id. The first achievement's unlock time, 1_700_000_000 seconds,
        // is expected back as 1_700_000_000_000 milliseconds; the second has 0 and is expected
        // with a null unlock time.
        account.stats[440] = listOf(
            LocalSteamNetwork.Achievement("TF_PLAY_GAME_EVERYCLASS", "Head of the Class", "Play a complete round with every class.", "a1b2", 1_700_000_000),
            LocalSteamNetwork.Achievement("TF_GET_HEALPOINTS", "Team Doctor", "Accumulate 25000 heal points as a Medic.", "c3d4", 0),
        )
        LocalSteamNetwork.addAccount("stats-player", account)
        // The helper blocks until the account service reaches LoggedIn, and tiles are only awaited
        // after that.
        signInWithStoredToken("stats-player", "refresh-token-stats", SteamState.LoggedIn)
        val index = GlobalContext.get().get<ShortcutIndexRepository>()
        // Resolves the steam platform on each call and maps game name to entity id; while the
        // platform is missing it yields an empty map, so the wait below keeps polling.
        fun tiles() = runBlocking {
            index.getRuntimePlatformByShortName("steam")?.let { index.retroEntitiesByPlatform(it.id).associate { game -> game.name to game.id } }.orEmpty()
        }
        // Waits for both games, including the one without stats, so both getValue lookups below
        // find an id.
        HomeStart.waitUntil("the Steam tiles", seconds = 60) { tiles().size == 2 }
        val dashboard = GlobalContext.get().get<PauseDashboardGateway>()

        // Each expected icon is this base plus the achievement's icon hash and .jpg, for example
        // a1b2 becomes the base followed by /a1b2.jpg.
        val icons = "https://cdn.cloudflare.steamstatic.com/steamcommunity/public/images/apps/440"
        assertEquals(
            PauseAchievementsData.Loaded(listOf(
                PauseAchievement("Head of the Class", "Play a complete round with every class.", 0, "$icons/a1b2.jpg", 1_700_000_000_000),
                PauseAchievement("Team Doctor", "Accumulate 25000 heal points as a Medic.", 0, "$icons/c3d4.jpg", null),
            ), source = "Steam"),
            runBlocking { dashboard.achievements(tiles().getValue("Team Fortress 2")) },
        )
        // A game without stats reports Unavailable rather than a Loaded list with no entries.
        assertEquals(PauseAchievementsData.Unavailable, runBlocking { dashboard.achievements(tiles().getValue("Portal 2")) })
    }
}
