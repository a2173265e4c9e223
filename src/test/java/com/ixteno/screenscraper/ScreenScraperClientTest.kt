/*
 * Tests ScreenScraperClient against a JDK HttpServer on a free loopback port. The server's handler
 * checks the developer and user logins, counts the user's lookups against a daily cap, and finds a
 * stored game by system and any matching hash or file name. It answers with a JSON game record, or
 * with a 403, 430 or 404 text. startServer builds the client on the server's port and stopServer
 * closes both. JUnit 4 makes a new instance for every test, so each test's count starts at zero.
 */
package com.ixteno.screenscraper

import com.ixteno.screenscraper.error.ScreenScraperException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test

/**
 * Runs [ScreenScraperClient] against a small ScreenScraper API on 127.0.0.1 that looks games up
 * in the ROM data this test holds, counts each user's requests against their daily quota, and
 * answers with the API's status codes.
 */
class ScreenScraperClientTest {

    /**
     * The handler compares the hashes case-insensitively but the file name exactly.
     */
    private class Rom(val fileName: String, val size: Long, val crc: String, val md5: String, val sha1: String)

    private class StoredGame(val id: String, val systemId: Int, val name: String, val rom: Rom, val mediaTypes: List<String>)

    private val games = listOf(
        StoredGame(
            id = "3", systemId = 1, name = "Sonic The Hedgehog",
            rom = Rom("Sonic The Hedgehog (USA, Europe).md", 524288, "F9394E97", "1bc674be034e43c96b86487ac69d9293", "6ddb7de1e17e7f6cdb88927bd906352030daa194"),
            mediaTypes = listOf("box-2D", "ss", "wheel"),
        ),
        StoredGame(
            id = "19", systemId = 2, name = "Alex Kidd in Miracle World",
            rom = Rom("Alex Kidd in Miracle World (USA, Europe).sms", 131072, "AED9AAC4", "2e4b5a8a4a4eaed56e0e0b09b2fe3d3a", "6f5ce46a0ee2c3ac6d0b5b4a1d6d8e6f5f1b1c4a"),
            mediaTypes = listOf("box-2D"),
        ),
    )

    private val passwords = mapOf("player" to "letmein")
    /**
     * With a cap of 2 the first two lookups pass, raising the count to 1 and then 2; the third
     * meets 2 >= 2 and gets 430.
     */
    private val maxRequestsPerDay = mapOf("player" to 2)
    private val requestsToday = mutableMapOf<String, Int>()

    private lateinit var server: HttpServer
    private lateinit var client: ScreenScraperClient

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api2/jeuInfos.php", ::gameInfo)
        server.start()
        client = ScreenScraperClient(credentials("letmein"), "http://127.0.0.1:${server.address.port}/api2")
    }

    @After
    fun stopServer() {
        client.close()
        server.stop(0)
    }

    private fun credentials(password: String) =
        ScreenScraperCredentials("devid", "devpassword", "ConsoleLauncher", "player", password)

    @Test
    fun `game lookup by ROM hash returns the game with its media URLs`() = runBlocking {
        val rom = games[0].rom
        val game = client.getGameInfo(crc = rom.crc, md5 = rom.md5, sha1 = rom.sha1, systemId = 1, romName = rom.fileName, romSize = rom.size)

        assertEquals("3", game.id)
        assertEquals("Sonic The Hedgehog", game.names!!.single().text)
        // The handler builds media URLs from the request's Host header, so they carry the host and
        // port the client used; with port 40000 the box-2D entry ends in
        // systemeid=1&jeuid=3&media=box-2D.
        val base = "http://127.0.0.1:${server.address.port}/api2/mediaJeu.php?systemeid=1&jeuid=3&media="
        assertEquals(
            listOf("box-2D" to base + "box-2D", "ss" to base + "ss", "wheel" to base + "wheel"),
            game.medias!!.map { it.type to it.url },
        )
    }

    @Test
    fun `a ROM the database does not know is reported as GameNotFound`() {
        assertFailsWith<ScreenScraperException.GameNotFound> {
            // No stored game has this md5, so the handler answers 404, after the request has been
            // counted.
            runBlocking { client.getGameInfo(md5 = "00000000000000000000000000000000", systemId = 1) }
        }
    }

    @Test
    fun `lookups past the daily quota are reported as QuotaExceeded`() {
        val rom = games[1].rom
        runBlocking {
            repeat(2) { assertEquals("19", client.getGameInfo(crc = rom.crc, systemId = 2).id) }
        }
        // The count is now at the cap, so this call gets 430 before any game search runs.
        assertFailsWith<ScreenScraperException.QuotaExceeded> {
            runBlocking { client.getGameInfo(crc = rom.crc, systemId = 2) }
        }
    }

    @Test
    fun `a wrong user password is reported as InvalidCredentials`() {
        // Closed in finally so a failing assert does not leave this second client open.
        val wrongLogin = ScreenScraperClient(credentials("wrong"), "http://127.0.0.1:${server.address.port}/api2")
        try {
            assertFailsWith<ScreenScraperException.InvalidCredentials> {
                runBlocking { wrongLogin.getGameInfo(md5 = games[0].rom.md5) }
            }
        } finally {
            wrongLogin.close()
        }
    }

    private fun gameInfo(exchange: HttpExchange) {
        // Splits the raw query on '&', drops empty pieces and splits each at its first '=',
        // URL-decoding both parts; an absent query gives an empty map, and a repeated key keeps
        // its last value.
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }
        val user = query["ssid"]
        // The developer login must always match; the user password is checked only when ssid is
        // present, and without ssid the quota is skipped too.
        if (query["devid"] != "devid" || query["devpassword"] != "devpassword" ||
            (user != null && passwords[user] != query["sspassword"])
        ) {
            return exchange.answer(403, "Erreur de login : Vérifier vos identifiants !")
        }
        if (user != null) {
            // The count is checked before it is raised, so a refused request leaves it unchanged.
            val used = requestsToday.getOrDefault(user, 0)
            if (used >= maxRequestsPerDay.getValue(user)) {
                return exchange.answer(430, "Votre quota de scrape est dépassé pour aujourd'hui !")
            }
            requestsToday[user] = used + 1
        }
        val systemId = query["systemeid"]?.toInt()
        // The first stored game in list order that passes wins; an absent hash parameter matches
        // nothing, since String?.equals with ignoreCase is true only when both sides are null.
        val game = games.firstOrNull { game ->
            (systemId == null || game.systemId == systemId) && (
                query["md5"].equals(game.rom.md5, ignoreCase = true) ||
                    query["sha1"].equals(game.rom.sha1, ignoreCase = true) ||
                    query["crc"].equals(game.rom.crc, ignoreCase = true) ||
                    query["romnom"] == game.rom.fileName
                )
        } ?: return exchange.answer(404, "Erreur : Rom/Iso/Dossier non trouvée !")

        val mediaBase = "http://${exchange.requestHeaders.getFirst("Host")}/api2/mediaJeu.php"
        exchange.answer(200, buildJsonObject {
            putJsonObject("header") {
                put("APIversion", "2.0")
                put("dateTime", "2024-01-01 12:00:00")
                put("commandRequested", exchange.requestURI.toString())
                put("success", "true")
                put("error", "")
            }
            putJsonObject("response") {
                // The user block appears only with ssid, and requeststoday already includes this
                // request: the first lookup of a test reports 1 of 2.
                if (user != null) putJsonObject("ssuser") {
                    put("id", user)
                    put("niveau", "1")
                    put("maxthreads", "1")
                    put("maxdownloadspeed", "128")
                    put("requeststoday", requestsToday.getValue(user).toString())
                    put("maxrequestsperday", maxRequestsPerDay.getValue(user).toString())
                }
                putJsonObject("jeu") {
                    put("id", game.id)
                    putJsonArray("noms") { addJsonObject { put("region", "wor"); put("text", game.name) } }
                    putJsonObject("systeme") { put("id", game.systemId.toString()) }
                    putJsonArray("medias") {
                        game.mediaTypes.forEach { type ->
                            addJsonObject {
                                put("type", type)
                                put("parent", "jeu")
                                put("url", "$mediaBase?systemeid=${game.systemId}&jeuid=${game.id}&media=$type")
                                put("region", "wor")
                                put("format", "png")
                            }
                        }
                    }
                    putJsonArray("roms") {
                        addJsonObject {
                            put("romfilename", game.rom.fileName)
                            put("romsize", game.rom.size.toString())
                            put("romcrc", game.rom.crc)
                            put("rommd5", game.rom.md5)
                            put("romsha1", game.rom.sha1)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the status with the exact body length, then writes the body; closing the stream with
     * use ends the exchange.
     */
    private fun HttpExchange.answer(status: Int, body: Any) {
        val bytes = body.toString().toByteArray()
        // JSON bodies are labeled as JSON; the error texts go out as UTF-8 plain text, matching
        // toByteArray's UTF-8 default for their accented letters.
        responseHeaders.add("Content-Type", if (body is JsonObject) "application/json" else "text/plain; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
