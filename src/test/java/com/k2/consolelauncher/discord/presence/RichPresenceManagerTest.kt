package com.k2.consolelauncher.discord.presence

import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.RichPresenceActivity
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Test

/**
 * J63's external games: a game package that usage access reports in front is classified as a game
 * and shown on Discord as "Playing <game>". (The launcher's own presence and a game launched from it:
 * DiscordPresenceTest, through the program.)
 */
class RichPresenceManagerTest {

    /** The Discord connection, Ready, recording what is pushed to it. */
    private class ReadyDiscord : DiscordPresenceSource {
        override val connectionStatus = MutableStateFlow(DiscordConnectionStatus.Ready)
        val sent = mutableListOf<RichPresenceActivity>()
        override suspend fun updatePresence(activity: RichPresenceActivity): DiscordResult<Unit> {
            sent += activity
            return DiscordResult.Success(Unit)
        }
        override fun clearRichPresence() = Unit
    }

    private class Service : PresenceServiceController {
        val shown = mutableListOf<String?>()
        override fun updatePresence(gameName: String?, platformName: String?) { shown += gameName }
        override fun updateLobby(gameName: String?, platformName: String?) = Unit
        override fun stop() = Unit
    }

    private val settings = object : PresenceSettings {
        override val enabledModes = setOf(PresenceMode.Launcher, PresenceMode.Playing)
        override val detectExternalGamesFlow = MutableStateFlow(true)
        override val enabledModesFlow = MutableStateFlow(enabledModes)
    }

    private fun TestScope.manager(discord: ReadyDiscord, service: Service, front: List<ForegroundEvent>): RichPresenceManager {
        val clock = { 1_000_000L + testScheduler.currentTime }
        val usage = object : ForegroundEventSource {
            override fun queryEvents(fromMillis: Long, toMillis: Long) = front.filter { it.timeMillis in fromMillis..toMillis }
            override fun isUsageAccessGranted() = true
        }
        val noWindows = object : WindowEventFeed {
            override fun setListener(listener: ForegroundGameObserver?) = Unit
            override fun isFocused() = false
        }
        val classifier = PackageClassifier(
            selfPackage = "com.k2.consolelauncher",
            overlayPackages = { setOf("com.android.systemui") },
            neverGames = { emptySet() },
            lookup = GameLookup { pkg -> if (pkg == "com.concernedape.stardewvalley") DetectedGame(pkg, "Stardew Valley") else null },
        )
        val watcher = ExternalGameWatcher(backgroundScope, classifier, usage, noWindows, clock)
        return RichPresenceManager(
            discord, service, GameMetadataResolver { error("no shortcut to resolve") }, settings, backgroundScope,
            externalGames = watcher,
        )
    }

    @Test
    fun detectedGamePackageShowsPlayingThatGame() = runTest {
        val discord = ReadyDiscord()
        val service = Service()
        val front = listOf(
            ForegroundEvent("com.k2.consolelauncher", "MainActivity", ForegroundEvent.Kind.Paused, 990_000),
            ForegroundEvent("com.concernedape.stardewvalley", "StardewActivity", ForegroundEvent.Kind.Resumed, 995_000),
        )
        manager(discord, service, front).start()
        runCurrent()
        advanceTimeBy(1_000)
        runCurrent()

        val playing = discord.sent.last()
        assertEquals("Stardew Valley", playing.name)
        assertEquals("Console Launcher", playing.smallText)
        assertEquals("Stardew Valley", service.shown.last())
    }
}
