package com.k2.consolelauncher.retroachievements

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsAuthenticator
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J68: RetroAchievements sign-in. [DefaultRetroAchievementsAuthenticator] checks a username and
 * web API key against a small RetroAchievements web API on 127.0.0.1 that knows the accounts this
 * test holds (401 for a wrong key), then signs in: the pair is stored in the accounts settings and
 * the handler runs with the user's profile.
 */
@RunWith(RobolectricTestRunner::class)
class RetroAchievementsSignInTest {

    private val apiKeys = mapOf("ana" to "k3y-ana", "bo" to "k3y-bo")
    private val points = mapOf("ana" to 1250, "bo" to 40)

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
        val caller = query["z"]
        val (code, body) = when {
            caller == null || apiKeys[caller] != query["y"] ->
                401 to buildJsonObject { put("message", "Unauthenticated."); put("errors", buildJsonArray {}) }
            exchange.requestURI.path.endsWith("API_GetUserProfile.php") -> {
                val user = query["u"].orEmpty()
                if (user !in apiKeys) 404 to buildJsonObject { put("message", "Not Found") }
                else 200 to buildJsonObject {
                    put("User", user)
                    put("UserPic", "/UserPic/$user.png")
                    put("TotalPoints", points.getValue(user))
                }
            }
            // Nobody follows anybody here.
            exchange.requestURI.path.endsWith("API_GetUsersIFollow.php") ||
                exchange.requestURI.path.endsWith("API_GetUsersFollowingMe.php") ->
                200 to buildJsonObject { put("Count", 0); put("Total", 0); put("Results", buildJsonArray {}) }
            else -> 404 to buildJsonObject { put("message", "Not Found") }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun validKeySignsIn() = runBlocking {
        val files = FileManager(CoroutineScope(Dispatchers.IO))
        val settings = SettingsRepository(JsonSettingsStore(files))
        val handler = RetroAchievementsHandler(DefaultRetroAchievementsFriendsGateway())
        val authenticator = DefaultRetroAchievementsAuthenticator(files, AccountsSettingsManager(settings, settings), handler)

        assertFalse(authenticator.verifyCredentials("ana", "k3y-bo"))
        assertFalse(authenticator.verifyCredentials("carl", "k3y-ana"))
        assertTrue(authenticator.verifyCredentials("ana", "k3y-ana"))

        authenticator.signIn("ana", "k3y-ana")
        val login = settings.accountsFlow.value.retroAchievementsLoginInfo
        assertEquals("ana", login.username)
        assertEquals("k3y-ana", login.apiKey)
        assertEquals(RetroAchievementsHandlerState.Running, handler.state)
        assertEquals(1250, handler.achievements?.getMyProfile()?.totalPoints)
    }
}
