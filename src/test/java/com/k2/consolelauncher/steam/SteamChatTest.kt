/*
 * Covers Steam chat from the UI and from the provider. The first test signs in a local account
 * with one friend who sent a message while it was away, and hosts the pause menu's Friends page.
 * It taps the friend's card and its Message action, then sends a reply through the text field's
 * IME action. It checks that the reply reaches the local network and the screen, and that the
 * friend's next message appears too. The second test feeds SteamChatProvider a fake event source,
 * with one incoming message and the same message twice more as history, and checks the unread
 * count. showsWithin ties every on-screen check to the conversation list being shown.
 */
package com.k2.consolelauncher.steam

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.feature.home.presentation.PauseMenu
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.settings.presentation.windowNodes
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
import `in`.dragonbra.javasteam.enums.EFriendRelationship
import `in`.dragonbra.javasteam.enums.EPersonaState
import `in`.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J67 chat: signed in to Steam, the pause menu's Friends page opens a Steam friend's conversation
 * (the graph's Steam ChatProvider) through the friend's Message with what the friend sent while the
 * account was away; a reply typed there goes over the local network to the friend and shows, and
 * the friend's next message arrives in the open conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamChatTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * Koin is stopped after each test, so the next test's application can start a new graph.
     */
    @After
    fun stopGraph() = stopKoin()

    @Test
    fun friendsConversationOpensFromTheFriendsPageAndCarriesBothWays() {
        val me = 76561198000000001
        val ana = 76561198000000002
        val account = LocalSteamNetwork.Account("refresh-token-67", listOf(
            LocalSteamNetwork.Friend(ana, "Ana", EFriendRelationship.Friend, EPersonaState.Online, 0, null, null),
        ))
        account.steamId = me
        LocalSteamNetwork.addAccount("chatter", account)
        // Sent before sign-in, so the conversation must show it on opening, not from a live event.
        LocalSteamNetwork.sendMessage(ana, me, "GG last night")
        signInWithStoredToken("chatter", "refresh-token-67", SteamState.LoggedIn)

        // With the choreographer paused, each wait step draws a frame itself through
        // HomeStart.frame.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        ProvideReducedMotion(true) {
                            // Reduced motion is switched on; the pause menu opens straight on its
                            // Friends page, and its trailing callback does nothing.
                            AppNavigatorContent(rememberAppNavigator(SharedScreen.Main)) { PauseMenu(PauseMenuType.Friends) {} }
                        }
                    }
                }
            }
        }
        // The card is found by its pauseFriend: tag prefix, so the test does not depend on the
        // rest of the tag.
        val card = { nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.firstOrNull { it.startsWith("pauseFriend:") } }
        HomeStart.waitUntil("Ana's card", step = { Thread.sleep(20); HomeStart.frame(activity) }) { card() != null }
        click(activity, tag = card())
        // Searched through windowNodes rather than the activity's nodes; a match needs both a
        // click action and a Text entry equal to Message.
        val message = { windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Message" } == true } }
        HomeStart.waitUntil("the card's Message", step = { Thread.sleep(20); HomeStart.frame(activity) }) { message() != null }
        // The click is made by invoking the node's semantics action directly, not by a touch
        // event.
        message()!!.config[SemanticsActions.OnClick].action!!()
        showsWithin(activity, "GG last night")

        // The first node with a SetText action is taken as the reply field, and the reply is set
        // through that action.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Rematch tonight?"))
        // Ten frames are drawn so the new text is composed before the IME action is sent.
        repeat(10) { HomeStart.frame(activity) }
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        // The network holds the friend's earlier message, and the reply joins it once sent, which
        // gives a size of 2.
        HomeStart.waitUntil("the reply on the network", step = { Thread.sleep(20); HomeStart.frame(activity) }) {
            LocalSteamNetwork.messagesBetween(me, ana).size == 2
        }
        // Messages are listed oldest first: the friend's message, then the reply.
        assertEquals(listOf("GG last night", "Rematch tonight?"), LocalSteamNetwork.messagesBetween(me, ana).map { it.text })
        showsWithin(activity, "Rematch tonight?")

        // Sent while the conversation is open, so it must arrive as a live message without
        // reopening the chat.
        LocalSteamNetwork.sendMessage(ana, me, "You're on")
        showsWithin(activity, "You're on")
    }

    /** A friend's unread message counts once, however often the offline history brings it again. */
    @Test
    fun anUnreadMessageCountsOnceWhenTheHistoryBringsItAgain() {
        val ana = 76561198000000002
        // With replay = 8, all three emissions stay buffered, so a collector that subscribes later
        // still receives them, and tryEmit succeeds with no collector yet.
        val events = MutableSharedFlow<SteamChatEvent>(replay = 8)
        val source = object : SteamChatSource {
            override fun events(): SharedFlow<SteamChatEvent> = events
            override fun close() {}
            override fun markRead(friendId: Long) {}
            override fun sendMessage(friendId: Long, text: String) {}
        }
        // The history repeats the incoming event's text and timestamp, and it is emitted twice, so
        // the same message arrives three times in all.
        val history = SteamChatEvent.History(ana, listOf(SteamHistoryItem(false, "GG last night", 1_000L, true)))
        events.tryEmit(SteamChatEvent.Incoming(ana, "GG last night", 1_000L))
        events.tryEmit(history)
        events.tryEmit(history)
        // The scope runs on Dispatchers.Unconfined, which starts coroutines on the calling thread,
        // and the checks below read conversations() with no wait.
        val provider = SteamChatProvider(MutableStateFlow(SteamState.LoggedIn), source, CoroutineScope(Dispatchers.Unconfined))

        val chat = provider.conversations().single()
        assertEquals("GG last night", chat.last?.text)
        // Although the message came in three times, it counts as one unread.
        assertEquals(1, chat.unread)
    }

    /**
     * Polls, drawing a frame on each step, until the chat_list tag is present and the text is on
     * screen, so the same text elsewhere does not count.
     */
    private fun showsWithin(activity: ComponentActivity, text: String) =
        HomeStart.waitUntil("\"$text\" in the conversation", step = { Thread.sleep(20); HomeStart.frame(activity) }) {
            HomeStart.hasTag(activity, "chat_list") && text in ScreenDump.texts(activity)
        }
}
