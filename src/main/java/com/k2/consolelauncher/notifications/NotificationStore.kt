/*
 * Keeps device notifications in memory and derives from them a visible list and an unseen count,
 * both exposed as state flows, plus a stream of new or changed notifications. Every change to the
 * maps, and every emission of hiddenPackages or playingPackages, runs publish while holding the
 * instance's monitor, which rebuilds the derived values from scratch. post keeps the earlier seen
 * flag and emits on updates only for notifications that end up visible.
 */
package com.k2.consolelauncher.notifications

import com.k2.consolelauncher.core.domain.DeviceNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationStore(
    private val hiddenPackages: StateFlow<Set<String>>,
    private val playingPackages: StateFlow<Set<String>> = MutableStateFlow(emptySet())
) {
    internal val notificationsByKey = mutableMapOf<String, DeviceNotification>()
    // Notifications of external sources: source id -> (key -> notification).
    internal val threadedNotifications = mutableMapOf<String, Map<String, DeviceNotification>>()
    private val _visibleNotifications = MutableStateFlow<List<DeviceNotification>>(emptyList())
    private val _unseenCount = MutableStateFlow(0)
    
    val visibleNotifications: StateFlow<List<DeviceNotification>> = _visibleNotifications
    val unseenCount: StateFlow<Int> = _unseenCount
    /**
     * tryEmit never suspends here: with eight extra slots and DROP_OLDEST, a slow collector loses
     * the oldest pending update instead of blocking post.
     */
    val updates = MutableSharedFlow<DeviceNotification>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Content counts as changed only when the new postedAtMs is strictly later. If the timestamp
     * is equal or older, this returns false even when the title or text differs.
     */
    private fun isContentChanged(old: DeviceNotification, new: DeviceNotification): Boolean {
        if (new.postedAtMs > old.postedAtMs) {
            val oldThread = old.thread
            val newThread = new.thread
            return new.title != old.title ||
                   new.text != old.text ||
                   oldThread?.messages?.size != newThread?.messages?.size ||
                   oldThread?.messages?.firstOrNull() != newThread?.messages?.firstOrNull()
        }
        return false
    }

    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // Republish whenever the hidden or playing packages change
        storeScope.launch {
            hiddenPackages.collect {
                synchronized(this@NotificationStore) { publish() }
            }
        }
        
        storeScope.launch {
            playingPackages.collect {
                synchronized(this@NotificationStore) { publish() }
            }
        }
    }

    /**
     * Threaded notifications group by package plus threadId, and all others by their own key. For
     * example, two posts in the same thread share one group.
     */
    private fun groupKey(n: DeviceNotification): Any {
        n.thread?.let {
            return Pair(n.packageName, it.threadId)
        }
        return n.key
    }

    @Synchronized
    fun groupNotifications(key: String?): List<DeviceNotification> {
        // Find the group of the notification using the key
        val targetGroupKeys = if (key != null) {
            // When a key is given, only a visible, clearable notification counts. An unknown or
            // non-clearable key yields an empty list.
            val target = _visibleNotifications.value.find { it.key == key && it.clearable }
                ?: return emptyList()
            listOf(target)
        } else {
            _visibleNotifications.value
        }.map { groupKey(it) }.toSet()

        // Only notificationsByKey is searched, so entries in threadedNotifications are never
        // returned here.
        return notificationsByKey.values.filter { 
            it.packageName !in hiddenPackages.value && 
            groupKey(it) in targetGroupKeys 
        }
    }

    @Synchronized
    fun hasNotification(key: String): Boolean {
        return _visibleNotifications.value.any { it.key == key }
    }

    /**
     * Not synchronized itself, so callers must hold the instance lock. Sorting newest first before
     * distinctBy keeps the newest member of each group: thread entries posted at 5 and 9 leave
     * only the one at 9.
     */
    internal fun publish() {
        val all = notificationsByKey.values.asSequence() +
            threadedNotifications.values.asSequence().flatMap { it.values }
        // Prevent hidden notifications from showing up in the visible list
        val sorted = all
            .filter { it.packageName !in hiddenPackages.value }
            .sortedByDescending { it.postedAtMs }
            .distinctBy(::groupKey)
            .toList()
        _visibleNotifications.value = sorted
        
        // Counts only the deduplicated visible entries.
        _unseenCount.value = sorted.count { !it.seen }
    }

    @Synchronized
    fun replaceAll(items: List<DeviceNotification>) {
        notificationsByKey.clear()
        items.forEach { notificationsByKey[it.key] = it }
        publish()
    }

    @Synchronized
    fun post(notification: DeviceNotification) {
        val old = notificationsByKey[notification.key]
        // Carrying over seen stops a re-post of an existing key from raising the unseen count
        // again.
        val updated = if (old != null) {
            notification.copy(seen = old.seen)
        } else {
            notification
        }

        notificationsByKey[notification.key] = updated
        
        publish()
        if (old == null || isContentChanged(old, notification)) {
            // Only emit if the notification is actually visible
            if (_visibleNotifications.value.any { it.key == notification.key }) {
                updates.tryEmit(updated)
            }
        }
    }
}
