/*
 * Checks the SteamGridDB scraper made by the Koin graph's ScraperFactory against a loopback server
 * that mimics the API proxy's SteamGridDB routes. The app's HttpClient is routed so requests for
 * the proxy host reach this server. There, answer records each path before building its reply from
 * the games list. The test checks the category of each returned image, the hero's preview address
 * and the exact set of requested paths. It also checks that a repeated search differing in case
 * and spacing is answered without new requests, and that an unknown name leaves no images and
 * reports NoMatch.
 */
package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.routeHost
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J71: the app's scraper factory (Koin graph) makes the SteamGridDB scraper, which finds a game by
 * name and collects its grid, hero and logo art over the app's HTTP client. The API proxy's
 * SteamGridDB endpoint is a small server on 127.0.0.1 that answers from the games and images this
 * test holds; an unknown name finds no art and reports no match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamGridDBScraperTest {

    /**
     * One stored image. kind is the route segment (grids, heroes or logos) and sets the category;
     * id builds both the image and the thumb address.
     */
    private class Art(val kind: String, val id: Int, val width: Int, val height: Int)

    private class StoredGame(val id: Int, val name: String, val art: List<Art>)

    /**
     * Hollow Knight has two grids, one hero and one logo but no icons, so its icons request
     * returns an empty array. Celeste matches only searches that its name contains.
     */
    private val games = listOf(
        StoredGame(
            id = 5248, name = "Hollow Knight",
            art = listOf(Art("grids", 11, 600, 900), Art("grids", 12, 920, 430), Art("heroes", 21, 1920, 620), Art("logos", 31, 800, 310)),
        ),
        StoredGame(id = 7001, name = "Celeste", art = listOf(Art("grids", 41, 600, 900))),
    )

    /**
     * Written from the server's handler thread, hence the synchronized add in answer.
     */
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun startServer() {
        HomeStart.bindFirebaseSessions()
        server.createContext("$PROXY/", ::answer)
        server.start()
        /**
         * Sends the HttpClient's requests for proxy.example to this server. The request paths must
         * therefore start with PROXY for a context to match.
         */
        GlobalContext.get().get<HttpClient>().routeHost("proxy.example", server)
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun `art by game name comes back as grid, hero and logo images`() = runBlocking {
        val scraper = GlobalContext.get().get<ScraperFactory>().createSteamGridDbScraper()

        scraper.loadImages("Hollow Knight")

        // Maps each image address to its category. The four addresses are distinct, so no entry is
        // lost in the map.
        val byUrl = scraper.images.associate { it.url to it.category }
        assertEquals(
            mapOf(
                imageUrl("grids", 11) to "GRID",
                imageUrl("grids", 12) to "GRID",
                imageUrl("heroes", 21) to "HERO",
                imageUrl("logos", 31) to "LOGO",
            ),
            byUrl,
        )
        assertEquals(thumbUrl("heroes", 21), scraper.images.single { it.category == "HERO" }.previewUrl)
        assertEquals(null, scraper.failureKind)
        val id = gameIdOf("Hollow Knight")
        // Five paths: one search plus one request per art kind, including icons even though none
        // are stored.
        assertEquals(
            setOf("search/autocomplete/Hollow%20Knight", "grids/game/$id", "heroes/game/$id", "logos/game/$id", "icons/game/$id"),
            requests.toSet(),
        )
        // The second search for the same name is served from the cache: no new request.
        val asked = requests.size
        // Differs from the first name only in case and surrounding spaces. The unchanged request
        // count shows the scraper normalizes the term before its cache lookup.
        scraper.loadImages("  hollow knight ")
        assertEquals(asked, requests.size)
        // Still the four images of the first search.
        assertEquals(4, scraper.images.size)

        scraper.loadImages("Unknown Game")
        assertEquals(0, scraper.images.size)
        assertEquals(ScrapeFailureKind.NoMatch, scraper.failureKind)
    }

    private fun gameIdOf(name: String) = games.single { it.name == name }.id

    private fun imageUrl(kind: String, id: Int) = "https://cdn.example/$kind/$id.png"

    private fun thumbUrl(kind: String, id: Int) = "https://cdn.example/$kind/thumb/$id.png"

    private companion object {
        const val PROXY = "/functions/v1/api-proxy/steamgriddb"
    }

    /** GET /search/autocomplete/{name} and GET /{grids|heroes|logos|icons}/game/{id}. */
    private fun answer(exchange: HttpExchange) {
        // rawPath keeps percent-encoding, so the recorded path reads Hollow%20Knight as in the
        // expected set. The term is decoded only for matching.
        val path = exchange.requestURI.rawPath.removePrefix("$PROXY/")
        synchronized(requests) { requests += path }
        val parts = path.split("/")
        val data = when {
            // Search returns each game whose name contains the decoded term, ignoring case. For
            // Unknown Game the array is empty.
            parts.size == 3 && parts[0] == "search" && parts[1] == "autocomplete" -> {
                val term = URLDecoder.decode(parts[2], "UTF-8")
                buildJsonArray {
                    games.filter { it.name.contains(term, ignoreCase = true) }.forEach { game ->
                        add(buildJsonObject {
                            put("id", game.id)
                            put("name", game.name)
                            putJsonArray("types") { add("steam") }
                            put("verified", true)
                        })
                    }
                }
            }
            // Art route, kind/game/id. An unknown or non-numeric id gets a 404; a known one gets
            // its art of the requested kind, possibly an empty array.
            parts.size == 3 && parts[1] == "game" -> {
                val game = games.firstOrNull { it.id == parts[2].toIntOrNull() }
                if (game == null) {
                    exchange.reply(404, """{"success":false,"errors":["Game not found"]}""")
                    return
                }
                JsonArray(game.art.filter { it.kind == parts[0] }.map { image(it) })
            }
            else -> {
                exchange.reply(404, """{"success":false,"errors":["Not found"]}""")
                return
            }
        }
        // The one success path: data wrapped in an object with success set to true.
        exchange.reply(200, buildJsonObject { put("success", true); put("data", data) }.toString())
    }

    /**
     * A full image record in the API's shape. Only id, url, thumb, width and height vary; the
     * other fields are fixed.
     */
    private fun image(art: Art) = buildJsonObject {
        put("id", art.id)
        put("score", 0)
        put("style", "alternate")
        put("url", imageUrl(art.kind, art.id))
        put("thumb", thumbUrl(art.kind, art.id))
        putJsonArray("tags") {}
        putJsonObject("author") {
            put("name", "artist")
            put("steam64", "76561197960265728")
            put("avatar", "https://cdn.example/avatar.png")
        }
        put("width", art.width)
        put("height", art.height)
        put("nsfw", false)
        put("humor", false)
        put("mime", "image/png")
        put("language", "en")
        put("lock", false)
        put("epilepsy", false)
        put("upvotes", 1)
        put("downvotes", 0)
    }
}
