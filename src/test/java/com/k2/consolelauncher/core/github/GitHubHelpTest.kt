package com.k2.consolelauncher.core.github

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.settle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J83: the in-app help reads the wiki/tutorial markdown from the repository's raw files and the
 * release notes of the running version from the Releases API (About -> What's new), falling back
 * from a "-debug" build's tag to the plain tag. A small GitHub on 127.0.0.1 holds the files and two
 * releases; the app's HTTP client routes GitHub's fixed hosts there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class GitHubHelpTest {

    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()

    private val files = mapOf(
        "/example-user/console-launcher/main/content/ra-tutorial.md" to "# RetroAchievements\nSign in with your user name.",
        "/wiki/example-user/console-launcher/Game-folders.md" to "# Game folders\nOne folder per system.",
        "/repos/example-user/console-launcher/releases/tags/v2.0.0-beta.8.9" to """{"body":"## New\n- Controller seats\n## Fixed\n- Dock order"}""",
        "/repos/example-user/console-launcher/releases/tags/v2.0.0" to """{"tag_name":"v2.0.0","body":"- Dock order"}""",
    )

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requested) { requested += path }
            val body = files[path]?.toByteArray()
            if (body != null) exchange.responseHeaders.add("Content-Type", if (path.startsWith("/repos")) "application/json" else "text/plain")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> body?.let(out::write) }
        }
        server.start()
        GlobalContext.get().get<HttpClient>().plugin(HttpSend).intercept { request ->
            if (request.url.host == "api.github.com" || request.url.host == "raw.githubusercontent.com") {
                request.url.protocol = URLProtocol.HTTP
                request.url.host = "127.0.0.1"
                request.url.port = server.address.port
            }
            execute(request)
        }
    }

    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun whatsNewShowsTheRunningVersionsReleaseNotes() {
        val activity = openSettingsPage("About")
        click(activity, text = activity.getString(R.string.setting_settings_about_version))
        val fixed = activity.getString(R.string.settings_changelog_fixed_label)
        fun shown() = nodes(activity).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == fixed } == true }
        repeat(100) { if (!shown()) { Thread.sleep(20); settle(activity, 1) } }

        assertTrue(shown())
        assertEquals(listOf("/repos/example-user/console-launcher/releases/tags/v2.0.0-beta.8.9"), requested.filter { it.startsWith("/repos") })
    }

    @Test
    fun helpPagesAndDebugTagFallback() = runBlocking {
        val github = GlobalContext.get().get<GitHub>()

        assertEquals("# RetroAchievements\nSign in with your user name.", github.getMarkdown("content/ra-tutorial.md"))
        assertEquals("# Game folders\nOne folder per system.", github.getWikiMarkdown("Game folders"))
        // A debug build's tag is asked first, then the plain one.
        assertEquals("- Dock order", GitHub(github.owner, github.repository, GlobalContext.get().get(), "2.0.0-debug").getLatestReleaseDescription())
        assertEquals(
            listOf("/repos/example-user/console-launcher/releases/tags/v2.0.0-debug", "/repos/example-user/console-launcher/releases/tags/v2.0.0"),
            requested.filter { it.startsWith("/repos") },
        )
    }
}
