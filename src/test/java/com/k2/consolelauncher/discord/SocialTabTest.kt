package com.k2.consolelauncher.discord

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordSdkSetup
import com.ixteno.discord.DiscordStatusType
import com.ixteno.discord.DiscordUser
import com.ixteno.discord.LocalDiscordNetwork
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.LauncherFrame
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.feature.home.presentation.PauseMenu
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J64: a Discord direct message opens the pause menu on that friend (PauseMenuType.Social, as
 * FriendsManager's notification does). Signed in to Discord (the SDK stand-in's local network
 * approves its account), the pause screen's conversation page draws the graph's social slot, the
 * Discord SocialTab, which opens the friend's direct messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SocialTabTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun discordFriendOpensTheSocialTab() {
        fun user(id: Long, name: String) = DiscordUser(id, name, name, null, DiscordStatusType.Online, false)
        val friends = listOf(2L to "Ana", 3L to "Bo").map { (id, name) -> DiscordRelationship(id, DiscordRelationshipType.Friend, user(id, name)) }
        val dm = DiscordMessage(10, 2, 0, "good game", "good game", 500, 0, false, emptyMap(), user(2, "Ana"), null, 1)
        LocalDiscordNetwork.addAccount("discord-token", LocalDiscordNetwork.Account(user(1, "Me"), friends, listOf(dm)))
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val discord = GlobalContext.get().get<DiscordManager>()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As MainActivity does on start.
        DiscordSdkSetup.setEngineActivity(activity)
        // J62's sign-in: the user approves on the device's Discord.
        runBlocking { discord.signIn {} }
        val deadline = System.currentTimeMillis() + 60_000
        while (discord.connectionStatus.value != DiscordConnectionStatus.Ready && System.currentTimeMillis() < deadline) {
            HomeStart.frame(activity)
            Thread.sleep(20)
        }
        assertEquals(DiscordConnectionStatus.Ready, discord.connectionStatus.value)

        activity.setContent { LauncherFrame { PauseMenu(PauseMenuType.Social(IdentityRef("discord", "2"))) {} } }
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < deadline && "good game" !in shown) {
            // A frame measures and places the screen as a device's draw pass does (the message rows).
            HomeStart.frame(activity)
            Thread.sleep(20)
            shown = ScreenDump.texts(activity)
        }
        assertTrue(shown.toString(), "good game" in shown && "Ana" in shown)
    }
}
