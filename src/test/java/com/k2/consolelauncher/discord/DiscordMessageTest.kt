package com.k2.consolelauncher.discord

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordStatusType
import com.ixteno.discord.DiscordUser
import com.ixteno.discord.LocalDiscordNetwork
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.settings.presentation.waitFor
import com.k2.consolelauncher.settings.presentation.windowNodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J64 from the start: signed in to Discord (the SDK stand-in's local network), the pause key on the
 * home, the Friends page, a Discord friend's card and its menu's Message open the conversation with
 * the stored direct messages; a message sent there shows in it and is on the network, and one the
 * friend sends arrives in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DiscordMessageTest {

    @Test
    fun friendsMessageOpensTheConversation() {
        val game = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        fun user(id: Long, name: String) = DiscordUser(id, name, name, null, DiscordStatusType.Online, false)
        val me = user(1, "Me")
        val ana = user(2, "Ana")
        val friends = listOf(ana, user(3, "Bo")).map { DiscordRelationship(it.id, DiscordRelationshipType.Friend, it) }
        val account = LocalDiscordNetwork.Account(me, friends, listOf(DiscordMessage(10, 2, 0, "good game", "good game", 500, 0, false, emptyMap(), ana, me, 1)))
        LocalDiscordNetwork.addAccount("discord-token", account)

        val controller = HomeStart.toHome()
        val activity = controller.get()
        val discord = GlobalContext.get().get<DiscordManager>()
        // J62's sign-in: the user approves on the device's Discord.
        runBlocking { discord.signIn {} }
        waitFor(activity, "Discord ready") { discord.connectionStatus.value == DiscordConnectionStatus.Ready }

        // The pause key, with a home tile focused, opens the pause menu; then its Friends page.
        HomeStart.node(activity.window.decorView, "home-tile-content:com.example.game")!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        repeat(5) { HomeStart.frame(activity) }
        val pauseKey = InputSettings().keyCodeOpenPauseMenu
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, pauseKey))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, pauseKey))
        waitFor(activity, "the pause menu") { tags().any { it == "pauseCard:friends" || it == "pauseOverviewCard:Friends" } }
        if ("pauseCard:friends" !in tags()) click(windowNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "pauseOverviewCard:Friends" })

        // Ana's card opens its menu, whose Message opens the conversation.
        val anaCard = { windowNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("pauseFriend:") == true && texts(node).contains("Ana") } }
        waitFor(activity, "Ana's card") { anaCard() != null }
        click(anaCard()!!)
        val message = { windowNodes().firstOrNull { "Message" in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        waitFor(activity, "the card's Message") { message() != null }
        click(message()!!)
        waitFor(activity, "the stored message") { "good game" in ScreenDump.texts(activity) }

        // A message sent in the conversation shows in it and is on the network.
        val input = windowNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        input.config[SemanticsActions.SetText].action!!(AnnotatedString("see you there"))
        repeat(5) { HomeStart.frame(activity) }
        windowNodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        waitFor(activity, "the sent message") { "see you there" in ScreenDump.texts(activity) && account.messages.any { it.content == "see you there" } }
        val sent = account.messages.first { it.content == "see you there" }
        assertTrue(sent.toString(), sent.authorId == 1L && sent.recipientId == 2L)

        // A message from Ana arrives in the open conversation.
        LocalDiscordNetwork.addMessage(DiscordMessage(100, 2, 0, "rematch?", "rematch?", System.currentTimeMillis(), 0, false, emptyMap(), ana, me, 1))
        waitFor(activity, "Ana's message") { "rematch?" in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), ScreenDump.texts(activity).containsAll(listOf("good game", "see you there", "rematch?")))
        controller.pause().stop().destroy()
    }

    private fun tags() = windowNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
