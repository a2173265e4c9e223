package com.k2.consolelauncher.notifications

import android.app.PendingIntent
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.NotificationButton
import com.k2.consolelauncher.core.domain.NotificationsGateway
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J58: a message notification posted by another app reaches [ClListenerService], goes through
 * the [ListenerBridge] to the application graph's [NotificationsGateway], is parsed by
 * [NotificationParser] into a chat thread and lands in the [NotificationStore] as one unseen, visible notification; the reply
 * action becomes the thread's reply ability instead of a button. Removing it empties the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class NotificationStoreTest {

    @Test
    fun postedMessageIsParsedIntoTheStore() {
        HomeStart.bindFirebaseSessions()
        val app = RuntimeEnvironment.getApplication()
        val gateway = GlobalContext.get().get<NotificationsGateway>()
        val service = Robolectric.buildService(ClListenerService::class.java).create().get()
        service.onListenerConnected()

        val intent = PendingIntent.getBroadcast(app, 0, Intent("test.REPLY"), PendingIntent.FLAG_MUTABLE)
        val me = Person.Builder().setName("Me").setKey("me").build()
        val ana = Person.Builder().setName("Ana").setKey("ana").build()
        val markRead = NotificationCompat.Action.Builder(0, "Mark as read", intent).build()
        val reply = NotificationCompat.Action.Builder(0, "Reply", intent)
            .addRemoteInput(RemoteInput.Builder("text").setLabel("Reply").build())
            .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
            .build()
        val notification = NotificationCompat.Builder(app, "chat")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Ana")
            .setContentText("See you at 8?")
            .setStyle(
                NotificationCompat.MessagingStyle(me)
                    .addMessage("Hi!", 1_000L, ana)
                    .addMessage("Sure", 1_500L, me)
                    .addMessage("See you at 8?", 2_000L, ana),
            )
            .addAction(markRead)
            .addAction(reply)
            .build()
        val sbn = StatusBarNotification(
            "com.example.chat", "com.example.chat", 7, null, 10_123, 0,
            notification, Process.myUserHandle(), null, 2_000L,
        )
        service.onNotificationPosted(sbn)

        HomeStart.waitUntil("the notification stored") { gateway.activeNotifications().value.isNotEmpty() }
        val visible = gateway.activeNotifications().value
        assertEquals(1, visible.size)
        val shown = visible.single()
        assertEquals(sbn.key, shown.key)
        assertEquals("Ana", shown.title)
        assertEquals("See you at 8?", shown.text)
        assertEquals(listOf(NotificationButton(0, "Mark as read")), shown.buttons)
        val thread = shown.thread!!
        assertTrue(thread.canReply)
        assertEquals(listOf("Hi!", "Sure", "See you at 8?"), thread.messages.map { it.text })
        assertEquals(listOf(false, true, false), thread.messages.map { it.fromSelf })
        assertEquals(1, gateway.pendingNotifications().value)
        assertFalse(shown.seen)

        service.onNotificationRemoved(sbn)
        HomeStart.waitUntil("the store emptied") { gateway.activeNotifications().value.isEmpty() }
    }
}
