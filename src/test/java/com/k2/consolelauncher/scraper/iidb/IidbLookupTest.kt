package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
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

/**
 * J73, iiDB artwork: the key check and the batch lookup against a small iiDB on 127.0.0.1 that
 * holds one API key and three games and resolves lookups by title (one match, or a choice when
 * several games share the title) and by game id.
 */
class IidbLookupTest {

    private class Game(val id: Long, val name: String, val platform: String)

    private val games = listOf(
        Game(10, "Tetris", "Game Boy"),
        Game(11, "Tetris", "NES"),
        Game(20, "Kirby's Dream Land", "Game Boy"),
    )
    private val key = "iidb-key-1"
    private lateinit var server: HttpServer
    private lateinit var base: String
    private val client = HttpClient(CIO) { install(HttpTimeout) }

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/me/access") { send(it, if (it.requestHeaders.getFirst("X-API-Key") == key) 200 else 401, "{}") }
        server.createContext("/api/v1/resolve/batch", ::resolve)
        server.start()
        base = "http://127.0.0.1:${server.address.port}/api/v1"
    }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun resolve(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-API-Key") != key) return send(exchange, 403, "{}")
        val lookups = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject.getValue("lookups").jsonArray
        val reply = buildJsonObject {
            putJsonArray("results") {
                for (lookup in lookups.map { it.jsonObject }) addJsonObject {
                    val found = lookup["parent_id"]?.let { id -> games.filter { it.id == id.jsonPrimitive.long } }
                        ?: games.filter { it.name == lookup.getValue("title").jsonPrimitive.content }
                    putJsonObject("match") { put("status", if (found.size == 1) "matched" else if (found.isEmpty()) "not_found" else "needs_choice") }
                    if (found.size == 1) putJsonObject("artwork") {
                        putJsonArray("boxart") { addJsonObject { put("url", "$base/art/${found[0].id}/boxart.png"); put("mime_type", "image/png") } }
                    } else putJsonArray("candidates") {
                        found.forEach { game -> addJsonObject { put("id", game.id); put("name", game.name); put("primary_platform", game.platform) } }
                    }
                }
            }
        }
        send(exchange, 200, reply.toString())
    }

    @Test
    fun keyCheckAndBatchLookupResolveAmbiguousTitlesByTheGamesSystem() = runBlocking {
        assertEquals(SignInCheck.Valid, KtorIidbKeyValidator(client, base).validateKey(" $key "))
        assertEquals(SignInCheck.WrongCredentials, KtorIidbKeyValidator(client, base).validateKey("guess"))

        val lookup = IidbBatchLookup(KtorIidbApi(client, { key }, base), IidbRateLimiter(minIntervalMs = 0), ScraperSearchCache(), { key })
        val result = lookup.lookup(listOf(IidbGame("Tetris", "gb"), IidbGame("Kirby's Dream Land", "gb"), IidbGame("Missing", "gb")), listOf("USA"))

        assertNull(result.failure)
        assertEquals(listOf("$base/art/10/boxart.png", "$base/art/20/boxart.png", null), result.art.map { it?.images?.get(IidbSlot.Boxart)?.url })

        val refused = IidbBatchLookup(KtorIidbApi(client, { "old-key" }, base), IidbRateLimiter(minIntervalMs = 0), ScraperSearchCache(), { "old-key" })
        assertEquals(ScrapeFailureKind.BadKey, refused.lookup(listOf(IidbGame("Tetris", "gb")), emptyList()).failure)
    }
}
