/*
 * Starts a JDK HttpServer on a loopback port, serving a fixed map of raw file paths and one
 * release looked up by tag, and records every path it is asked for. A CIO client with
 * expectSuccess and JSON negotiation has its requests for GitHub's API and raw-file hosts
 * rewritten to that server. GitHub is then built over that client, and the test checks both the
 * returned texts and the order of the release requests.
 */
package com.k2.consolelauncher.core.github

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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * J83: the in-app help reads the wiki/tutorial markdown from the repository's raw files and the
 * release notes of the running version from the Releases API, falling back from a "-debug" build's
 * tag to the plain tag. A small GitHub on 127.0.0.1 holds the files and one release.
 */
class GitHubHelpTest {

    private lateinit var server: HttpServer
    private lateinit var client: HttpClient
    /**
     * Appended on the server's handler threads, so each add is synchronized. The test reads it
     * only after the calls have returned.
     */
    private val requested = mutableListOf<String>()

    /**
     * Keys are request paths as the server receives them. The wiki page "Game folders" is expected
     * at Game-folders.md, so the space becomes a hyphen.
     */
    private val files = mapOf(
        "/example-user/console-launcher/main/content/ra-tutorial.md" to "# RetroAchievements\nSign in with your user name.",
        "/wiki/example-user/console-launcher/Game-folders.md" to "# Game folders\nOne folder per system.",
    )

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The root context receives every path.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            val body = when {
                // Only the exact v2.0.0 tag is answered, so the request for v2.0.0-debug gets a
                // 404.
                path == "/repos/example-user/console-launcher/releases/tags/v2.0.0" ->
                    """{"tag_name":"v2.0.0","body":"## New\n- Controller seats\n## Fixed\n- Dock order"}"""
                else -> files[path]
            }
            if (body == null) {
                // A length of -1 means no response body. close then ends the exchange.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            } else {
                val bytes = body.toByteArray()
                // Only /repos paths are sent as JSON; raw files are sent as plain text.
                exchange.responseHeaders.add("Content-Type", if (path.startsWith("/repos")) "application/json" else "text/plain")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        client = HttpClient(CIO) {
            // With expectSuccess, a 404 makes the client throw. The test expects GitHub to fall
            // back to the plain tag after that 404, and to return null for a missing file.
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        // GitHub's hosts are fixed in the code; the client routes them to the local server.
        client.plugin(HttpSend).intercept { request ->
            if (request.url.host == "api.github.com" || request.url.host == "raw.githubusercontent.com") {
                // Plain HTTP, because the local server has no TLS.
                request.url.protocol = URLProtocol.HTTP
                request.url.host = "127.0.0.1"
                request.url.port = server.address.port
            }
            execute(request)
        }
    }

    @After
    fun stop() {
        client.close()
        // stop(0) does not wait for open exchanges to finish.
        server.stop(0)
    }

    @Test
    fun helpPagesAndReleaseNotes() = runBlocking {
        // The version "2.0.0-debug" makes GitHub ask for tag v2.0.0-debug first.
        val github = GitHub("example-user", "console-launcher", client, "2.0.0-debug")

        assertEquals("# RetroAchievements\nSign in with your user name.", github.getMarkdown("content/ra-tutorial.md"))
        assertEquals("# Game folders\nOne folder per system.", github.getWikiMarkdown("Game folders"))
        // Succeeds only through the fallback, since the debug tag gets a 404.
        assertEquals("## New\n- Controller seats\n## Fixed\n- Dock order", github.getLatestReleaseDescription())
        // The debug tag is asked first, then the plain one.
        assertEquals(
            listOf("/repos/example-user/console-launcher/releases/tags/v2.0.0-debug", "/repos/example-user/console-launcher/releases/tags/v2.0.0"),
            requested.filter { it.startsWith("/repos") },
        )
        // The file is absent from the map, so the server answers 404 and the test expects null
        // rather than an exception.
        assertNull(github.getMarkdown("content/missing.md"))
    }
}
