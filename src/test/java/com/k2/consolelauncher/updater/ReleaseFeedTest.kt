package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs the self-updater's release check (J56) against a small GitHub Releases API on 127.0.0.1
 * that lists the releases this test holds, tags its answer with an ETag and answers 304 when the
 * client already has that list.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseFeedTest {

    private class Release(val tag: String, val draft: Boolean = false, val assetName: String = "ConsoleLauncher-$tag.apk")

    private val releases = listOf(
        Release("v1.0.5"),
        Release("v1.1.0"),
        Release("v1.2.0-beta.1"),
        Release("v1.2.0-beta.2"),
        Release("v1.3.0-alpha.1"),
        Release("v1.4.0-beta.1", assetName = "other.apk"),
        Release("v9.0.0", draft = true),
    )

    private val answers = mutableListOf<Int>()
    private lateinit var server: HttpServer
    private lateinit var client: HttpClient

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/repos/example-owner/console-launcher/releases", ::serve)
        server.start()
        client = HttpClient(CIO)
        // The feed address is fixed in ReleaseFeed; the client routes its host to the local API.
        client.plugin(HttpSend).intercept { request ->
            if (request.url.host == "api.github.com") {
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
        server.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val body = buildJsonArray {
            for (release in releases) addJsonObject {
                put("tag_name", release.tag)
                put("draft", release.draft)
                put("body", "Notes for ${release.tag}")
                putJsonArray("assets") {
                    addJsonObject {
                        put("name", release.assetName)
                        put("size", 1024)
                        put("browser_download_url", "https://github.com/example-owner/console-launcher/releases/download/${release.tag}/${release.assetName}")
                    }
                }
            }
        }.toString().toByteArray()
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) } + "\""
        val status = if (exchange.requestHeaders.getFirst("If-None-Match") == etag) 304 else 200
        synchronized(answers) { answers += status }
        exchange.responseHeaders.add("ETag", etag)
        exchange.responseHeaders.add("Content-Type", "application/json")
        if (status == 304) {
            exchange.sendResponseHeaders(304, -1)
            exchange.close()
        } else {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Test
    fun newestReleaseOfTheChannelIsOffered() = runBlocking {
        val prefs = SharedPrefsUpdaterPrefs(RuntimeEnvironment.getApplication())
        prefs.channel = UpdateChannel.Beta
        val feed = ReleaseFeed(client, prefs, "ConsoleLauncher-test")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val controller = UpdaterController(
            installedVersionName = "v1.0.5",
            source = feed::fetch,
            prefs = prefs,
            installer = { _, _ -> InstallOutcome.Started },
            scope = scope,
            clock = { 42L },
            canInstallSilently = { false },
        )
        try {
            controller.refresh()
            var state = withTimeout(30_000) { controller.state.first { !it.checking && it.available != null } }
            // On Beta the newest beta wins over the older stable; the alpha, the draft and the
            // release without its APK are not offered.
            assertEquals("v1.2.0-beta.2", state.available?.tag)
            assertEquals(42L, prefs.lastCheckTime)

            // The second check revalidates with the stored ETag and answers from the cached body.
            controller.setChannel(UpdateChannel.Alpha)
            controller.refresh()
            state = withTimeout(30_000) { controller.state.first { !it.checking && it.available?.tag != "v1.2.0-beta.2" } }
            assertEquals("v1.3.0-alpha.1", state.available?.tag)
            assertEquals(false, state.checkFailed)
            assertEquals(listOf(200, 304), answers)
        } finally {
            scope.cancel()
        }
    }
}
