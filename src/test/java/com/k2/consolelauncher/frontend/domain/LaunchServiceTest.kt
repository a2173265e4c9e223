/*
 * A local JDK HttpServer serves a one-platform index and its Nintendo DS definition. The platform
 * settings are pointed at that server, and the Koin graph's RetroPlatformRepository downloads the
 * definitions and launches a ROM with the DraStic player. Robolectric then records the intent that
 * was started. The server starts on a free loopback port before each test and is stopped, together
 * with Koin, after it. installDraStic registers the player's package and its exported activity, so
 * the explicit launch intent resolves. A second test parses a player's argument line directly.
 */
package com.k2.consolelauncher.frontend.domain

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Launches a ROM in its chosen player (J18) through the graph's platform repository: the platform
 * definitions come from the platform index at the address the platform settings hold (a small
 * server on 127.0.0.1), the player is DraStic, whose builds that read plain paths get the ROM's
 * path instead of a content URI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LaunchServiceTest {

    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which serve and the test read back from
        // server.address. A backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Only paths under /platforms/ reach serve; any other path gets the server's own 404.
        server.createContext("/platforms/", ::serve)
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        // Stops the global Koin context that the tests reach through GlobalContext.get(), so the
        // next test's application can start a new one.
        stopKoin()
    }

    private fun serve(exchange: HttpExchange) {
        // Built from the live port so that the index's baseUri points back at this server, and the
        // files it names resolve here.
        val base = "http://127.0.0.1:${server.address.port}/platforms/"
        // Routing looks only at the last path segment, so /platforms/x/nds.json would also match
        // "nds.json".
        val body = when (exchange.requestURI.path.substringAfterLast('/')) {
            "index.json" -> buildJsonObject {
                put("baseUri", base)
                putJsonArray("platformList") {
                    addJsonObject {
                        put("filename", "nds.json")
                        put("platformName", "Nintendo DS")
                        put("platformShortname", "nds")
                        put("platformUniqueId", "nds")
                        put("revisionNumber", 3)
                    }
                }
            }
            "nds.json" -> buildJsonObject {
                put("databaseVersion", 1)
                put("revisionNumber", 3)
                putJsonObject("platform") {
                    put("name", "Nintendo DS")
                    put("shortname", "nds")
                    // The group captures the name before the extension, e.g. "Mario Kart DS" from
                    // "Mario Kart DS.nds", the ROM the test launches.
                    put("acceptedFilenameRegex", "^(.*)\\.(?:nds)$")
                    putJsonArray("scraperSourceList") {}
                    put("boxArtAspectRatioId", 1)
                    put("useCustomBoxArtAspectRatio", false)
                    put("screenAspectRatioId", 1)
                    put("useCustomScreenAspectRatio", false)
                }
                putJsonArray("playerList") {
                    addJsonObject {
                        put("name", "DraStic")
                        put("description", "nds")
                        put("acceptedFilenameRegex", "^(.*)\\.(?:nds)$")
                        // Newline-separated start arguments: -n names the component, where the
                        // leading dot is joined to the package, and -e adds a string extra. The
                        // {file.uri} placeholder is filled at launch, and for this DraStic build
                        // the test expects the plain path in GAMEPATH.
                        put("amStartArguments", "-n com.dsemu.drastic/.DraSticActivity\n-e GAMEPATH {file.uri}")
                        put("killPackageProcesses", false)
                        put("killPackageProcessesWarning", false)
                        put("extra", "")
                    }
                }
            }
            else -> null
        }?.toString()?.toByteArray()
        if (body == null) {
            // A response length of -1 means no body; close then ends the exchange.
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        // Declares a fixed length equal to the body's size and then writes exactly those bytes;
        // use closes the body stream, which finishes the exchange.
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /**
     * Registers both the PackageInfo, carrying the version the launch can check, and the
     * ActivityInfo, so an explicit intent to DraSticActivity resolves in Robolectric's package
     * manager.
     */
    private fun installDraStic(versionName: String) {
        val activity = ActivityInfo().apply {
            packageName = "com.dsemu.drastic"
            name = "com.dsemu.drastic.DraSticActivity"
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = "com.dsemu.drastic" }
        }
        val info = PackageInfo().apply {
            packageName = "com.dsemu.drastic"
            this.versionName = versionName
            applicationInfo = activity.applicationInfo
            activities = arrayOf(activity)
        }
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(info)
        packageManager.addOrUpdateActivity(activity)
    }

    @Test
    fun romStartsInDraSticWithItsPath() = runBlocking {
        // Per the class comment, this build reads plain paths, so GAMEPATH below must be the file
        // path and not a content URI.
        installDraStic("r2.5.2.2a")
        val koin = GlobalContext.get()
        // Must be set before updateAll so that the repository downloads from this server.
        koin.get<PlatformSettingsGateway>().setIndexUrl("http://127.0.0.1:${server.address.port}/platforms/index.json")
        val repository = koin.get<RetroPlatformRepository>()
        // The filenames must be exactly nds.json, the index's only entry.
        assertEquals(listOf("nds.json"), repository.updateAll().map { it.filename })

        val rom = File(context.filesDir, "roms/Mario Kart DS.nds").apply { parentFile?.mkdirs(); writeText("rom") }
        // The shortname "nds" and the player name "DraStic" match the definition served above.
        val target = repository.launchFile("nds", Uri.fromFile(rom), context, "DraStic", null, null)

        // Takes the next intent Robolectric recorded from startActivity; if nothing was launched
        // it is null and .component fails.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(ComponentName("com.dsemu.drastic", "com.dsemu.drastic.DraSticActivity"), started.component)
        assertEquals(rom.path, started.getStringExtra("GAMEPATH"))
        assertEquals("com.dsemu.drastic", target?.packageName)
    }

    /** A player's "--ez NAME" with no value gives the extra false instead of failing the launch. */
    @Test
    fun aBooleanExtraWithoutValueIsFalse() {
        // "--ez FULLSCREEN" has no value after it, yet the parse must still yield an intent with
        // the component.
        val intent = RetroIntentParser.parseIntent("-n com.dsemu.drastic/.DraSticActivity --ez FULLSCREEN")
        assertEquals(ComponentName("com.dsemu.drastic", "com.dsemu.drastic.DraSticActivity"), intent?.component)
        // The default is true, so a false result shows the extra was set to false rather than left
        // missing.
        assertEquals(false, intent?.getBooleanExtra("FULLSCREEN", true))
    }
}
