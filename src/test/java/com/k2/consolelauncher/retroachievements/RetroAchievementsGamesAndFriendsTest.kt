package com.k2.consolelauncher.retroachievements

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsSessionFactory
import com.k2.consolelauncher.retroachievements.data.Relationship
import com.k2.consolelauncher.retroachievements.data.SettingsRetroAchievementsCredentialsSource
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J69: RetroAchievements for games and friends. With the account stored in settings, the service
 * opens a session; a game's RetroAchievements id is matched by its cleaned title in the console's
 * game list (fetched once and cached on disk), and the friend list merges the users followed and
 * the followers: a mutual follow is one Friend. A small RetroAchievements web API on 127.0.0.1
 * holds the games and the follows.
 */
@RunWith(RobolectricTestRunner::class)
class RetroAchievementsGamesAndFriendsTest {

    private val nesGames = listOf(1446L to "Super Mario Bros.", 1460L to "Super Mario Bros. 3", 1991L to "~Hack~ Super Mario Bros. 3 Mix")
    private val iFollow = listOf("bo" to true, "cy" to false)
    private val followingMe = listOf("bo" to true, "dee" to false)
    private var gameListCalls = 0

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/API/", ::answer)
        server.start()
        System.setProperty("retroachievements.baseUrl", "http://127.0.0.1:${server.address.port}/API/")
        FileKit.manualFileKitCoreInitialization(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("retroachievements.baseUrl")
    }

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val endpoint = exchange.requestURI.path.substringAfterLast('/')
        val body: JsonElement? = when {
            query["z"] != "ana" || query["y"] != "k3y-ana" -> null
            endpoint == "API_GetUserProfile.php" -> buildJsonObject { put("User", query["u"]); put("TotalPoints", 100) }
            endpoint == "API_GetGameList.php" && query["i"] == "7" -> {
                gameListCalls++
                buildJsonArray { nesGames.forEach { (id, title) -> add(buildJsonObject { put("ID", id); put("Title", title); put("ConsoleID", 7) }) } }
            }
            endpoint == "API_GetUsersIFollow.php" -> buildJsonObject {
                put("Count", iFollow.size)
                put("Results", buildJsonArray { iFollow.forEach { (user, back) -> add(buildJsonObject { put("User", user); put("IsFollowingMe", back) }) } })
            }
            endpoint == "API_GetUsersFollowingMe.php" -> buildJsonObject {
                put("Count", followingMe.size)
                put("Results", buildJsonArray { followingMe.forEach { (user, back) -> add(buildJsonObject { put("User", user); put("AmIFollowing", back) }) } })
            }
            endpoint == "API_GetUserRecentlyPlayedGames.php" -> buildJsonArray {}
            else -> null
        }
        val bytes = (body ?: buildJsonObject { put("message", "Unauthenticated.") }).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 401 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun gamesMatchByTitleAndFriendsMerge() = runBlocking {
        val files = FileManager(CoroutineScope(Dispatchers.IO))
        val settings = SettingsRepository(JsonSettingsStore(files))
        settings.updateAccounts { it.copy(retroAchievementsLoginInfo = it.retroAchievementsLoginInfo.copy(username = "ana", apiKey = "k3y-ana")) }
        val service = RetroAchievementsService(SettingsRetroAchievementsCredentialsSource(settings), DefaultRetroAchievementsSessionFactory(files))
        val session = service.loadRetroAchievements()!!

        assertEquals(1460L, session.getGameId(7, "Super Mario Bros. 3 (USA) [!]"))
        assertEquals(1446L, session.getGameId(7, "Super Mario Bros (World)"))
        assertEquals(null, session.getGameId(7, "Zelda"))
        assertEquals(1, gameListCalls)

        val friends = DefaultRetroAchievementsFriendsGateway().apply { attach(session) }.fetchFriends()!!.getOrThrow()
        assertEquals(
            listOf("bo" to Relationship.Friend, "cy" to Relationship.Following, "dee" to Relationship.Follower),
            friends.map { it.username to it.relationship },
        )
    }
}
