/*
 * Checks that the About page's version row leads to release notes fetched over HTTP. A JDK
 * HttpServer on the loopback address answers release-by-tag requests with a small JSON release. An
 * interceptor on the app's Koin-provided Ktor HttpClient sends every request for api.github.com to
 * that server instead. The interceptor is installed before the click, so the fetch it triggers is
 * already redirected. The test then polls the Compose semantics text until the release body's
 * "Controller seats" line appears.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J83: settings -> About -> What's new shows the running version's release notes, which the
 * program's GitHub fetches from the Releases API (a local server on 127.0.0.1 holds the release).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class WhatsNewPageTest {

    @Test
    fun whatsNewShowsTheReleaseNotes() {
        // Port 0 lets the OS pick a free port, read back later through server.address.port; a
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A context matches every path under this prefix, so any tag the app asks for gets the
        // same release.
        server.createContext("/repos/example-user/console-launcher/releases/tags/") { exchange ->
            val bytes = "{\"tag_name\":\"v2.0.0-beta.8.9\",\"body\":\"## New\\n- Controller seats\"}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count, not the string length, and it must be sent before the
            // body is written.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            // Closing the body through use ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // GitHub's host is fixed in the code; the program's client routes it to the local server.
        GlobalContext.get().get<HttpClient>().plugin(HttpSend).intercept { request ->
            if (request.url.host == "api.github.com") {
                // The local server speaks plain HTTP, so the scheme changes along with the host
                // and port.
                request.url.protocol = URLProtocol.HTTP
                request.url.host = "127.0.0.1"
                request.url.port = server.address.port
            }
            // Every request goes on through execute; only GitHub ones are rewritten.
            execute(request)
        }
        val activity = openSettingsPage("About")
        click(activity, text = activity.getString(R.string.setting_settings_about_version))
        // Each node's Text property is a list of AnnotatedString, so the lists are flattened
        // before their plain text is taken.
        fun texts() = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
        // Each step sleeps 20 ms of real time so the HTTP round trip can finish, then settles the
        // activity.
        HomeStart.holdsWithin(step = { Thread.sleep(20); settle(activity, 1) }) { texts().any { "Controller seats" in it } }
        // The server is stopped before the assertion, which rechecks the texts and prints them on
        // failure.
        server.stop(0)
        assertTrue(texts().toString(), texts().any { "Controller seats" in it })
    }
}
