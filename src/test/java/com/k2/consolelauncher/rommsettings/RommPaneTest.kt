package com.k2.consolelauncher.rommsettings

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.RomFolder
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.frontend.presentation.windowNodes
import com.k2.consolelauncher.romm.di.buildModule
import com.k2.consolelauncher.romm.download.DownloadFailure
import com.k2.consolelauncher.romm.download.DownloadKey
import com.k2.consolelauncher.romm.download.DownloadState
import com.k2.consolelauncher.romm.download.RommDownloadControl
import com.k2.consolelauncher.romm.download.RommInstallStore
import com.k2.consolelauncher.romm.source.RommGameSource
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.presentation.LaunchRequest
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import java.io.File
import org.koin.compose.KoinContext
import org.koin.core.context.loadKoinModules
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.TestKeyStore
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
import com.k2.consolelauncher.romm.api.RommFeature
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.installs.RommSendToDeviceRunner
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings
import romm.server.RommStandInServer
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
 * release) give the pane; the typed plain-http address asks first, the server check of the RomM
 * stand-in on 127.0.0.1 leads on to its device code, from there to the password step, and a wrong
 * password is refused there. The device has a hardware keyboard (qwerty), so the fields take text
 * without being armed first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class, qualifiers = "qwerty")
class RommPaneTest {

    /** The server's ROM folder (two platforms, three ROMs) and one collection of all three. */
    private val library = java.nio.file.Files.createTempDirectory("romm").toFile().apply {
        for ((platform, name) in listOf("gba" to "Metroid Fusion", "gba" to "Golden Sun", "genesis" to "Sonic the Hedgehog")) {
            File(this, "roms/$platform/$name.rom").apply { parentFile!!.mkdirs() }.writeText(romContent(name))
        }
        File(this, "collections/Couch co-op.txt").apply { parentFile!!.mkdirs() }
            .writeText("Metroid Fusion.rom\nGolden Sun.rom\nSonic the Hedgehog.rom\n")
    }

    /** The RomM stand-in (stubs/romm/server) over that folder. */
    private val server = RommStandInServer(library, "alice", "correct horse")

    private fun romContent(name: String) = "$name\n".repeat(500)

    /** Each test starts the application, and with it Koin, again. */
    @After
    fun stop() {
        server.stop()
        stopKoin()
        library.deleteRecursively()
    }

    private fun waitFor(activity: Activity, done: () -> Boolean) =
        HomeStart.holdsWithin(step = { Thread.sleep(20); settle(activity, 2) }, done = done)

    private fun waitForText(activity: Activity, text: String) {
        waitFor(activity) { text in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), text in ScreenDump.texts(activity))
    }

    /** Opens the bound RomM pane in an activity, with the features that show it. */
    private fun openPane(beside: @Composable () -> Unit = {}): Activity {
        val rows = GlobalContext.get().get<SettingsRowsContribution>(named("settings.romm"))
        assertFalse(rows.visibleIn(ReleaseFeatures.NONE))
        assertTrue(rows.visibleIn(ReleaseFeatures.FULL))
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Compose keeps the first Koin it saw (a former test's): this test's is handed on.
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                CompositionLocalProvider(*feedbackProviders()) {
                    ConsoleLauncherTheme(false, false) {
                        ProvideClLayout {
                            Column(Modifier.verticalScroll(rememberScrollState())) { rows.panes.getValue(RommSettings.accounts.key)() }
                            beside()
                        }
                    }
                }
            }
        }
        settle(activity)
        return activity
    }

    /** Types the server's address and goes past the plain-http question to the device code, which the server offers first. */
    private fun toDeviceCode(activity: Activity) {
        click(activity, text = activity.getString(2131888178))
        type(activity, "romm-url", "http://127.0.0.1:${server.port}")
        click(activity, text = activity.getString(2131888180))
        waitForText(activity, activity.getString(2131888169))
        click(activity, text = activity.getString(2131888168))
        waitForText(activity, activity.getString(2131888240))
    }

    /** From the device code on to the password step. */
    private fun toPasswordStep(activity: Activity) {
        toDeviceCode(activity)
        click(activity, text = activity.getString(2131888240))
    }

    /**
     * J77 and J78 through the pane: signed in, the collections section refreshes the server's
     * collections and showing one as a folder is stored, and a refresh that the user's role no longer
     * allows shows why; a save sync run registers the device; signing out revokes the token. (The credentials are sealed with the AndroidKeyStore,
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
        waitFor(activity) { runBlocking { store.getCollection(serverId, "1") }?.shownAsFolder == true }
        assertTrue(runBlocking { store.getCollection(serverId, "1") }!!.shownAsFolder)
        server.grants -= "collections.read"
        click(activity, text = activity.getString(R.string.settings_romm_collections_refresh))
        waitForText(activity, RommFeature.Collections.unavailableMessage())

        // J78: a save sync run registers the device; with no game from RomM installed there is nothing to send.
        click(activity, text = activity.getString(R.string.pref_cloud_saves_sync_now))
        waitForText(activity, activity.getString(R.string.pref_cloud_saves_summary_nothing))

        // J74: signing out revokes this device's client token on the server.
        val credentials = GlobalContext.get().get<RommCredentialsStore>()
        val token = credentials.load()!!.token
        click(activity, text = activity.getString(R.string.romm_settings_sign_out))
        waitFor(activity) { credentials.load() == null }
        val me = java.net.URL("http://127.0.0.1:${server.port}/api/users/me").openConnection() as java.net.HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, me.responseCode)
    }

    /**
     * J75 through the pane: reading the library lists the server's platforms, mapped onto the local
     * platform index (Game Boy Advance by its slug gba; genesis has no match until one is chosen),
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

        click(activity, text = "genesis")
        click(activity, text = "Mega Drive")
        waitForText(activity, activity.getString(R.string.settings_romm_mapped_to, "Mega Drive", 1))
        val serverId = RommServerIds.hashServerId((GlobalContext.get().get<RommAccount>().state.value as RommAccountState.Connected).serverUrl)
        val library = GlobalContext.get().get<RommLibrary>()
        waitFor(activity) { (runBlocking { library.catalogue(serverId) } as? SourceCatalogue.Complete)?.games?.size == 3 }
        val games = (runBlocking { library.catalogue(serverId) } as SourceCatalogue.Complete).games
        assertEquals(setOf("Metroid Fusion" to "gba", "Golden Sun" to "gba", "Sonic the Hedgehog" to "md"), games.map { it.title to it.platform }.toSet())
    }

    /**
     * J76 through the game sheet: with the RomM source that a release with RomM binds (this
     * build's hides it, as it hides the pane), a game of the read library is offered in the game
     * sheet; its Download fetches the ROM into the platform's folder, checks its size and MD5 and
     * records it as installed; a file that arrives damaged fails its MD5 check and is not kept.
     */
    @Test
    fun theGameSheetDownloadsARomIntoItsPlatformFolder() {
        // The game source a release with RomM binds; the start has already gathered this build's (none).
        val koin = GlobalContext.get()
        loadKoinModules(buildModule(ReleaseFeatures.FULL) { it.get<RommGameSource>() })
        koin.declare(GameSources(koin.getAll()))
        writePlatformIndex("gba" to "Game Boy Advance")
        var coordinator: ShortcutLaunchCoordinator? = null
        // The launcher's game sheets, beside the pane.
        val activity = openPane { AppNavigatorContent(AppNavigator(SharedScreen.Main)) { coordinator = rememberShortcutLaunchCoordinator().also { it.Render() } } }
        signIn(activity)
        click(activity, text = activity.getString(R.string.settings_romm_sync_now))
        waitForText(activity, activity.getString(R.string.settings_romm_mapped_to, "Game Boy Advance", 2))
        // The platform and its ROM folder, as the library keeps them.
        val tree = File(activity.filesDir, "roms/gba").apply { mkdirs() }
        runBlocking {
            koin.get<ShortcutEntityCreationService>().createPlatform("gba", applyMinimalImage = false)
            koin.get<RomLibraryGateway>().saveFolder("gba", RomFolder(Uri.fromFile(tree).toString()))
        }
        // The sheet of a game that is not on this device (no Play), and its Download.
        fun downloadFromSheet(title: String): DownloadKey {
            val offers = runBlocking { koin.get<GameSources>().offersFor("gba", GameTitleKey.normalize(title), GameIdentity.EMPTY) }
            coordinator!!.showGameSheet(LaunchRequest(AppEntity("remote_gba_$title", "")), title, "gba", showPlay = false, offers = offers)
            fun download() = windowNodes().takeIf { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true } }
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "gameSheetDownload" }
            waitFor(activity) { download() != null }
            download()!!.config[SemanticsActions.OnClick].action!!()
            return DownloadKey(offers.single().originId, offers.single().gameId.toLong())
        }

        val control = koin.get<RommDownloadControl>()
        val golden = downloadFromSheet("Golden Sun")
        waitFor(activity) { control.states.value[golden]?.isActive == false }
        assertEquals(DownloadState.Done("Golden Sun"), control.states.value[golden])
        val file = File(tree, "Golden Sun.rom")
        assertEquals(listOf(Uri.fromFile(file).toString()), runBlocking { koin.get<RommInstallStore>().find(golden.romId, golden.serverId) }!!.localUris)
        assertEquals(romContent("Golden Sun"), file.readText())

        // A file changed on the server since its scan arrives other than the MD5 it was listed with: it is not kept.
        File(library, "roms/gba/Metroid Fusion.rom").writeText(romContent("Metroid Fusion").reversed())
        val metroid = downloadFromSheet("Metroid Fusion")
        waitFor(activity) { control.states.value[metroid]?.isActive == false }
        assertEquals(DownloadState.Failed("Metroid Fusion", DownloadFailure.Checksum), control.states.value[metroid])
        assertFalse(File(tree, "Metroid Fusion.rom").exists())
    }

    /**
     * J79 through the pane: signed in through the device flow (the code shown, approved on the
     * server), this device is the server's; with the send-to-device runner a release with RomM
     * starts, ROMs sent to it are claimed when the switch is turned on: one lands in its platform's
     * folder and the server hears it is done, one fails its MD5 check and the server hears why. A
     * role without the devices scope is refused first.
     */
    @Test
    fun sendToDeviceClaimsASentRomIntoItsPlatformFolder() {
        writePlatformIndex("gba" to "Game Boy Advance")
        val activity = openPane()
        TestKeyStore.install()
        toDeviceCode(activity)
        val code = Regex("[A-Z0-9]{4}-[A-Z0-9]{4}")
        assertTrue(server.approve(ScreenDump.texts(activity).first { code.matches(it) }))
        waitForText(activity, activity.getString(2131888306))
        val device = server.devices.single()
        click(activity, text = activity.getString(R.string.settings_romm_sync_now))
        waitForText(activity, activity.getString(R.string.settings_romm_mapped_to, "Game Boy Advance", 2))
        val koin = GlobalContext.get()
        val tree = File(activity.filesDir, "roms/gba").apply { mkdirs() }
        runBlocking {
            koin.get<ShortcutEntityCreationService>().createPlatform("gba", applyMinimalImage = false)
            koin.get<RomLibraryGateway>().saveFolder("gba", RomFolder(Uri.fromFile(tree).toString()))
        }
        koin.get<RommSendToDeviceRunner>().start()
        val settings = koin.get<SendToDeviceSettings>()

        server.grants -= "devices.write"
        click(activity, text = activity.getString(R.string.settings_romm_send_to_device))
        waitForText(activity, activity.getString(R.string.settings_romm_send_to_device_unmet))
        server.grants += "devices.write"
        click(activity, text = activity.getString(R.string.settings_romm_send_to_device))
        waitFor(activity) { !settings.state.value.enabled }

        // Golden Sun (ROM 1) and Metroid Fusion (ROM 2, changed on the server since its scan) are sent here, then the switch is turned on.
        File(library, "roms/gba/Metroid Fusion.rom").writeText(romContent("Metroid Fusion").reversed())
        val golden = server.queueInstall(device.id, 1)
        val metroid = server.queueInstall(device.id, 2)
        click(activity, text = activity.getString(R.string.settings_romm_send_to_device))
        fun install(id: String) = server.installs.single { it.id == id }
        waitFor(activity) { install(golden).status == "done" && install(metroid).status == "failed" }
        assertEquals("done", install(golden).status)
        assertEquals("failed" to "Checksum", install(metroid).status to install(metroid).reason)
        assertEquals(romContent("Golden Sun"), File(tree, "Golden Sun.rom").readText())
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
