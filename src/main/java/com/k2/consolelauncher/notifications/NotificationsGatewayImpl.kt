/*
 * Adapts the Android notification listener, media sessions and extra notification sources to
 * NotificationsGateway. Listener callbacks keep a raw StatusBarNotification cache by key and push
 * parsed copies into the shared NotificationStore, while each external source's snapshots are
 * merged into the store's per-source maps. Reads come back as the store's and media source's
 * flows. Actions such as replying, firing buttons, opening and clearing use the raw cache, and
 * only while the listener is connected. The cache is locked on itself and the store on the store,
 * and where both are held the cache lock is always taken first.
 */
package com.k2.consolelauncher.notifications

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat

import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.ExternalNotificationSource
import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.domain.NotificationsGateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Platform adapter for notification listener access, visible device notifications, and active media state. */
class NotificationsGatewayImpl(
    private val context: Context,
    private val listenerBridge: ListenerBridge,
    private val store: NotificationStore,
    private val parser: NotificationParser,
    private val accessChecker: NotificationAccessChecker,
    private val mediaSource: MediaSource,
    private val showText: StateFlow<Boolean> = MutableStateFlow(true),
    private val externalSources: List<ExternalNotificationSource> = emptyList(),
) : NotificationsGateway {
    /**
     * Starts from the access state read at construction and changes only through refreshAccess,
     * which the listener's connect and disconnect callbacks also call.
     */
    private val notificationAccessFlow = MutableStateFlow(accessChecker.currentAccess())
    private val activeNotificationsFlow = store.visibleNotifications
    private val pendingNotificationsFlow = store.unseenCount
    private val mediaStateFlow = mediaSource.state
    private val countFlow = store.updates
    /**
     * Raw notifications as last posted by the listener, locked on the map itself; insertion order
     * sets the order in which the showText collector re-parses them.
     */
    private val notificationsByKey = LinkedHashMap<String, StatusBarNotification>()
    private val replySender = ReplySender(context)
    /**
     * Yields false when no listener instance is bound; otherwise it cancels every given key in one
     * call and yields true.
     */
    private val cancelPolicy = CancelPolicy { keys -> listenerBridge.listener?.let { it.cancelNotifications(arrayOf(*keys)); true } ?: false }

    init {
        // Each source gets its own scope on the Default dispatcher; the scopes are not kept, so
        // nothing in this class cancels these collectors.
        externalSources.forEach { source ->
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                source.changes().collect { mapped ->
                    synchronized(store) {
                    val sourceId = source.id
                    // The previous snapshot for this source supplies the seen flags, so an update
                    // does not make an already seen item count as unseen again.
                    val existing = store.threadedNotifications[sourceId] ?: emptyMap()
                    // Example: old key "a" is seen with text "hi" and the new "a" has text "hey";
                    // the merged "a" has text "hey" and stays seen.
                    val merged = mapped.associate { n ->
                        val old = existing[n.key]
                        n.key to if (old != null) n.copy(seen = old.seen) else n
                    }
                    // An empty snapshot drops the source's entry rather than keeping an empty map.
                    if (merged.isEmpty()) {
                        store.threadedNotifications.remove(sourceId)
                    } else {
                        store.threadedNotifications[sourceId] = 
                            merged
                    }
                    store.publish()
                    // Visibility is read after publish so the filter below uses the list that
                    // includes this merge.
                    val visible = store.visibleNotifications.value
                    val visibleKeys = visible.map { it.key }.toSet()
                    // Emit only visible notifications that are new or whose text changed.
                    val updated = merged.values.filter { n ->
                        n.key in visibleKeys && existing[n.key].let { old -> old == null || old.text != n.text }
                    }
                    // tryEmit does not suspend, which matters because this runs inside a
                    // synchronized block.
                    updated.forEach { store.updates.tryEmit(it) }
                    }
                }
            }
        }
        // StateFlow hands its current value to a new collector, so this re-parses the cache once
        // at startup and again on every toggle. A null parse result here leaves the existing store
        // entry in place.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            showText.collect { showText ->
                synchronized(this@NotificationsGatewayImpl.notificationsByKey) {
                    notificationsByKey.values.forEach { sbn ->
                        parser.parse(sbn, showText)?.let { store.post(it) }
                    }
                }
            }
        }

        listenerBridge.addObserver(object : ListenerBridge.Observer {
            // A connection replaces both the raw cache and the store contents with the listener's
            // active list, then refreshes access outside the lock.
            override fun onConnected(active: List<StatusBarNotification>) {
                synchronized(notificationsByKey) {
                    notificationsByKey.clear()
                    active.forEach { notificationsByKey[it.key] = it }
                    active.mapNotNull { parser.parse(it, showText.value) }.also { store.replaceAll(it) }
                }
                refreshAccess()
            }

            override fun onPosted(sbn: StatusBarNotification) {
                synchronized(notificationsByKey) {
                    notificationsByKey[sbn.key] = sbn
                    // When the parser returns null, any earlier store entry for the key is removed
                    // and republished, so a notification updated into a hidden form disappears.
                    parser.parse(sbn, showText.value)?.let { store.post(it) } ?: synchronized(store) { store.notificationsByKey.remove(sbn.key).also { store.publish() } }
                }
            }

            override fun onRemoved(key: String) {
                synchronized(notificationsByKey) {
                    notificationsByKey.remove(key)
                    // The store lock is nested inside the cache lock, the same order onPosted
                    // uses.
                    synchronized(store) { store.notificationsByKey.remove(key).also { store.publish() } }
                }
            }

            // After a disconnect the caches are empty, and findNotification returns null anyway
            // because connected is false.
            override fun onDisconnected() {
                synchronized(notificationsByKey) {
                    notificationsByKey.clear()
                    store.replaceAll(emptyList())
                }
                refreshAccess()
            }
        })
    }

    /**
     * Yields false when the notification cannot be found, otherwise whatever ReplySender reports.
     */
    override fun sendReply(key: String, text: String): Boolean = findNotification(key)?.let { replySender.send(it, text) } ?: false

    override fun fireAction(index: Int, key: String): Boolean {
        val notification = findNotification(key) ?: return false
        val actions = notification.notification.actions
        // Missing actions count as size 0, so every index fails; with 3 actions, index 3 is
        // rejected.
        if (index !in 0 until (actions?.size ?: 0)) return false
        val replyAction = findReplyActionIndex(notification.notification)
        // The index reported by findReplyActionIndex is refused here, so replies go only through
        // sendReply.
        if (replyAction == index) return false
        val intent = NotificationCompat.getAction(notification.notification, index)?.actionIntent ?: return false
        return try {
            // Sends with request code 0 and no fill-in intent; a canceled PendingIntent gives
            // false.
            intent.send(context, 0, null)
            true
        } catch (_: PendingIntent.CanceledException) {
            false
        }
    }

    override fun handleMediaCommand(command: MediaCommand): Boolean {
        // Every command needs an active session with a playback state and is sent only if the
        // matching bit is set in the state's action mask.
        val session = mediaSource.activeSession() ?: return false
        val playbackState = session.playbackState ?: return false
        val actions = playbackState.actions
        return when (command) {
            MediaCommand.Previous -> {
                if (actions and PlaybackState.ACTION_SKIP_TO_PREVIOUS != 0L) {
                    session.transportControls.skipToPrevious()
                    true
                } else {
                    false
                }
            }

            MediaCommand.PlayPause -> {
                // The direction comes from the current state: only STATE_PLAYING leads to pause,
                // and any other state, such as paused or stopped, leads to play.
                if (playbackState.state == PlaybackState.STATE_PLAYING) {
                    if (actions and (PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE) != 0L) {
                        session.transportControls.pause()
                        true
                    } else {
                        false
                    }
                } else {
                    if (actions and (PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PLAY_PAUSE) != 0L) {
                        session.transportControls.play()
                        true
                    } else {
                        false
                    }
                }
            }

            MediaCommand.Next -> {
                if (actions and PlaybackState.ACTION_SKIP_TO_NEXT != 0L) {
                    session.transportControls.skipToNext()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun seekPlayback(positionMs: Long): Boolean {
        val session = mediaSource.activeSession() ?: return false
        val position = session.playbackState ?: return false
        if (position.actions and PlaybackState.ACTION_SEEK_TO == 0L) return false
        // Example: -500 becomes 0, and 200000 with a duration of 180000 becomes 180000. A missing
        // or non-positive duration makes the upper bound Long.MAX_VALUE, so only negative
        // positions are changed.
        session.transportControls.seekTo(
            positionMs.coerceAtLeast(0).coerceAtMost(session.metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)?.takeIf { it > 0 } ?: Long.MAX_VALUE),
        )
        return true
    }

    override fun clear(): Int {
        // Returns how many notifications were cancelled, or 0 while the listener is disconnected.
        if (!listenerBridge.connected.value) return 0
        val clearable = store.groupNotifications(null)
        return cancelPolicy.cancelClearable(clearable)
    }

    override fun clear(key: String): Boolean {
        if (!listenerBridge.connected.value || key.isBlank()) return false
        val clearable = store.groupNotifications(key)
        // True when at least one notification in the group was cancelled.
        return cancelPolicy.cancelClearable(clearable) > 0
    }

    override fun notificationAccess() = notificationAccessFlow
    override fun activeNotifications() = activeNotificationsFlow
    override fun pendingNotifications() = pendingNotificationsFlow
    override fun mediaState() = mediaStateFlow
    /**
     * For each visible item, an entry in the listener-backed map is replaced by a seen copy;
     * otherwise every source map is searched for the key. The store is published once at the end.
     */
    override fun markAllProcessed() {
        synchronized(store) {
            store.visibleNotifications.value.forEach { n ->
                if (n.key in store.notificationsByKey) {
                    store.notificationsByKey[n.key] = n.copy(seen = true)
                } else {
                    store.threadedNotifications.replaceAll { _, current ->
                        current.mapValues { (nKey, cn) ->
                            if (nKey == n.key) cn.copy(seen = true) else cn
                        }
                    }
                }
            }
            store.publish()
        }
    }

    override fun onIncomingNotifications() = countFlow

    override fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)

    override fun refreshAccess() {
        notificationAccessFlow.value = accessChecker.currentAccess()
    }

    override fun openNotification(key: String): Boolean {
        // A key belongs to an external source if it appears in that source's current snapshot, and
        // the first matching source wins; such keys never fall through to the listener path.
        val externalSource = externalSources.firstOrNull { ns -> ns.changes().value.any { it.key == key } }
        if (externalSource != null) {
            return if (store.hasNotification(key)) externalSource.open(key) else false
        }
        val notification = findNotification(key) ?: return false
        return notification.notification.contentIntent?.let {
            try {
                it.send(context, 0, null)
                true
            } catch (_: PendingIntent.CanceledException) {
                false
            }
        } ?: false
    }

    override fun launchAccessSettings(): Boolean {
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.packageName),
            )
        return launchIntent(intent)
    }

    override fun isAvailable(): Boolean {
        // Reports whether any activity resolves the listener settings intent, not whether access
        // is granted.
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        return intent.resolveActivity(context.packageManager) != null
    }

    override fun openNotificationAccessSettings(): Boolean {
        // On Android 11 and later this first tries the detail screen for this app's
        // ClListenerService, then falls back to the general listener list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val detailIntent =
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS).putExtra(
                    Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                    ComponentName(
                        context,
                        ClListenerService::class.java,
                    ).flattenToString(),
                )
            if (launchIntent(detailIntent)) return true
        }
        return launchIntent(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    override fun openOverlayPermissionSettings(): Boolean {
        val intent =
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.packageName),
            )
        return launchIntent(intent)
    }

    override fun openActiveMediaSource(): Boolean {
        val session = mediaSource.activeSession() ?: return false
        // The session's own activity comes first; if it cannot be sent, the media app's launcher
        // intent is used instead.
        session.sessionActivity?.let {
            try {
                it.send()
                return true
            } catch (_: PendingIntent.CanceledException) {
                // Fall back to the source package if the media app's activity is gone.
            }
        }
        val intent = context.packageManager.getLaunchIntentForPackage(session.packageName) ?: return false
        return launchIntent(intent)
    }

    private fun launchIntent(intent: Intent): Boolean =
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context is not necessarily an Activity;
            // a missing activity or a permission failure both give false.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (_: ActivityNotFoundException) {
            false
        } catch (_: SecurityException) {
            false
        }

    private fun findNotification(key: String): StatusBarNotification? =
        synchronized(notificationsByKey) {
            // Also requires the store to hold the key, so a raw notification the parser filtered
            // out cannot be acted on.
            if (!listenerBridge.connected.value) return null
            key.takeIf { store.hasNotification(it) }?.let { notificationsByKey[it] }
        }
}
