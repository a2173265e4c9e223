package com.k2.consolelauncher.emulators

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.k2.consolelauncher.emulators.data.EmulatorRegistryGatewayAdapter
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the emulator update check (J55): the registry is a small emulators-1.json served on
 * 127.0.0.1 from the entries this test holds, and the installed emulators are packages known to
 * the package manager.
 */
@RunWith(RobolectricTestRunner::class)
class EmulatorUpdateCheckerTest {

    private class Entry(val packageName: String, val versionCode: Long?, val versionName: String)

    private val registry = listOf(
        Entry("org.ppsspp.ppsspp", 11900, "v1.19.0"),
        Entry("com.dsemu.drastic", null, "r2.6.0.4a"),
        Entry("com.github.stenzek.duckstation", null, "0.1-9000"),
        Entry("org.citra.emu", 300, "3.0"),
    )

    private lateinit var server: HttpServer
    private lateinit var client: HttpClient

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/launcher-data/main/emulators/emulators-1.json", ::serve)
        server.start()
        client = HttpClient(CIO) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
        // The registry address is fixed in EmulatorRegistryClient; the client routes its host here.
        client.plugin(HttpSend).intercept { request ->
            if (request.url.host == "registry.example") {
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
            for (entry in registry) addJsonObject {
                put("id", entry.packageName.substringAfterLast('.'))
                put("package_name", entry.packageName)
                put("display_name", entry.packageName.substringAfterLast('.'))
                put("latest_version_name", entry.versionName)
                entry.versionCode?.let { put("latest_version_code", it) }
            }
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun install(packageName: String, versionCode: Long, versionName: String) {
        val info = PackageInfo().apply {
            this.packageName = packageName
            this.versionName = versionName
            longVersionCode = versionCode
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    @Test
    fun installedEmulatorsAreComparedWithTheRegistry() = runBlocking {
        install("org.ppsspp.ppsspp", 11800, "v1.18.1")
        install("com.dsemu.drastic", 1, "r2.6.0.4a")
        install("com.github.stenzek.duckstation", 1, "0.1-9100")
        val gateway = EmulatorRegistryGatewayAdapter(RuntimeEnvironment.getApplication(), EmulatorRegistryClient(client))
        val manager = EmulatorUpdateManager(gateway, EmulatorUpdateChecker())

        manager.refresh()

        val states = manager.statuses.value.associate { it.entry.packageName to it.state }
        assertEquals(
            mapOf(
                "org.ppsspp.ppsspp" to EmulatorUpdateState.UPDATE_AVAILABLE,
                "com.dsemu.drastic" to EmulatorUpdateState.UP_TO_DATE,
                "com.github.stenzek.duckstation" to EmulatorUpdateState.UP_TO_DATE,
                "org.citra.emu" to EmulatorUpdateState.NOT_INSTALLED,
            ),
            states,
        )
        assertEquals(1, manager.updateCount.value)
    }
}
