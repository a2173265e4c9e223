/*
 * Builds a PauseNotifications from the gateway's flows by collecting access, active threads, the
 * pending count and media state as Compose state. It derives the page state from these and wires
 * each UI callback to a gateway call. A seek installs an optimistic media copy with the new
 * position. That copy lasts until the media flow emits again, because its remember key is
 * rawMedia. rememberTickingNowPlaying then projects the media position from a clock it re-reads
 * every second while playing. Media is passed on only while access is granted.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions
import com.k2.consolelauncher.core.presentation.notifications.NotificationStacksUi
import com.k2.consolelauncher.core.presentation.notifications.rememberAccessPrompt
import kotlinx.coroutines.delay

@Composable
fun rememberPauseNotifications(
    gateway: NotificationsGateway,
    chat: ChatProvider? = null,
    openThread: ((String, String) -> Unit)? = null,
): PauseNotifications {
    // The clock is kept as a function so the remembered seek handler and the ticker read it on
    // demand, both on the elapsedRealtime time base.
    val now = remember { SystemClock::elapsedRealtime }
    val access by gateway.notificationAccess().collectAsState()
    val threads by gateway.activeNotifications().collectAsState()
    val unread by gateway.pendingNotifications().collectAsState()
    val rawMedia by gateway.mediaState().collectAsState()

    // A local override of the session's media; it is dropped as soon as the
    // session publishes a new value.
    var optimisticMedia by remember(rawMedia) { mutableStateOf<NowPlaying?>(null) }
    val media = optimisticMedia ?: rawMedia
    val liveMedia = rememberTickingNowPlaying(media, now)

    // The remembered actions are built once per gateway, prompt and clock, so they read media and
    // the setter through these State holders to see current values, not those from the first
    // composition.
    val currentMedia = rememberUpdatedState(optimisticMedia ?: rawMedia)
    val setOptimisticMedia = rememberUpdatedState { value: NowPlaying? -> optimisticMedia = value }
    val prompt = rememberAccessPrompt(gateway)

    // Holds the set of expanded stack keys; the Ready state below reads it, so toggling a stack
    // recomposes with the new set.
    val stackUi = remember { mutableStateOf(NotificationStacksUi()) }
    val actions = remember(gateway, prompt, now) {
        PauseNotificationsActions(
            list = NotificationActions(
                onOpen = { gateway.openNotification(it) },
                onPress = { key, index -> gateway.fireAction(index, key) },
                onDismiss = { gateway.clear(it) },
                // A notification with a thread opens it as a conversation of the device-notifications
                // chat; any other, or any without a thread opener, opens the notification (compiled
                // list: unnamed/MultiLambda.java case 13).
                onOpenThread = { key ->
                    val thread = gateway.activeNotifications().value.firstOrNull { it.key == key }?.thread
                    if (thread != null && openThread != null) openThread("device-notifications", thread.threadId)
                    else gateway.openNotification(key)
                },
                onClearAll = { gateway.clear() },
                onSetStackExpanded = { key, expanded ->
                    stackUi.value = stackUi.value.copy(expanded = if (expanded) stackUi.value.expanded + key else stackUi.value.expanded - key)
                },
            ),
            onMedia = { gateway.handleMediaCommand(it) },
            onOpenPlayer = { gateway.openActiveMediaSource() },
            onSeek = { position ->
                val current = currentMedia.value
                if (current != null) {
                    // The gateway gets the requested position unclamped; only the local copy is
                    // clamped.
                    gateway.seekPlayback(position)
                    // Clamps to 0..duration, or 0..Long.MAX_VALUE when duration is unknown; for
                    // example, seeking to 90_000 on a 60_000 track stores 60_000, stamped with
                    // now() so ticking resumes from there.
                    setOptimisticMedia.value(current.copy(position = position.coerceIn(0L, current.duration ?: Long.MAX_VALUE), positionAt = now()))
                }
            },
            onTurnOn = prompt::updateStep,
            // (a guess) Access can be requested while the listener settings screen exists.
            canTurnOn = gateway.isAvailable(),
            onSeen = gateway::markAllProcessed,
        )
    }

    // Any access value other than Granted maps to NoAccess; this function never yields Loading.
    val state = when {
        access != NotificationAccess.Granted -> PauseNotificationsState.NoAccess
        else -> PauseNotificationsState.Ready(
            items = threads,
            unread = unread,
            expanded = stackUi.value.expanded,
        )
    }
    // nowPlaying is null without access, even if a media session is reporting.
    return PauseNotifications(
        state = state,
        nowPlaying = liveMedia.takeIf { access == NotificationAccess.Granted },
        actions = actions,
        prompt = prompt,
        chat = chat,
    )
}

/**
 * Returns the media advanced to the latest clock reading, or null for null media.
 */
@Composable
private fun rememberTickingNowPlaying(media: NowPlaying?, now: () -> Long): NowPlaying? {
    // Re-reads the clock once a second while the media plays, so its
    // projected position keeps moving; otherwise it reads the clock once.
    val nowMs = remember { mutableLongStateOf(now()) }
    // Only playing media with a known position is ticked; paused or positionless media is read
    // against a single clock sample.
    val playing = media != null && media.playing && media.position != null
    // Keyed on media as well as playing, so every new media value, including an optimistic seek,
    // restarts the loop and takes a fresh reading at once.
    LaunchedEffect(playing, media) {
        while (true) {
            nowMs.longValue = now()
            if (!playing) break
            delay(1_000)
        }
    }
    return media?.advance(nowMs.longValue)
}
