package com.k2.consolelauncher.romm.download

import android.Manifest
import android.app.NotificationManager
import android.net.Uri
import androidx.room.Room
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.security.SecretCipher
import com.k2.consolelauncher.core.domain.games.RomFolder
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.romm.account.CioRommApiFactory
import com.k2.consolelauncher.romm.account.RommServerRecord
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.api.Rom
import com.k2.consolelauncher.romm.auth.RommCredentials
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.cache.RommDatabase
import com.k2.consolelauncher.romm.cache.RoomRommInstallStore
import com.k2.consolelauncher.romm.library.RommServerIds
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.MessageDigest
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * J76: downloads ROMs from a small RomM server on 127.0.0.1 through [DefaultRommDownloads] as the
 * app wires it (stored session, [RomInstaller], the Room install store, and the app's
 * [RomLibraryGateway], which keeps the folder on the platform shortcut and writes through SAF
 * documents). The server holds two ROMs and reports each file's size and MD5; one of them reaches
 * the device damaged, which the MD5 check must catch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RommDownloadTest {

    private class ServedRom(val id: Int, val fileId: Int, val fileName: String, val bytes: ByteArray, val damaged: Boolean)

    private val roms = listOf(
        ServedRom(7, 70, "Tetris (World).gb", ByteArray(300_000) { (it * 31 % 251).toByte() }, damaged = false),
        ServedRom(8, 80, "Kirby (USA).gb", ByteArray(200_000) { (it * 17 % 241).toByte() }, damaged = true),
    )
    private val token = "rmm_device_token"

    private lateinit var server: HttpServer
    private lateinit var dir: File
    private lateinit var db: RommDatabase
    private lateinit var scope: CoroutineScope
    private lateinit var downloads: DefaultRommDownloads
    private lateinit var installs: RoomRommInstallStore
    private lateinit var serverId: String

    private object FlipCipher : SecretCipher {
        override fun encrypt(plain: ByteArray) = ByteArray(plain.size) { (plain[it].toInt() xor 0x5a).toByte() }
        override fun decrypt(data: ByteArray) = encrypt(data)
    }

    private lateinit var library: RomLibraryGateway
    private val notifications get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    @Before
    fun start() {
        HomeStart.bindFirebaseSessions()
        val koin = GlobalContext.get()
        library = koin.get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { koin.get<ShortcutEntityCreationService>().createPlatform("gb", applyMinimalImage = false) }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/roms/", ::roms)
        server.start()
        dir = Files.createTempDirectory("romm-download").toFile()
        val url = "http://127.0.0.1:${server.address.port}"
        serverId = RommServerIds.hashServerId(url)
        val store = RommServerStore(File(dir, "server.json")).apply { setRecord(RommServerRecord(url = url, username = "alice")) }
        val credentials = RommCredentialsStore(File(dir, "credentials.bin"), FlipCipher)
            .apply { save(RommCredentials(token, "device-1", listOf("roms.read"), null)) }
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RommDatabase::class.java)
            .allowMainThreadQueries().build()
        installs = RoomRommInstallStore(db.downloadDao())
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        downloads = DefaultRommDownloads(
            scope = scope,
            installs = installs,
            sessions = StoredDownloadSessions(store, credentials, CioRommApiFactory()),
            platforms = object : RommPlatformMap {
                override suspend fun shortName(serverId: String, rom: Rom) = "gb"
            },
            library = library,
            prefs = FileRommDownloadPrefs(File(dir, "download-prefs.json")),
            host = GlobalContext.get().get(),
        )
    }

    @After
    fun stop() {
        stopKoin()
        scope.cancel()
        db.close()
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun `a ROM downloads into the picked folder and is recorded with its MD5`() = runBlocking<Unit> {
        val key = DownloadKey(serverId, 7)
        downloads.start(7, serverId)
        // No folder is saved for the platform yet, so the download asks for one.
        val asking = awaitState(key) { it is DownloadState.Asking } as DownloadState.Asking
        // The app's download host shows that a download runs.
        assertEquals(1, notifications.activeNotifications.size)
        assertTrue(asking.prompt is DownloadPrompt.PickFolder)
        val tree = File(dir, "roms/gb").apply { mkdirs() }
        downloads.answerPrompt(key, PromptAnswer.PickedTree(Uri.fromFile(tree).toString()))

        awaitState(key) { !it.isActive }.let { assertEquals(DownloadState.Done("Tetris (World)"), it) }
        withTimeout(5_000) { while (notifications.activeNotifications.isNotEmpty()) delay(20) }
        val rom = roms[0]
        assertTrue(File(tree, rom.fileName).readBytes().contentEquals(rom.bytes))
        val install = installs.find(7, serverId)!!
        assertEquals(listOf(Uri.fromFile(File(tree, rom.fileName)).toString()), install.localUris)
        assertEquals(listOf(install), downloads.flow().first())
        assertEquals(md5(rom.bytes), db.downloadDao().getByRom(7, serverId)!!.md5s.trim('[', ']', '"'))
        // The picked folder is kept on the platform, so the next download of it asks no more.
        assertEquals(Uri.fromFile(tree).toString(), library.loadFolder("gb")?.treeUri)
    }

    @Test
    fun `a file that arrives damaged fails its MD5 check and is not kept`() = runBlocking<Unit> {
        val tree = File(dir, "roms/gb").apply { mkdirs() }
        library.saveFolder("gb", RomFolder(Uri.fromFile(tree).toString()))
        val key = DownloadKey(serverId, 8)
        downloads.start(8, serverId)

        assertEquals(DownloadState.Failed("Kirby (USA)", DownloadFailure.Checksum), awaitState(key) { !it.isActive })
        assertFalse(File(tree, roms[1].fileName).exists())
        assertFalse(File(tree, roms[1].fileName + ".part").exists())
        assertNull(installs.find(8, serverId))
    }

    private suspend fun awaitState(key: DownloadKey, test: (DownloadState) -> Boolean): DownloadState =
        withTimeout(20_000) { downloads.states.first { states -> states[key]?.let(test) == true }.getValue(key) }

    /** GET /api/roms/{id} answers the ROM; GET /api/roms/{fileId}/files/content/{name} streams its file. */
    private fun roms(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") return respond(exchange, 401, "{}".toByteArray())
        val parts = exchange.requestURI.rawPath.removePrefix("/api/roms/").split('/')
        if (parts.size == 1) {
            val rom = roms.firstOrNull { it.id.toString() == parts[0] } ?: return respond(exchange, 404, "{}".toByteArray())
            val body = buildJsonObject {
                put("id", rom.id)
                put("platform_id", 3)
                put("name", rom.fileName.substringBeforeLast('.'))
                put("fs_name", rom.fileName)
                put("fs_size_bytes", rom.bytes.size)
                put("full_path", "gb/${rom.fileName}")
                put("has_simple_single_file", true)
                putJsonArray("files") {
                    addJsonObject {
                        put("id", rom.fileId)
                        put("rom_id", rom.id)
                        put("file_name", rom.fileName)
                        put("full_path", "gb/${rom.fileName}")
                        put("file_size_bytes", rom.bytes.size)
                        put("md5_hash", md5(rom.bytes))
                    }
                }
            }
            return respond(exchange, 200, body.toString().toByteArray())
        }
        val rom = roms.firstOrNull { it.fileId.toString() == parts[0] && URLDecoder.decode(parts.last(), "UTF-8") == it.fileName }
            ?: return respond(exchange, 404, "{}".toByteArray())
        // The damaged ROM loses one byte's worth of data in transit: same length, different content.
        val sent = if (rom.damaged) rom.bytes.copyOf().also { it[it.size / 2] = (it[it.size / 2] + 1).toByte() } else rom.bytes
        val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toIntOrNull()
        if (from != null && from > 0) {
            exchange.responseHeaders.add("Content-Range", "bytes $from-${sent.size - 1}/${sent.size}")
            return respond(exchange, 206, sent.copyOfRange(from, sent.size))
        }
        respond(exchange, 200, sent)
    }

    private fun respond(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.responseHeaders.add("ETag", "\"v1\"")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private companion object {
        fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
