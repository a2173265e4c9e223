package com.k2.consolelauncher.frontend.domain

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Base64
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.frontend.presentation.clickInWindows
import com.k2.consolelauncher.frontend.presentation.openPlatformList
import com.k2.consolelauncher.routeHost
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.settings.presentation.waitFor
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.bookmarkData
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.writeString
import io.ktor.client.HttpClient
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import libretro.buildbot.BuildbotStandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J52/J53 from the start: RetroArch installed and its folder granted, the Library page's platform
 * list leads to the Super Nintendo platform's Player install tab, whose card installs the player's
 * core (Snes9x) from the libretro buildbot (the stand-in on 127.0.0.1, the buildbot's host routed
 * there on the graph's HTTP client) into RetroArch's cores folder; back on the platform list the
 * core is listed, and its menu updates it (the buildbot's newer build arrives) and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroArchCoresTest {

    private val builds = Files.createTempDirectory("buildbot").toFile()
    private val buildbot = BuildbotStandInServer(builds)

    @After
    fun stop() = buildbot.server.stop(0)

    @Test
    fun theInstallTabInstallsACoreThatTheLibraryListsUpdatesAndDeletes() {
        val koin = GlobalContext.get()
        koin.get<HttpClient>().routeHost("buildbot.libretro.com", buildbot.server)
        val core = File(builds, "${Build.SUPPORTED_ABIS.first()}/snes9x_libretro_android.so").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000) { 7 }) }
        installRetroArch()
        val platforms = koin.get<PlatformIndexRepository>().platformDir.apply { createDirectories() }
        runBlocking {
            PlatformFile(platforms, "index.json").writeString("""{"baseUri":"","platformList":[{"filename":"snes.json","platformName":"Super Nintendo","platformShortname":"snes","platformUniqueId":"snes","revisionNumber":1}]}""")
            PlatformFile(platforms, "snes.json").writeString(
                """{"databaseVersion":1,"revisionNumber":1,"platform":{"name":"Super Nintendo","shortname":"snes","acceptedFilenameRegex":"^(.*)\\.sfc$","scraperSourceList":[],""" +
                    """"boxArtAspectRatioId":1,"useCustomBoxArtAspectRatio":false,"screenAspectRatioId":1,"useCustomScreenAspectRatio":false},"playerList":[{"name":"Nintendo - SNES - RetroArch Snes9x","description":"snes",""" +
                    """"acceptedFilenameRegex":"^(.*)\\.sfc$","amStartArguments":"-n com.retroarch/.browser.retroactivity.RetroActivityFuture\n-e ROM {file.path}\n-e LIBRETRO /data/data/com.retroarch/cores/snes9x_libretro_android.so",""" +
                    """"killPackageProcesses":false,"killPackageProcessesWarning":false,"extra":""}]}""",
            )
            koin.get<ShortcutEntityCreationService>().createPlatform("snes", applyMinimalImage = false, addToHomeScreen = false)
        }
        val folder = Files.createTempDirectory("RetroArch").toFile().apply { File(this, "retroarch.cfg").writeText("") }
        val bookmark = Base64.encodeToString(runBlocking { PlatformFile(folder).bookmarkData() }.bytes, Base64.NO_WRAP)
        koin.get<SettingsRepository>().updateIntegrations { it.copy(retroArchFolderBytes = bookmark) }

        // The platform list -> Super Nintendo (no game folder yet: its settings tab) -> R1 -> the Player install tab.
        val activity = openPlatformList()
        click(activity, text = "Super Nintendo")
        clickInWindows("Open platform settings")
        waitFor(activity, "the platform's tabs") { "Player install" in ScreenDump.texts(activity) }
        // Focus in the menu (its Directory row), as a gamepad gives it; R1 then moves to the next tab.
        nodes(activity, merged = true).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Directory" } == true }
            .config[SemanticsActions.RequestFocus].action!!()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BUTTON_R1))
        settle(activity)
        click(activity, text = "Set up cores")
        val installed = File(folder, "cores/snes9x_libretro_android.so")
        waitFor(activity, "the core installed") { installed.exists() }
        assertArrayEquals(core.readBytes(), installed.readBytes())

        // Back on the platform list the core is listed; its menu updates it to the newer build, then deletes it.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BUTTON_B))
        waitFor(activity, "the core's row") { "snes9x" in ScreenDump.texts(activity) }
        core.writeBytes(ByteArray(5000) { 9 })
        click(activity, text = "snes9x")
        clickInWindows("Update")
        waitFor(activity, "the newer build") { installed.length() == 5000L }
        click(activity, text = "snes9x")
        clickInWindows("Delete")
        waitFor(activity, "the core deleted and unlisted") { !installed.exists() && "snes9x" !in ScreenDump.texts(activity) }
        assertFalse(installed.exists())
    }

    /** RetroArch as the system would know it installed: its package and the activity the player starts. */
    private fun installRetroArch() {
        val activity = ActivityInfo().apply {
            packageName = "com.retroarch"
            name = "com.retroarch.browser.retroactivity.RetroActivityFuture"
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = "com.retroarch" }
        }
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = "com.retroarch"; applicationInfo = activity.applicationInfo; activities = arrayOf(activity) })
        packageManager.addOrUpdateActivity(activity)
    }
}
