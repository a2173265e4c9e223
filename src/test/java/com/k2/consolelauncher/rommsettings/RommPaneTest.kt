package com.k2.consolelauncher.rommsettings

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.collections.RommCollectionStore
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.romm.library.RommLibrary
import com.k2.consolelauncher.romm.library.RommServerIds
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.settings.presentation.type
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.writeString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J74, RomM sign-in through the settings pane: the Accounts page's RomM rows (hidden in this
 * release) give the pane; the typed plain-http address asks first, the server check of a RomM
 * server on 127.0.0.1 (without the device flow) leads on to the password step, and a wrong
 * password is refused there. The device has a hardware keyboard (qwerty), so the fields take text
 * without being armed first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class, qualifiers = "qwerty")
class RommPaneTest {

    private val platforms = listOf(Triple(1, "gba", "Game Boy Advance"), Triple(2, "genesis", "Sega Genesis"))
    private val roms = listOf(1 to "Metroid Fusion", 1 to "Golden Sun", 2 to "Sonic the Hedgehog")

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/romm/api/heartbeat") {
            respond(it, 200, """{"SYSTEM":{"VERSION":"5.0.2"},"OIDC":{"ENABLED":false},"FRONTEND":{"DISABLE_USERPASS_LOGIN":false}}""")
        }
        // The device flow is not offered here: its requests are read and refused.
        createContext("/romm/api/auth") {
            it.requestBody.readBytes()
            respond(it, 404, """{"detail":"Not Found"}""")
        }
        createContext("/romm/api/token") {
            val form = it.requestBody.readBytes().decodeToString().split('&')
                .associate { p -> URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('='), "UTF-8") }
            if (form["username"] == "alice" && form["password"] == "correct horse") respond(it, 200, """{"access_token":"s1","token_type":"bearer"}""")
            else respond(it, 401, """{"detail":"Invalid username or password"}""")
        }
        createContext("/romm/api/client-tokens") {
            if (it.requestHeaders.getFirst("Authorization") != "Bearer s1") return@createContext respond(it, 401, "{}")
            respond(it, 200, """{"id":1,"name":"launcher","scopes":[],"raw_token":"rmm_1"}""")
        }
        createContext("/romm/api/users/me") {
            if (it.requestHeaders.getFirst("Authorization") != "Bearer rmm_1") return@createContext respond(it, 401, "{}")
            respond(it, 200, """{"id":1,"username":"alice","role":"admin","oauth_scopes":[]}""")
        }
        // Save sync registers this device first: none is listed, the created one answers.
        createContext("/romm/api/devices") {
            it.requestBody.readBytes()
            if (it.requestMethod == "POST") respond(it, 200, """{"device_id":"d1","name":"Test handheld"}""") else respond(it, 200, "[]")
        }
        // The library: platforms, every ROM's id, and pages of ROMs by platform.
        createContext("/romm/api/platforms") {
            respond(it, 200, platforms.joinToString(",", "[", "]") { (id, slug, name) ->
                """{"id":$id,"slug":"$slug","fs_slug":"$slug","name":"$name","rom_count":${roms.count { r -> r.first == id }}}"""
            })
        }
        createContext("/romm/api/roms") {
            if (it.requestURI.path == "/romm/api/roms/identifiers") return@createContext respond(it, 200, roms.indices.joinToString(",", "[", "]") { i -> "${i + 1}" })
            val query = it.requestURI.query.split('&').map { p -> p.substringBefore('=') to p.substringAfter('=') }
            val wanted = query.filter { q -> q.first == "platform_ids" }.map { q -> q.second.toInt() }
            val offset = query.first { q -> q.first == "offset" }.second.toInt()
            val limit = query.first { q -> q.first == "limit" }.second.toInt()
            val items = roms.withIndex().filter { r -> wanted.isEmpty() || r.value.first in wanted }
            respond(it, 200, items.drop(offset).take(limit).joinToString(",", """{"items":[""", """],"total":${items.size},"limit":$limit,"offset":$offset}""") { r ->
                """{"id":${r.index + 1},"platform_id":${r.value.first},"name":"${r.value.second}","fs_name":"${r.value.second}.rom","fs_size_bytes":1024,"has_simple_single_file":true}"""
            })
        }
        createContext("/romm/api/collections") {
            when (it.requestURI.path) {
                "/romm/api/collections" -> respond(it, 200, """[{"id":7,"name":"Couch co-op","rom_count":3}]""")
                "/romm/api/collections/identifiers" -> respond(it, 200, "[7]")
                else -> respond(it, 200, "[]")
            }
        }
        start()
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Each test starts the application, and with it Koin, again. */
    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    private fun waitFor(activity: Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(20); settle(activity, 2) }
    }

    private fun waitForText(activity: Activity, text: String) {
        waitFor(activity) { text in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), text in ScreenDump.texts(activity))
    }

    /** Opens the bound RomM pane in an activity, with the features that show it. */
    private fun openPane(): Activity {
        val rows = GlobalContext.get().get<SettingsRowsContribution>(named("settings.romm"))
        assertFalse(rows.visibleIn(ReleaseFeatures.NONE))
        assertTrue(rows.visibleIn(ReleaseFeatures.FULL))
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout { Column(Modifier.verticalScroll(rememberScrollState())) { rows.panes.getValue(RommSettings.accounts.key)() } }
                }
            }
        }
        settle(activity)
        return activity
    }

    /** Types the server's address and goes past the plain-http question and the ended device flow to the password step. */
    private fun toPasswordStep(activity: Activity) {
        click(activity, text = activity.getString(2131888178))
        type(activity, "romm-url", "http://127.0.0.1:${server.address.port}/romm")
        click(activity, text = activity.getString(2131888180))
        waitForText(activity, activity.getString(2131888169))
        click(activity, text = activity.getString(2131888168))
        // No device-flow endpoints here: the flow ends, and the password route stays open.
        waitForText(activity, activity.getString(2131888240))
        click(activity, text = activity.getString(2131888240))
    }

    /**
     * J77 and J78 through the pane: signed in, the collections section refreshes the server's
     * collections and showing one as a folder is stored; a save sync run registers the device. (The credentials are sealed with the AndroidKeyStore,
     * which Robolectric lacks: [TestKeyStore] stands in for it.)
     */
    private fun signIn(activity: Activity) {
        TestKeyStore.install()
        toPasswordStep(activity)
        type(activity, "romm-username", "alice")
        type(activity, "romm-password", "correct horse")
        click(activity, text = activity.getString(2131888266))
        waitForText(activity, activity.getString(2131888306))
    }

    @Test
    fun signedInPaneShowsACollectionAsAFolderAndSyncsSaves() {
        val activity = openPane()
        signIn(activity)
        assertTrue("alice" in ScreenDump.texts(activity))

        click(activity, text = activity.getString(R.string.settings_romm_collections_refresh))
        waitForText(activity, "Couch co-op")
        click(activity, text = "Couch co-op")
        val serverId = RommServerIds.hashServerId((GlobalContext.get().get<RommAccount>().state.value as RommAccountState.Connected).serverUrl)
        val store = GlobalContext.get().get<RommCollectionStore>()
        waitFor(activity) { runBlocking { store.getCollection(serverId, "7") }?.shownAsFolder == true }
        assertTrue(runBlocking { store.getCollection(serverId, "7") }!!.shownAsFolder)

        // J78: a save sync run registers the device; with no game from RomM installed there is nothing to send.
        click(activity, text = activity.getString(R.string.pref_cloud_saves_sync_now))
        waitForText(activity, activity.getString(R.string.pref_cloud_saves_summary_nothing))
    }

    /**
     * J75 through the pane: reading the library lists the server's platforms, mapped onto the local
     * platform index (Game Boy Advance by its slug; Sega Genesis has no match until one is chosen),
     * and the ROMs of mapped platforms become the library's remote games.
     */
    @Test
    fun paneReadsTheLibraryAndMapsItsPlatforms() {
        writePlatformIndex("gba" to "Game Boy Advance", "md" to "Mega Drive")
        val activity = openPane()
        signIn(activity)
        click(activity, text = activity.getString(R.string.settings_romm_sync_now))
        waitForText(activity, activity.getString(R.string.settings_romm_mapped_to, "Game Boy Advance", 2))
        assertTrue(activity.getString(R.string.settings_romm_choose_emulator) in ScreenDump.texts(activity))

        click(activity, text = "Sega Genesis")
        click(activity, text = "Mega Drive")
        waitForText(activity, activity.getString(R.string.settings_romm_mapped_to, "Mega Drive", 1))
        val serverId = RommServerIds.hashServerId((GlobalContext.get().get<RommAccount>().state.value as RommAccountState.Connected).serverUrl)
        val library = GlobalContext.get().get<RommLibrary>()
        waitFor(activity) { (runBlocking { library.catalogue(serverId) } as? SourceCatalogue.Complete)?.games?.size == 3 }
        val games = (runBlocking { library.catalogue(serverId) } as SourceCatalogue.Complete).games
        assertEquals(setOf("Metroid Fusion" to "gba", "Golden Sun" to "gba", "Sonic the Hedgehog" to "md"), games.map { it.title to it.platform }.toSet())
    }

    /** The local platform index as downloaded: one file per platform. */
    private fun writePlatformIndex(vararg local: Pair<String, String>) {
        val dir = GlobalContext.get().get<PlatformIndexRepository>().platformDir
        dir.createDirectories()
        runBlocking {
            PlatformFile(dir, "index.json").writeString(local.joinToString(",", """{"baseUri":"","platformList":[""", "]}") { (short, name) ->
                """{"filename":"$short.json","platformName":"$name","platformShortname":"$short","platformUniqueId":"$short","revisionNumber":1}"""
            })
            for ((short, name) in local) PlatformFile(dir, "$short.json").writeString(
                """{"databaseVersion":1,"revisionNumber":1,"platform":{"name":"$name","shortname":"$short","acceptedFilenameRegex":"^(.*)\\.rom$",""" +
                    """"scraperSourceList":[],"boxArtAspectRatioId":1,"useCustomBoxArtAspectRatio":false,"screenAspectRatioId":1,"useCustomScreenAspectRatio":false},"playerList":[]}""",
            )
        }
    }

    @Test
    fun paneChecksTheServerAndRefusesAWrongPassword() {
        val activity = openPane()
        toPasswordStep(activity)
        type(activity, "romm-username", "alice")
        type(activity, "romm-password", "tr0ub4dor")
        click(activity, text = activity.getString(2131888266))
        waitForText(activity, activity.getString(2131888241))
    }
}

/**
 * A JCA provider named "AndroidKeyStore" (test only): Robolectric has no Android keystore, and the
 * app's KeystoreSecretCipher asks it for an AES key under an alias. Keys live in memory.
 */
private object TestKeyStore {
    private val keys = HashMap<String, java.security.Key>()

    fun install() {
        if (java.security.Security.getProvider("AndroidKeyStore") != null) return
        java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "test keystore") {
            init {
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : java.security.KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?) = null
        override fun engineGetCertificate(alias: String?) = null
        override fun engineGetCreationDate(alias: String?) = null
        override fun engineSetKeyEntry(alias: String, key: java.security.Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: java.security.cert.Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = java.util.Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: java.security.cert.Certificate?) = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        override fun engineGetEntry(alias: String, protParam: java.security.KeyStore.ProtectionParameter?) =
            keys[alias]?.let { java.security.KeyStore.SecretKeyEntry(it as javax.crypto.SecretKey) }
    }

    class Generator : javax.crypto.KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: java.security.SecureRandom?) = Unit
        override fun engineInit(params: java.security.spec.AlgorithmParameterSpec, random: java.security.SecureRandom?) {
            alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: java.security.SecureRandom?) = Unit
        override fun engineGenerateKey(): javax.crypto.SecretKey =
            javax.crypto.spec.SecretKeySpec(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
