package com.k2.consolelauncher.frontend.domain

import android.util.Base64
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.frontend.data.RetroArchGatewayAdapter
import com.sun.net.httpserver.HttpServer
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.bookmarkData
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J52, RetroArch cores: with the RetroArch folder granted (its bookmark in the integrations
 * settings), a core is downloaded from the libretro buildbot (here a small server on 127.0.0.1
 * that zips the cores it holds) into the folder's cores directory, listed, and deleted again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RetroArchCoresTest {

    private val coreBytes = ByteArray(3000) { (it * 7).toByte() }
    private lateinit var server: HttpServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun start() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/nightly/android/latest/") { exchange ->
            val name = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".zip")
            val zip = ByteArrayOutputStream()
            if (name == "snes9x_libretro_android.so") {
                ZipOutputStream(zip).use { it.putNextEntry(ZipEntry(name)); it.write(coreBytes); it.closeEntry() }
            }
            exchange.sendResponseHeaders(if (zip.size() > 0) 200 else 404, if (zip.size() > 0) zip.size().toLong() else -1)
            exchange.responseBody.use { it.write(zip.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
        Dispatchers.resetMain()
    }

    @Test
    fun aCoreIsDownloadedIntoTheGrantedFolderListedAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val folder = Files.createTempDirectory("RetroArch").toFile().apply { File(this, "retroarch.cfg").writeText("") }
        val settings = SettingsRepository(JsonSettingsStore(FileManager(scope)))
        val bookmark = Base64.encodeToString(PlatformFile(folder).bookmarkData().bytes, Base64.NO_WRAP)
        settings.updateIntegrations { it.copy(retroArchFolderBytes = bookmark) }
        val buildbot = "http://127.0.0.1:${server.address.port}".toHttpUrl()
        val retroArch = RetroArch(settings) {
            HttpClient(OkHttp.create {
                addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme("http").host(buildbot.host).port(buildbot.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            })
        }
        retroArch.init(scope)
        withTimeout(30_000) { while (retroArch.folder == null) delay(20) }
        val gateway = RetroArchGatewayAdapter(retroArch, scope)

        val core = gateway.getCoreInfo("snes9x_libretro_android.so").getOrThrow()

        assertEquals("snes9x", core.name)
        assertArrayEquals(coreBytes, File(folder, "cores/snes9x_libretro_android.so").readBytes())
        gateway.getCoreDetails("snes9x_libretro_android.so").getOrThrow()
        assertFalse(File(folder, "cores/snes9x_libretro_android.so").exists())
        assertEquals(emptyList<RetroArchCore>(), retroArch.cores.value)
    }
}
