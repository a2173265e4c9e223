package com.k2.consolelauncher.notifications

import com.k2.consolelauncher.core.domain.ChatConversation
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationThread
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.ThreadMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * The device's status/message notifications, expressed in the in-app chat
 * vocabulary: one conversation per notification thread.
 *
 * Everything derives from [gateway]. A conversation's unread count is zero once
 * the gateway marks its notification seen; otherwise it counts the incoming
 * lines newer than the local read marker.
 */
class NotificationChatProvider(
    private val gateway: NotificationsGateway,
) : ChatProvider {

    /**
     * The same literal is written into every ChatMessage and ChatConversation below.
     */
    override val id = "device-notifications"

    // threadId -> newest timestamp marked read.
    private val readMarkers = mutableMapOf<String, Long>()

    // Manual refresh pulse fired by markRead. A shared flow rather than a
    // StateFlow, so a repeated markRead with an unchanged marker still
    // re-signals [conversationListChanged].
    private val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Newly-arrived messages of threads already known from the previous
     * notification list, oldest first. A thread seen for the first time
     * emits nothing.
     */
    override val incoming: Flow<ChatMessage> = flow {
        // Held per collector, so each subscriber of incoming tracks its own previous list.
        var lastThreads = emptyMap<String, List<ThreadMessage>>()
        gateway.activeNotifications().collect { notifications ->
            val threads = notifications.mapNotNull { it.thread }.associateBy { it.threadId }
            for ((threadId, thread) in threads) {
                // A thread absent from the previous list is only recorded, not emitted, so the
                // first collection never replays existing history.
                val previous = lastThreads[threadId] ?: continue
                // Long.MIN_VALUE stands in when a known thread had no messages, so every current
                // message counts as new.
                val newest = previous.maxOfOrNull { it.timestampMs } ?: Long.MIN_VALUE
                thread.messages
                    .filter { it.timestampMs > newest || (it.timestampMs == newest && it !in previous) }
                    .sortedBy { it.timestampMs }
                    .forEach { emit(toChatMessage(thread, it)) }
            }
            // The snapshot is replaced wholesale, so a thread that disappears and later returns is
            // treated as first seen and emits nothing.
            lastThreads = threads.mapValues { it.value.messages }
        }
    }

    /**
     * Signals whenever the notifications, the access state or a read marker
     * change.
     */
    override val conversationListChanged: Flow<Unit> =
        merge(
            gateway.activeNotifications().map { Unit },
            gateway.notificationAccess().map { Unit },
            refreshSignal.asSharedFlow(),
        )

    /**
     * Every read path is gated on this, so conversations() is empty without granted access.
     */
    override fun isAvailable(): Boolean =
        gateway.notificationAccess().value == NotificationAccess.Granted

    internal fun toChatMessage(thread: NotificationThread, message: ThreadMessage): ChatMessage =
        ChatMessage(
            "device-notifications",
            thread.threadId,
            message.fromSelf,
            message.text,
            message.timestampMs,
            // Sender names only matter in group threads, and never for own lines.
            if (!thread.isGroup || message.fromSelf) null else message.sender,
        )

    internal fun threadEntries(): List<Pair<DeviceNotification, NotificationThread>> =
        gateway.activeNotifications().value.mapNotNull { notification ->
            notification.thread?.let { notification to it }
        }

    /**
     * If two notifications share a threadId, the first in gateway order wins.
     */
    internal fun findThread(threadId: String): Pair<DeviceNotification, NotificationThread>? =
        threadEntries().firstOrNull { it.second.threadId == threadId }

    override fun markRead(friendId: String) {
        val thread = findThread(friendId)?.second ?: return
        // A thread with no messages leaves the marker untouched and skips the refresh.
        val newest = thread.messages.maxOfOrNull { it.timestampMs } ?: return
        // Guarded because conversations() reads the map under the same lock.
        synchronized(readMarkers) { readMarkers[friendId] = newest }
        // Refresh even when the marker hasn't moved (revisiting a
        // conversation with nothing new).
        refreshSignal.tryEmit(Unit)
    }

    override suspend fun sendMessage(friendId: String, text: String): Boolean {
        // Blank text is rejected before any lookup or gateway call.
        if (text.isBlank()) return false
        val (notification, thread) = findThread(friendId) ?: return false
        if (!thread.canReply) return false
        // The reply goes to the notification's key, while the thread is looked up by friendId as
        // threadId.
        return gateway.sendReply(notification.key, text)
    }

    override suspend fun history(friendId: String): List<ChatMessage> {
        val thread = findThread(friendId)?.second ?: return emptyList()
        return thread.messages
            .sortedBy { it.timestampMs }
            .map { toChatMessage(thread, it) }
    }

    /**
     * Ordered by the notification's postTime, newest first, not by message timestamps.
     */
    override fun conversations(): List<ChatConversation> {
        if (!isAvailable()) return emptyList()
        return threadEntries()
            .sortedByDescending { it.first.postedAtMs }
            .map { (notification, thread) ->
                val lastRead = synchronized(readMarkers) { readMarkers[thread.threadId] } ?: Long.MIN_VALUE
                // A seen notification wins over the local marker: its count is zero even if lines
                // are newer than lastRead.
                val unreadCount = if (notification.seen) {
                    0
                } else {
                    // Own lines never count; with no marker, lastRead is Long.MIN_VALUE and every
                    // incoming line counts.
                    thread.messages.count { !it.fromSelf && it.timestampMs > lastRead }
                }
                val latest = thread.messages.maxByOrNull { it.timestampMs }
                ChatConversation(
                    "device-notifications",
                    thread.threadId,
                    unreadCount,
                    latest?.let { toChatMessage(thread, it) },
                )
            }
    }

}
