package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.presentation.accounts.IidbKeyController
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.routeHost
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J73, iiDB artwork: the key dialog's controller and the batch lookup of the app's Koin graph,
 * over the app's HTTP client, against a small iiDB on 127.0.0.1 that holds one API key and three
 * games and resolves lookups by title (one match, or a choice when several games share the title)
 * and by game id. The lookup reads the key the controller stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class IidbLookupTest {

    private class Game(val id: Long, val name: String, val platform: String)

    private val games = listOf(
        Game(10, "Tetris", "Game Boy"),
        Game(11, "Tetris", "NES"),
        Game(20, "Kirby's Dream Land", "Game Boy"),
    )
    private val key = "iidb-key-1"
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun start() {
        server.createContext("/api/v1/me/access") { it.reply(if (it.requestHeaders.getFirst("X-API-Key") == key) 200 else 401, "{}") }
        server.createContext("/api/v1/resolve/batch", ::resolve)
        server.start()
        GlobalContext.get().get<HttpClient>().routeHost("iidb-api.iisu.network", server)
    }

    @After
    fun stop() = server.stop(0)

    private fun resolve(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-API-Key") != key) return exchange.reply(403, "{}")
        val lookups = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject.getValue("lookups").jsonArray
        val reply = buildJsonObject {
            putJsonArray("results") {
                for (lookup in lookups.map { it.jsonObject }) addJsonObject {
                    val found = lookup["parent_id"]?.let { id -> games.filter { it.id == id.jsonPrimitive.long } }
                        ?: games.filter { it.name == lookup.getValue("title").jsonPrimitive.content }
                    putJsonObject("match") { put("status", if (found.size == 1) "matched" else if (found.isEmpty()) "not_found" else "needs_choice") }
                    if (found.size == 1) putJsonObject("artwork") {
                        putJsonArray("boxart") { addJsonObject { put("url", "https://cdn.example/art/${found[0].id}/boxart.png"); put("mime_type", "image/png") } }
                    } else putJsonArray("candidates") {
                        found.forEach { game -> addJsonObject { put("id", game.id); put("name", game.name); put("primary_platform", game.platform) } }
                    }
                }
            }
        }
        exchange.reply(200, reply.toString())
    }

    @Test
    fun keyCheckAndBatchLookupResolveAmbiguousTitlesByTheGamesSystem() = runBlocking {
        val koin = GlobalContext.get()
        val controller = koin.get<IidbKeyController>()
        assertEquals(SignInCheck.Valid, controller.validator.validateKey(" $key "))
        assertEquals(SignInCheck.WrongCredentials, controller.validator.validateKey("guess"))
        controller.storeKey(key)

        val lookup = koin.get<IidbBatchLookup>()
        val result = lookup.lookup(listOf(IidbGame("Tetris", "gb"), IidbGame("Kirby's Dream Land", "gb"), IidbGame("Missing", "gb")), listOf("USA"))

        assertNull(result.failure)
        val art = "https://cdn.example/art"
        assertEquals(listOf("$art/10/boxart.png", "$art/20/boxart.png", null), result.art.map { it?.images?.get(IidbSlot.Boxart)?.url })

        controller.storeKey("old-key")
        assertEquals(ScrapeFailureKind.BadKey, lookup.lookup(listOf(IidbGame("Dr. Mario", "gb")), emptyList()).failure)
    }
}
