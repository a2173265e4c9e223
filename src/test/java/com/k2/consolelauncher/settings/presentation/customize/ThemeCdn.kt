package com.k2.consolelauncher.settings.presentation.customize

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
import java.net.InetAddress
import java.net.InetSocketAddress
import org.koin.core.context.GlobalContext

/**
 * A small theme CDN on 127.0.0.1 for the theme store's tests (J37): it serves the themes index,
 * whose dock and wallpaper categories point back at it, and one catalogue for each. The app's
 * HTTP client routes the index's fixed host here; the icons category serves one pack with one icon (a 1x1 PNG); the interceptor stays on the graph's client (it
 * is never removed), which is harmless as each test class gets a fresh graph.
 */
internal class ThemeCdn {
    val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val base get() = "http://127.0.0.1:${server.address.port}"

    private val png = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
    )

    init {
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/example-user/console-launcher/main/themes/index.json" -> """{"dock":{"indexUrl":"$base/dock/packs.json",""" +
                    """"baseUrl":"$base/dock/"},"wallpapers":{"indexUrl":"$base/wp/packs.json","baseUrl":"$base/wp/"},""" +
                    """"icons":{"indexUrl":"$base/icons/themes.json","baseUrl":"$base/icons/"}}"""
                "/dock/packs.json" -> """{"packs":[{"id":"neon","name":"Neon Night","extension":"png"}]}"""
                "/wp/packs.json" -> """{"packs":[{"id":"forest","name":"Forest","variants":{"dark":{"name":"Dark",""" +
                    """"wallpapers":{"main_screen":"home.jpg","background":"bg.jpg"}}}}]}"""
                "/icons/themes.json" -> """{"themes":[{"name":"Neon Icons","folderName":"neon","description":"Glowing icons",""" +
                    """"authors":["K"],"sources":[],"newImageCost":"","artistContact":"","previewFilename":"",""" +
                    """"iconList":["smart-favorites.png"],"bannerList":[],"posterList":[]}]}"""
                else -> null
            }?.toByteArray() ?: png.takeIf { exchange.requestURI.path == "/icons/neon/icons/smart-favorites.png" }
            exchange.responseHeaders.add("Content-Type", if (exchange.requestURI.path.endsWith(".png")) "image/png" else "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> body?.let(out::write) }
        }
        server.start()
        GlobalContext.get().get<HttpClient>().plugin(HttpSend).intercept { request ->
            if (request.url.host == "raw.githubusercontent.com") {
                request.url.protocol = URLProtocol.HTTP
                request.url.host = "127.0.0.1"
                request.url.port = server.address.port
            }
            execute(request)
        }
    }
}
