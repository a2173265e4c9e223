package com.k2.consolelauncher.feature.widgets

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetReceiver
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.frontend.presentation.clickInWindows
import com.k2.consolelauncher.frontend.presentation.windowNodes
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.settings.presentation.waitFor
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.writeString
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J15 from the start: a returning user with two SNES games on the home launches each from its tile (the
 * player starts with the ROM), plays a few seconds and comes back to the launcher, which closes the open
 * sessions; the Playtime widget then shows the week's play (approximate: launch estimates) and the top game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class PlaytimeReturnTest {

    @Test
    fun gamesPlayedFromTheHomeShowInTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        installPlayer()
        val games = listOf("Zelda" to 8_000L, "Metroid" to 6_000L)
        runBlocking {
            val platforms = koin.get<PlatformIndexRepository>().platformDir.apply { createDirectories() }
            PlatformFile(platforms, "index.json").writeString("""{"baseUri":"","platformList":[{"filename":"snes.json","platformName":"Super Nintendo","platformShortname":"snes","platformUniqueId":"snes","revisionNumber":1}]}""")
            PlatformFile(platforms, "snes.json").writeString(
                """{"databaseVersion":1,"revisionNumber":1,"platform":{"name":"Super Nintendo","shortname":"snes","acceptedFilenameRegex":"^(.*)\\.sfc$","scraperSourceList":[],""" +
                    """"boxArtAspectRatioId":1,"useCustomBoxArtAspectRatio":false,"screenAspectRatioId":1,"useCustomScreenAspectRatio":false},"playerList":[{"name":"Snes Player","description":"snes",""" +
                    """"acceptedFilenameRegex":"^(.*)\\.sfc$","amStartArguments":"-n com.example.snes/.Play\n-e ROM {file.path}","killPackageProcesses":false,"killPackageProcessesWarning":false,"extra":""}]}""",
            )
            koin.get<ShortcutEntityCreationService>().createPlatform("snes", applyMinimalImage = false, addToHomeScreen = false)
            val entities = games.map { (name, _) ->
                val rom = File(app.filesDir, "roms/$name.sfc").apply { parentFile?.mkdirs(); writeText("rom") }
                RetroEntity("retro_$name", "platform_snes", name, listOf(RetroGameFile(Uri.fromFile(rom), rom.name, false))).toRuntimeShortcutEntityTable()!!
            }
            koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", entities)
        }
        val controller = HomeStart.toHome()
        val activity = controller.get()
        // The two games are the home's tiles, in the user's own order.
        koin.get<HomeShortcutsRepository>().apply { setOrder(games.map { ShortcutId.of("retro_${it.first}") }); confirmSwitchToManualPrompt() }

        // Each game from its home tile: the player starts with its ROM, the launcher stops while it is played, then
        // comes back to the front.
        for ((name, millis) in games) {
            click(activity, tag = "home-tile-content:retro_$name")
            if (name == "Metroid") {
                // Zelda still runs: the launcher asks what to do with it, and the user switches to the new game.
                waitFor(activity, "the running-game prompt") { windowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Switch to game" } == true } }
                clickInWindows("Switch to game")
            }
            waitFor(activity, "the player started with $name") { shadowOf(app).peekNextStartedActivity()?.getStringExtra("ROM")?.endsWith("$name.sfc") == true }
            shadowOf(app).nextStartedActivity
            controller.pause().stop()
            // The game is played (sessions younger than 5 s are left open).
            Thread.sleep(millis)
            controller.restart().resume()
            settle(activity)
        }
        val tracker = koin.get<PlayTimeTracker>()
        waitFor(activity, "the sessions closed") { runBlocking { tracker.week(System.currentTimeMillis()).days.sumOf { it.millis } } >= 14_000L }
        controller.pause().stop()

        // The widget is placed once the launcher is back, as PlaytimeWidgetTest places it.
        val texts = PlacedWidget(PlaytimeWidgetReceiver::class.java).textsOnceShown("Zelda")
        assertEquals(texts.toString(), app.getString(R.string.widget_playtime_title), texts.first())
        assertEquals(listOf(app.getString(R.string.widget_playtime_approximate), "Zelda"), texts.takeLast(2))
    }

    /** A SNES player the system knows installed: its package and the activity it starts. */
    private fun installPlayer() {
        val activity = ActivityInfo().apply {
            packageName = "com.example.snes"
            name = "com.example.snes.Play"
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.snes" }
        }
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = "com.example.snes"; applicationInfo = activity.applicationInfo; activities = arrayOf(activity) })
        packageManager.addOrUpdateActivity(activity)
    }
}
