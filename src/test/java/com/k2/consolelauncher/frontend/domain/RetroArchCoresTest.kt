package com.k2.consolelauncher.frontend.domain

import android.util.Base64
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.routeHost
import com.k2.consolelauncher.settings.presentation.settle
import com.sun.net.httpserver.HttpServer
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.bookmarkData
import io.ktor.client.HttpClient
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J52, RetroArch cores: with the launcher started (its root starts RetroArch's folder watch) and the
 * RetroArch folder granted (its bookmark in the integrations settings), the graph's RetroArch
 * gateway downloads a core from the libretro buildbot (here a small server on 127.0.0.1 that zips
 * the cores it holds, reached over the app's HTTP client) into the folder's cores directory, lists
 * it, and deletes it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroArchCoresTest {

    private val coreBytes = ByteArray(3000) { (it * 7).toByte() }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/nightly/android/latest/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".zip")
            val zip = ByteArrayOutputStream()
            if (name == "snes9x_libretro_android.so") {
                ZipOutputStream(zip).use { it.putNextEntry(ZipEntry(name)); it.write(coreBytes); it.closeEntry() }
            }
            exchange.sendResponseHeaders(if (zip.size() > 0) 200 else 404, if (zip.size() > 0) zip.size().toLong() else -1)
            exchange.responseBody.use { it.write(zip.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun aCoreIsDownloadedIntoTheGrantedFolderListedAndDeleted() {
        val koin = GlobalContext.get()
        koin.get<HttpClient>().routeHost("buildbot.libretro.com", server)
        val activity = HomeStart.start().get()
        fun until(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(20); settle(activity, 1) }
        }
        // The gateway's work hands results to the main thread: it runs aside while frames go on.
        fun <T> run(work: suspend () -> T): T {
            val result: Deferred<T> = CoroutineScope(Dispatchers.IO).async { work() }
            until { result.isCompleted }
            return runBlocking { result.await() }
        }
        val folder = Files.createTempDirectory("RetroArch").toFile().apply { File(this, "retroarch.cfg").writeText("") }
        val bookmark = Base64.encodeToString(runBlocking { PlatformFile(folder).bookmarkData() }.bytes, Base64.NO_WRAP)
        koin.get<SettingsRepository>().updateIntegrations { it.copy(retroArchFolderBytes = bookmark) }
        val retroArch = koin.get<RetroArch>()
        until { retroArch.folder != null }
        val gateway = koin.get<RetroArchGateway>()

        val core = run { gateway.getCoreInfo("snes9x_libretro_android.so") }.getOrThrow()

        assertEquals("snes9x", core.name)
        assertArrayEquals(coreBytes, File(folder, "cores/snes9x_libretro_android.so").readBytes())
        run { gateway.getCoreDetails("snes9x_libretro_android.so") }.getOrThrow()
        assertFalse(File(folder, "cores/snes9x_libretro_android.so").exists())
        assertEquals(emptyList<RetroArchCore>(), retroArch.cores.value)
    }
}
