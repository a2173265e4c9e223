package com.k2.consolelauncher.emulators

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier
import com.k2.consolelauncher.reply
import com.k2.consolelauncher.routeHost
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J55, the emulator update check at startup: the app's startup notifier (Koin graph) refreshes the
 * graph's update manager, which reads the registry over the app's HTTP client (a small
 * emulators-1.json served on 127.0.0.1 from the entries this test holds) and compares it with the
 * emulators the package manager knows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class EmulatorUpdateCheckerTest {

    private class Entry(val packageName: String, val versionCode: Long?, val versionName: String)

    private val registry = listOf(
        Entry("org.ppsspp.ppsspp", 11900, "v1.19.0"),
        Entry("com.dsemu.drastic", null, "r2.6.0.4a"),
        Entry("com.github.stenzek.duckstation", null, "0.1-9000"),
        Entry("org.citra.emu", 300, "3.0"),
    )

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun start() {
        server.createContext("/launcher-data/main/emulators/emulators-1.json", ::serve)
        server.start()
        // The registry address is fixed in EmulatorRegistryClient; the app's client routes its host here.
        GlobalContext.get().get<HttpClient>().routeHost("registry.example", server)
    }

    @After
    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val body = buildJsonArray {
            for (entry in registry) addJsonObject {
                put("id", entry.packageName.substringAfterLast('.'))
                put("package_name", entry.packageName)
                put("display_name", entry.packageName.substringAfterLast('.'))
                put("latest_version_name", entry.versionName)
                entry.versionCode?.let { put("latest_version_code", it) }
            }
        }.toString()
        exchange.reply(200, body)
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
        // The device is online: the notifier checks only then.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val koin = GlobalContext.get()

        koin.get<EmulatorUpdateStartupNotifier>().refreshAndNotify()

        val manager = koin.get<EmulatorUpdateManager>()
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
