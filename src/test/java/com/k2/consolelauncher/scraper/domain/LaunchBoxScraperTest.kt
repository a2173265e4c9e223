package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J72, LaunchBox art: the scraper asks the backend's find-game function (a small one on
 * 127.0.0.1 that knows one game), maps its images to LaunchBox image addresses, answers a
 * repeated title from the search cache, and tells an unknown title (NoMatch) from a found one.
 * (The Supabase client reads android.os.Build, hence Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
class LaunchBoxScraperTest {

    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/functions/v1/find-game") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val name = request["name"]!!.jsonPrimitive.content
            asked += "$name@${request["platform"]!!.jsonPrimitive.content}"
            val reply = if (name != "Tetris") "null" else
                """{"game":{"Name":"Tetris","DatabaseID":7,"Platform":"Game Boy","Genres":"Puzzle"},
                   "images":[{"DatabaseID":7,"FileName":"tetris-box.png","Type":"Box - Front","Region":"Japan","CRC32":1}]}"""
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val scraper = LaunchBoxScraper(
        SuperClient("http://127.0.0.1:${server.address.port}"), ScraperSearchCache(), "Game Boy",
    )

    @After
    fun stop() = server.stop(0)

    @Test
    fun foundGameGivesItsImagesOnceAndUnknownTitleIsNoMatch() = runBlocking {
        val images = scraper.fetchImages("Tetris")
        assertEquals(listOf("https://images.launchbox-app.com/tetris-box.png"), images.map { it.url })
        assertEquals("Box - Front" to "Japan", images.single().category to images.single().description)
        assertEquals(images, scraper.fetchImages("Tetris"))
        assertEquals(listOf("Tetris@Game Boy"), asked)
        assertEquals(ScrapeFailureKind.NoArt, scraper.defaultFailureKind())

        val other = LaunchBoxScraper(SuperClient("http://127.0.0.1:${server.address.port}"), ScraperSearchCache(), "Game Boy")
        assertEquals(emptyList<Any>(), other.fetchImages("Unknown"))
        assertEquals(ScrapeFailureKind.NoMatch, other.defaultFailureKind())
    }
}
