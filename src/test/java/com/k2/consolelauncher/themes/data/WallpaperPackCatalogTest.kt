/*
 * Runs ThemesIndexRepository and WallpaperPackRepository against an in-process HTTP server on the
 * loopback address. The server answers the themes index path with a wallpapers section whose index
 * and base URLs point back at itself. It answers packs.json with JSON built from the packs list,
 * and every other path with an empty 404. A Ktor send interceptor redirects requests for the
 * repository's fixed index host to the server. Every path served is recorded, so the test checks
 * both the catalogue that was built and how many fetches it took.
 */
package com.k2.consolelauncher.themes.data

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test

/**
 * Runs the theme store's index and wallpaper-pack catalogue (J37) against a small theme CDN on
 * 127.0.0.1. The CDN serves the themes index, whose wallpaper category points back at itself,
 * and a packs.json built from the packs this test holds.
 */
class WallpaperPackCatalogTest {

    /**
     * Each variant maps a variant id to a display name and to a map from wallpaper slot to file,
     * which may be relative or a full URL.
     */
    private class Pack(val id: String, val name: String, val variants: Map<String, Pair<String, Map<String, String>>>)

    /**
     * The second pack's id climbs out of its folder with .., and the test expects the repository
     * to drop that pack.
     */
    private val packs = listOf(
        Pack("forest", "Forest", mapOf(
            "dark" to ("Dark" to mapOf("home" to "dark-home.jpg", "drawer" to "https://images.example/drawer.png?x=1")),
        )),
        Pack("../escape", "Escape", mapOf("a" to ("A" to mapOf("home" to "a.jpg")))),
    )

    /**
     * Paths served, in arrival order. The server's handler appends under this list's lock while
     * the test thread reads it after the calls complete.
     */
    private val requests = mutableListOf<String>()
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var client: HttpClient

    @Before
    fun start() {
        // Port 0 asks for a free port and a backlog of 0 takes the system default; base is built
        // from the port actually bound.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/", ::serve)
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        // ignoreUnknownKeys lets the client parse responses that carry fields its models lack.
        client = HttpClient(CIO) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        // The index address is fixed in the repository; the client routes its host to the local CDN.
        client.plugin(HttpSend).intercept { request ->
            if (request.url.host == "raw.githubusercontent.com") {
                // Protocol, host and port are rewritten while the path is kept, which is why the
                // server matches the full index path.
                request.url.protocol = URLProtocol.HTTP
                request.url.host = "127.0.0.1"
                request.url.port = server.address.port
            }
            // Every request is executed, rewritten or not; packs.json is already addressed to the
            // local base.
            execute(request)
        }
    }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(requests) { requests += path }
        val body = when (path) {
            "/example-user/console-launcher/main/themes/index.json" -> buildJsonObject {
                putJsonObject("wallpapers") {
                    put("indexUrl", "$base/wallpapers/packs.json")
                    put("baseUrl", "$base/wallpapers/")
                }
            }
            "/wallpapers/packs.json" -> buildJsonObject {
                putJsonArray("packs") {
                    for (pack in packs) addJsonObject {
                        put("id", pack.id)
                        put("name", pack.name)
                        putJsonObject("variants") {
                            for ((variantId, variant) in pack.variants) putJsonObject(variantId) {
                                put("name", variant.first)
                                putJsonObject("wallpapers") { variant.second.forEach { (slot, file) -> put(slot, file) } }
                            }
                        }
                    }
                }
            }
            else -> null
        }
        // A 404 has an empty body. Passing -1 to sendResponseHeaders declares no body, while a
        // JSON reply sends its exact length.
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        // Closing the response body completes the exchange.
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun catalogueIsBuiltFromTheIndexTheThemesIndexPointsAt() = runBlocking {
        val themesIndex = ThemesIndexRepository(client)
        val repository = WallpaperPackRepository(client, themesIndex)

        // Called twice so that the recorded requests can show the second call fetched nothing
        // again.
        repository.refreshIfNeeded()
        repository.refreshIfNeeded()

        // The pack whose id would leave its folder is dropped; the other keeps its variant.
        val group = repository.groups.value.single()
        assertEquals("forest", group.id)
        val variant = group.variants.single()
        assertEquals("forest/dark", variant.id)
        // A relative file is resolved against baseUrl and the pack id, so dark-home.jpg becomes
        // base/wallpapers/forest/dark-home.jpg. An absolute URL is kept as is, and its entry's
        // name is the last path segment without the query, drawer.png.
        assertEquals(
            listOf(
                WallpaperPackEntry("home", "dark-home.jpg", "$base/wallpapers/forest/dark-home.jpg"),
                WallpaperPackEntry("drawer", "drawer.png", "https://images.example/drawer.png?x=1"),
            ),
            variant.entries,
        )
        // Both the index and the catalogue were fetched once: the second call found them loaded.
        assertEquals(listOf("/example-user/console-launcher/main/themes/index.json", "/wallpapers/packs.json"), requests)
        // Other categories keep their defaults, since the index left them out.
        assertEquals(ThemesIndex().dock, themesIndex.fetch().dock)
    }
}
