/*
 * A JDK HttpServer on the loopback address, at a port the OS picks, stands in for the backend's
 * find-games function. The test overrides the graph's SuperClient with one aimed at that server,
 * writes a 1024-byte ROM file and its library row, and runs one scrape request that asks only for
 * a screenshot. It then checks which names were looked up, the failures returned, the overview
 * saved into metadata, and that the graph's ScreenScraper picks box art for a cover.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J25, art scraping: the service from the app's Koin graph looks a library game up in LaunchBox (the backend's
 * find-games function, served here on 127.0.0.1 from the games this test holds), stores the game's information
 * in its metadata, and reports the screenshot it found no art for as NoArt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroScrapeServiceTest {

    /**
     * Keyed by lowercased name, and each value holds the DatabaseID, the platform and the overview
     * sent back in the reply.
     */
    private val launchBoxGames = mapOf("super metroid" to Triple(1204, "Super Nintendo Entertainment System", "Samus lands on Zebes."))
    /**
     * Every name the server is asked about, in request order, so the test can prove there was
     * exactly one lookup.
     */
    private val askedNames = mutableListOf<String>()
    private lateinit var server: HttpServer

    @Before
    fun startBackend() {
        HomeStart.bindFirebaseSessions()
        // Port 0 lets the OS choose a free port, which is read back below. Backlog 0 uses the
        // system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/functions/v1/find-games", ::findGames)
        server.start()
        val backend = "http://127.0.0.1:${server.address.port}"
        // allowOverride = true lets this definition replace any SuperClient already defined in the
        // graph, so the service calls the local server.
        GlobalContext.get().loadModules(listOf(module { single { SuperClient(backend) } }), allowOverride = true)
    }

    /**
     * Stops at once, without waiting for open exchanges.
     */
    @After
    fun stopBackend() = server.stop(0)

    /** Answers each asked (name, platform) with the stored game of that name, or null. */
    private fun findGames(exchange: HttpExchange) {
        // Expects a JSON object with a "games" array, and the !! throws if the key is missing.
        val asked = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject["games"]!!.jsonArray
        val reply = buildJsonArray {
            for (request in asked) {
                val name = request.jsonObject["name"]!!.jsonPrimitive.content
                askedNames += name
                // Lowercasing lets "Super Metroid" match the key "super metroid".
                val game = launchBoxGames[name.lowercase()]
                // A JsonNull for an unknown name keeps the reply array lined up by position with
                // the requests.
                if (game == null) add(JsonNull) else add(buildJsonObject {
                    putJsonObject("game") {
                        put("Name", name)
                        put("DatabaseID", game.first)
                        put("Platform", game.second)
                        put("Genres", "Action")
                        put("Overview", game.third)
                    }
                    // No images are offered, so the screenshot request has nothing to match and
                    // ends as NoArt.
                    putJsonArray("images") {}
                })
            }
        }
        val body = reply.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // The byte length is known in advance, so it is sent as the fixed Content-Length.
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    @Test
    fun aLibraryGameGetsItsLaunchBoxInformationAndAMissingScreenshotIsReportedAsNoArt() = runBlocking {
        val koin = GlobalContext.get()
        // 1024 zero bytes, enough to be a real file on disk for the game's single ROM entry.
        val rom = File(RuntimeEnvironment.getApplication().filesDir, "Super Metroid.sfc").apply { writeBytes(ByteArray(1024)) }
        val game = RetroEntity("retro_SuperMetroid", "platform_snes", "Super Metroid", listOf(RetroGameFile(Uri.fromFile(rom), "Super Metroid.sfc", false)))
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(game.toRuntimeShortcutEntityTable()!!))
        val service = koin.get<RetroScrapeService>()

        // directTypes names only Screenshot, so the one miss expected is for that image type.
        val missed = service.scrapeRequests(listOf(RetroScrapeService.PendingScrapeRequest(game, directTypes = linkedSetOf(ImageType.Screenshot), sequence = 0L)))

        assertEquals(listOf("Super Metroid"), askedNames)
        // The result holds only failures, keyed by ShortcutId: here the one game with NoArt.
        assertEquals(mapOf(ShortcutId.of(game.id) to ScrapeFailureKind.NoArt), missed)
        // The overview read back is the one the fake server sent for the game, so the information
        // was saved even though no art was found.
        val info = ShortcutGameInfoResolver.parseRetroInfo(koin.get<ShortcutMetadataStore>().getMetadata(game.id))
        assertEquals("Samus lands on Zebes.", info?.overview)
        // ImageType keeps the compiled order the scrapers map by ordinal: a cover asks ScreenScraper for its box art.
        val factory = koin.get<ScraperFactory>()
        val screenScraper = factory.createScreenScraper(RuntimeEnvironment.getApplication(), factory.buildOptions(), null, null, null, null, null)
        // The screenshot is listed before the box art, so picking box.png shows the choice goes by
        // type, not by list position.
        screenScraper.images.addAll(listOf(ScraperImage("shot.png", "Screenshots"), ScraperImage("box.png", "Box Art")))
        assertEquals("box.png", screenScraper.findImageByType(ImageType.Cover)?.url)
    }
}
