package com.k2.consolelauncher.retroachievements

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J69: RetroAchievements for games. With the account stored in settings, the app graph's service
 * opens a session; a game's RetroAchievements id is matched by its cleaned title in the console's
 * game list (fetched once and cached on disk), and a hack's entry is not taken for the original.
 * A small RetroAchievements web API on 127.0.0.1 holds the games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroAchievementsGamesTest {

    private val nesGames = listOf(1446L to "Super Mario Bros.", 1460L to "Super Mario Bros. 3", 1991L to "~Hack~ Super Mario Bros. 3 Mix")
    private var gameListCalls = 0

    private val api = RetroAchievementsWebApi(mapOf("ana" to "k3y-ana")) { endpoint, query ->
        when {
            endpoint == "API_GetUserProfile.php" -> buildJsonObject { put("User", query["u"]); put("TotalPoints", 100) }
            endpoint == "API_GetGameList.php" && query["i"] == "7" -> {
                gameListCalls++
                buildJsonArray { nesGames.forEach { (id, title) -> add(buildJsonObject { put("ID", id); put("Title", title); put("ConsoleID", 7) }) } }
            }
            else -> buildJsonArray {}
        }
    }

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun stopServer() = api.stop()

    @Test
    fun gamesMatchByCleanedTitle() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<SettingsRepository>().updateAccounts {
            it.copy(retroAchievementsLoginInfo = it.retroAchievementsLoginInfo.copy(username = "ana", apiKey = "k3y-ana"))
        }
        val session = koin.get<RetroAchievementsService>().loadRetroAchievements()!!

        assertEquals(1460L, session.getGameId(7, "Super Mario Bros. 3 (USA) [!]"))
        assertEquals(1446L, session.getGameId(7, "Super Mario Bros (World)"))
        assertEquals(null, session.getGameId(7, "Zelda"))
        assertEquals(1, gameListCalls)
    }
}
