package com.k2.consolelauncher.discord.presence

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import androidx.compose.ui.semantics.SemanticsActions
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.DiscordStatusType
import com.ixteno.discord.DiscordUser
import com.ixteno.discord.LocalDiscordNetwork
import com.ixteno.discord.RichPresenceActivity
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.discord.domain.DiscordManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J63: with the Accounts page's presence switches on (launcher and playing) and signed in to Discord
 * (the SDK stand-in's local network approves its account), the home screen shows "Browsing Home"
 * on Discord; an installed game that usage access reports in front shows as played (the external
 * games' detection), and so does a game launched from its home tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DiscordPresenceTest {

    @Test
    fun homeShowsBrowsingAndDetectedAndLaunchedGamesShowPlaying() {
        val app = RuntimeEnvironment.getApplication()
        val game = ComponentName("com.example.game", "com.example.game.Main")
        // The launcher-category activity gives the home a tile to click later. The game-category
        // package stays outside the library, so only usage stats can detect it.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            // An installed game outside the library, and usage access granted.
            installPackage(PackageInfo().apply {
                packageName = "com.concernedape.stardewvalley"
                applicationInfo = ApplicationInfo().apply {
                    packageName = "com.concernedape.stardewvalley"
                    category = ApplicationInfo.CATEGORY_GAME
                    nonLocalizedLabel = "Stardew Valley"
                }
            })
        }
        // Usage stats access is granted through the app op for this process's uid and package,
        // which the external game detection needs.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val account = LocalDiscordNetwork.Account(DiscordUser(1, "me", "Me", null, DiscordStatusType.Online, false), emptyList(), emptyList())
        LocalDiscordNetwork.addAccount("discord-token", account)
        HomeStart.bindFirebaseSessions()
        val koin = GlobalContext.get()
        // Both presence modes are switched on before the home starts. Without Playing, the
        // detected and launched games would not show.
        koin.get<SettingsRepository>().updateIntegrations { it.copy(discordPresence = setOf(DiscordPresence.Launcher, DiscordPresence.Playing)) }
        val activity = HomeStart.toHome().get()
        runBlocking { koin.get<DiscordManager>().signIn {} }
        // Each check between waits draws one frame and sleeps 20 ms, so the Compose screen and the
        // presence coroutines both move forward.
        val frames = { HomeStart.frame(activity); Thread.sleep(20) }
        HomeStart.waitUntil("Browsing Home on Discord", seconds = 60, step = frames) { account.presence?.details == "Browsing Home" }

        // An ACTIVITY_RESUMED event for the installed package is what marks it as in front. The
        // presence name then comes from its label, "Stardew Valley".
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent("com.concernedape.stardewvalley", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        HomeStart.waitUntil("the detected game on Discord", seconds = 60, step = frames) { account.presence?.name == "Stardew Valley" }

        val tile = HomeStart.node(activity.window.decorView, "home-tile-content:com.example.game")!!
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        // The test expects the launched tile's game to show under its package name, and checks the
        // final value again below.
        HomeStart.holdsWithin(seconds = 60, step = frames) { account.presence?.name == "com.example.game" }
        assertEquals("com.example.game", account.presence?.name)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    @Config(application = Application::class)
    fun browsingComesBackOnReconnectAfterTheLauncherWasPausedAndResumed() {
        val status = MutableStateFlow(DiscordConnectionStatus.Ready)
        val modes = MutableStateFlow(setOf(PresenceMode.Launcher))
        // The unconfined dispatcher runs launched coroutines at once, so each value set on the
        // status flow reaches its collector before the next is set.
        val scope = TestScope(UnconfinedTestDispatcher())
        val manager = RichPresenceManager(
            object : DiscordPresenceSource {
                override val connectionStatus = status
                override suspend fun updatePresence(activity: RichPresenceActivity) = DiscordResult.Success(Unit)
                override fun clearRichPresence() {}
            },
            object : PresenceServiceController {
                override fun start(gameName: String?, platformName: String?) {}
                override fun updateNotification(gameName: String?, platformName: String?) {}
                override fun stop() {}
            },
            { error("no games here") },
            object : PresenceSettings {
                override val enabledModes get() = modes.value
                override val detectExternalGamesFlow = MutableStateFlow(false)
                override val enabledModesFlow = modes
            },
            scope,
        )
        manager.start()
        // Paused long enough for Browsing to be cleared, then back in front (the lifecycle calls start).
        manager.onAppPaused()
        // This runs the delayed work queued by the pause, which clears Browsing, before the
        // manager starts again.
        scope.testScheduler.advanceUntilIdle()
        manager.start()
        // Dropping to Disconnected and back to Ready is the reconnect. Browsing must come back
        // from the modes still enabled.
        status.value = DiscordConnectionStatus.Disconnected
        status.value = DiscordConnectionStatus.Ready
        assertTrue(manager.state.value.toString(), manager.state.value is RichPresenceState.Browsing)
    }
}
