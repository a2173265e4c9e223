package com.k2.consolelauncher.feature.home.onboarding

import android.app.AppOpsManager
import android.os.Environment
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.writeString
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * J13/J22: a first start through [MainActivity] choosing Games. The Permissions page lists all-files access; once it
 * is on, the folders page offers the games folder found on shared storage, Continue creates its platforms and its ROMs
 * reach the library, and after the wizard a restart opens the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OnboardingGamesFolderTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun gamesWithAllFilesAccessTakeTheGamesFolderFoundOnSharedStorage() {
        val app = RuntimeEnvironment.getApplication()
        // The downloaded platform index knows the SNES and the GBA, each played by a RetroArch core; shared storage
        // holds a games folder with a folder of ROMs for each.
        val index = GlobalContext.get().get<PlatformIndexRepository>().platformDir.apply { createDirectories() }
        val platforms = mapOf("snes" to "sfc", "gba" to "gba")
        runBlocking {
            PlatformFile(index, "index.json").writeString(platforms.keys.joinToString(",", """{"baseUri":"","platformList":[""", "]}") {
                """{"filename":"$it.json","platformName":"$it","platformShortname":"$it","platformUniqueId":"$it","revisionNumber":1}"""
            })
            platforms.forEach { (name, extension) ->
                val accepted = """"acceptedFilenameRegex":"^(.*)\\.$extension$""""
                PlatformFile(index, "$name.json").writeString(
                    """{"databaseVersion":1,"revisionNumber":1,"platform":{"name":"$name","shortname":"$name",$accepted,"scraperSourceList":[],""" +
                        """"boxArtAspectRatioId":1,"useCustomBoxArtAspectRatio":false,"screenAspectRatioId":1,"useCustomScreenAspectRatio":false},""" +
                        """"playerList":[{"name":"RetroArch $name","description":"$name",$accepted,"amStartArguments":"-n com.retroarch/.browser.retroactivity.RetroActivityFuture",""" +
                        """"killPackageProcesses":false,"killPackageProcessesWarning":false,"extra":""}]}""",
                )
            }
        }
        val games = File(Environment.getExternalStorageDirectory(), "Games")
        val roms = listOf("snes/Chrono Trigger.sfc", "snes/Super Metroid.sfc", "gba/Golden Sun.gba")
        roms.forEach { File(games, it).apply { parentFile!!.mkdirs() }.writeText("rom") }
        // All-files access is off: Android reads it from the app's op for the first shared storage (Robolectric has
        // none until told, and allows every op until told otherwise).
        ShadowEnvironment.addExternalDir("primary")
        fun allFiles(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allFiles(AppOpsManager.MODE_IGNORED)
        val controller = OnboardingWizard.start()
        val activity = controller.get()
        with(OnboardingWizard(activity)) {
            page(R.string.welcome_heading_1); press(R.string.onboarding_continue)
            page(R.string.master_settings_title_updates_more); press(R.string.onboarding_continue)
            page(R.string.onboarding_permissions_title)
            assertTrue(activity.getString(R.string.onboard_perm_all_files_title) in ScreenDump.texts(activity))
            // The user turns all-files access on in Android's settings.
            allFiles(AppOpsManager.MODE_ALLOWED)
            press(R.string.onboarding_continue)
            page(R.string.onboarding_home_title); press(R.string.theme_canvas); press(R.string.onboarding_home_button)
            page(R.string.onboarding_wizard_features_title); press(R.string.onboarding_feature_games_title); press(R.string.onboarding_continue)
            page(R.string.onboarding_folders_title)
            HomeStart.waitUntil("the games folder offered", step = { HomeStart.frame(activity) }) { games.path in ScreenDump.texts(activity) }
            press(R.string.onboarding_continue)
            // The folder's platforms are created and its ROMs scanned (it can take a while on a busy machine); then
            // the players for them are offered.
            page(R.string.onboarding_players_title, seconds = 90)
            val library = runBlocking { GlobalContext.get().get<ShortcutIndexRepository>().currentRetroEntities() }
            assertEquals(listOf("platform_gba", "platform_snes"), library.map { it.platformId }.distinct().sorted())
            assertEquals(listOf("Chrono Trigger", "Golden Sun", "Super Metroid"), library.map { it.name }.sorted())
            press(R.string.onboarding_continue)
            page(R.string.onboarding_ra_title); press(R.string.onboarding_skip)
            page(R.string.onboarding_discord_title); press(R.string.onboarding_skip)
            page(R.string.startup_queued)
        }
        HomeStart.waitUntil("the home after the wizard", seconds = 60, step = { HomeStart.frame(activity) }) { HomeStart.hasTag(activity, "homeThemeRoot") }
        controller.pause().stop().destroy()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HomeStart.waitUntil("the home after a restart", seconds = 60, step = { HomeStart.frame(restarted) }) { HomeStart.hasTag(restarted, "homeThemeRoot") }
    }
}
