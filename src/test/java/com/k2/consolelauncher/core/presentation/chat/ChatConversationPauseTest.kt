/*
 * Drives the pause menu's Notifications page end to end under Robolectric: a messaging
 * notification with a remote-input Reply action is posted to the listener service, the row's Reply
 * opens a conversation screen, and a typed reply must leave as a broadcast of that action's
 * PendingIntent. The steps run in a fixed order: enable and connect the listener, post the
 * notification, compose the menu through openMenu, then click, type and submit through semantics
 * actions. settle runs between steps so Compose lays out and recomposes before the next lookup,
 * and the Koin context is stopped after each test.
 */
package com.k2.consolelauncher.core.presentation.chat

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.feature.home.presentation.PauseMenu
import com.k2.consolelauncher.notifications.ClListenerService
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J58 chat replies: on the pause menu's Notifications page, a message notification's Reply opens its
 * thread as a conversation (ChatConversation over the graph's device-notifications provider); a reply
 * typed there goes out through the notification's reply action and shows in the thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ChatConversationPauseTest {

    /**
     * Stops the global Koin context after each test so the next Robolectric application can start
     * it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun threadOpensAsConversationAndRepliesThroughTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Lists the service's component in enabled_notification_listeners, the secure setting
        // Android reads to grant notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, ClListenerService::class.java).flattenToString())
        // Fetching the gateway here creates it from Koin before the service is built, connected
        // and handed a notification.
        GlobalContext.get().get<NotificationsGateway>()
        // Robolectric builds the service directly, and because no system binds to it,
        // onListenerConnected is called by hand.
        val service = Robolectric.buildService(ClListenerService::class.java).create().get()
        service.onListenerConnected()
        // The PendingIntent must be mutable, because the typed reply is filled into its intent as
        // remote input results when it is sent.
        val reply = PendingIntent.getBroadcast(app, 0, Intent("test.REPLY"), PendingIntent.FLAG_MUTABLE)
        // The remote input key "text" is the key the final assertion reads back with
        // getResultsFromIntent.
        val action = NotificationCompat.Action.Builder(0, "Reply", reply)
            .addRemoteInput(RemoteInput.Builder("text").build()).build()
        // The conversation's user is "Me", and the one message, from "Ana" keyed "ana", is the
        // text the conversation screen must show.
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("Me").setKey("me").build())
            .addMessage("See you at 8?", 1_000L, Person.Builder().setName("Ana").setKey("ana").build())
        // The shortcut id matches the sender's person key "ana".
        val notification = NotificationCompat.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setShortcutId("ana").setStyle(style).addAction(action).build()
        // Arguments in order: package and op package, notification id 7, no tag, uid, pid, the
        // notification, the current user, no override group key, and a post time of 2_000 ms.
        service.onNotificationPosted(
            StatusBarNotification("com.example.chat", "com.example.chat", 7, null, 10_123, 0, notification, Process.myUserHandle(), null, 2_000L),
        )

        val activity = openMenu(PauseMenuType.Notifications)
        // Clicks the first row whose test tag starts with "notifRow:"; first() throws if no such
        // row was composed.
        click(activity, tag = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.first { it.startsWith("notifRow:") })
        (dialogNodes() + nodes(activity, merged = true)).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Reply" } == true
        }.config[SemanticsActions.OnClick].action!!()
        settle(activity)
        // Advances frames with 20 ms sleeps until the chat_list tag and the friend's message are
        // both present; the assertion repeats the condition with the screen texts as its message,
        // so a timeout reports what was shown.
        HomeStart.holdsWithin(step = { Thread.sleep(20); HomeStart.frame(activity) }) {
            HomeStart.hasTag(activity, "chat_list") && "See you at 8?" in ScreenDump.texts(activity)
        }
        assertTrue(ScreenDump.texts(activity).toString(), HomeStart.hasTag(activity, "chat_list") && "See you at 8?" in ScreenDump.texts(activity))

        // The first node offering SetText is taken as the reply field, and SetText replaces its
        // content with the reply.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("On my way"))
        settle(activity)
        // The reply is submitted through the field's IME action, not a button.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!()
        settle(activity)
        // Robolectric records sent broadcasts; the last one with action "test.REPLY" is the one
        // the reply produced.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "test.REPLY" }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)?.getCharSequence("text")?.toString())
        // The sent reply must also appear in the conversation.
        assertTrue(ScreenDump.texts(activity).toString(), "On my way" in ScreenDump.texts(activity))
    }

    private fun openMenu(type: PauseMenuType): ComponentActivity {
        // Calls HomeStart's session binding on the application before the activity is built.
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        // Pausing the choreographer means frames advance only when HomeStart.frame is called, so
        // settle controls every frame.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Wraps PauseMenu in the providers it reads: feedback locals, the theme, layout, reduced
        // motion on, and a navigator rooted at Main.
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        ProvideReducedMotion(true) {
                            AppNavigatorContent(rememberAppNavigator(SharedScreen.Main)) { PauseMenu(type) {} }
                        }
                    }
                }
            }
        }
        // Settles once so the menu is laid out before openMenu returns.
        settle(activity)
        return activity
    }

    // The frames lay out the lazy thread list, which Compose measures in the window's draw pass.
    private fun settle(activity: ComponentActivity) = repeat(10) { HomeStart.frame(activity) }
}
