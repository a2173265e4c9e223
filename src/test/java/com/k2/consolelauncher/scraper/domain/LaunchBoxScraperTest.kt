/*
 * Checks the LaunchBox path of the app's ShortcutMediaGateway against a loopback HTTP server that
 * plays the backend's find-game function, and an image upload to its storage route. The first test
 * rebinds SuperClient in the Koin graph to the server's port and stores a Tetris ROM entity in the
 * shortcut database. It then reads the gateway's shortcut data before asking for images. The
 * server answers Tetris with one game and one image, answers any other name with null, and records
 * each name it is asked. That record lets the test tell cache hits from fresh requests. The second
 * test serves a storage route and checks the path an upload is posted to.
 */
package com.k2.consolelauncher.scraper.domain

import android.app.Application
import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.frontend.data.supabase.data.uploadImage
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway
import com.sun.net.httpserver.HttpServer
import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
 * J72, LaunchBox art: the media editor's LaunchBox source (the app's media gateway, Koin graph) asks
 * the backend's find-game function for a library game (a small backend on 127.0.0.1 that knows one
 * game), maps its images to LaunchBox image addresses, answers a repeated title from the search
 * cache, and tells an unknown title (NoMatch) from a found one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LaunchBoxScraperTest {
    /**
     * Runs before each test, ahead of the Koin lookups the tests make.
     */
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * Names received by find-game, in order. After two Tetris lookups it must still hold one
     * entry.
     */
    private val asked = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free loopback port. The tests read it back from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/functions/v1/find-game") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            // Only the name field of the JSON body is read. It is also what gets recorded.
            val name = request["name"]!!.jsonPrimitive.content
            asked += name
            // Any name but Tetris gets the JSON literal null. The gateway is expected to report
            // that as NoMatch with no images.
            exchange.reply(200, if (name != "Tetris") "null" else
                """{"game":{"Name":"Tetris","DatabaseID":7,"Platform":"Game Boy","Genres":"Puzzle"},
                   "images":[{"DatabaseID":7,"FileName":"tetris-box.png","Type":"Box - Front","Region":"Japan","CRC32":1}]}""")
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun foundGameGivesItsImagesOnceAndUnknownTitleIsNoMatch() = runBlocking {
        val koin = GlobalContext.get()
        // allowOverride replaces the graph's SuperClient, so the gateway's backend calls reach
        // this server.
        koin.loadModules(listOf(module { single { SuperClient("http://127.0.0.1:${server.address.port}") } }), allowOverride = true)
        val rom = File(RuntimeEnvironment.getApplication().filesDir, "Tetris.gb").apply { writeBytes(ByteArray(1024)) }
        val game = RetroEntity("retro_Tetris", "platform_gb", "Tetris", listOf(RetroGameFile(Uri.fromFile(rom), "Tetris.gb", false)))
        // The gateway reads games from the database, so the entity is stored under its platform
        // before shortcutData is read.
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_gb", listOf(game.toRuntimeShortcutEntityTable()!!))
        val gateway = koin.get<ShortcutMediaGateway>()
        // Waits for the first non-null shortcut data, which exists only after the insert above.
        val data = gateway.shortcutData(game.id).filterNotNull().first()

        val found = gateway.loadMediaImages(data, ScraperSources.LaunchBox, "Tetris")!!
        // The image's FileName is appended to the LaunchBox images address. Its Type becomes the
        // category and its Region the description.
        assertEquals(listOf("https://images.launchbox-app.com/tetris-box.png"), found.images.map { it.url })
        assertEquals("Box - Front" to "Japan", found.images.single().category to found.images.single().description)
        // A second request for the same title must return the same images, and the asked list
        // below shows it never reached the server.
        assertEquals(found.images, gateway.loadMediaImages(data, ScraperSources.LaunchBox, "Tetris")!!.images)
        assertEquals(listOf("Tetris"), asked)

        val unknown = gateway.loadMediaImages(data, ScraperSources.LaunchBox, "Unknown")!!
        assertEquals(emptyList<Any>(), unknown.images)
        assertEquals(ScrapeFailureKind.NoMatch, unknown.failure)
    }

    @Test
    @Config(application = Application::class)
    fun newImageIsUploadedUnderItsOwnName() = runBlocking {
        val uploaded = mutableListOf<String>()
        server.createContext("/storage/v1/object/") { exchange ->
            if (exchange.requestMethod == "POST") uploaded += exchange.requestURI.path
            // HEAD gets a 404 with no body (length -1), so the image counts as not yet stored and
            // is then sent by POST. The exchange is closed directly because reply is not used on
            // this branch.
            if (exchange.requestMethod == "HEAD") exchange.sendResponseHeaders(404, -1).also { exchange.close() }
            else exchange.reply(200, """{"Key":"launchbox-images/cover.png","Id":"1"}""")
        }
        // Storage keeps its upload cache in the library settings, which the manifest's startup provider starts.
        HomeStart.startProviders()
        val image = File(RuntimeEnvironment.getApplication().filesDir, "cover.png").apply { writeBytes(ByteArray(16)) }
        SuperClient("http://127.0.0.1:${server.address.port}").uploadImage("cover.png", PlatformFile(image))
        // Exactly one POST, to the launchbox-images bucket, under the file's own name.
        assertEquals(listOf("/storage/v1/object/launchbox-images/cover.png"), uploaded)
    }
}
