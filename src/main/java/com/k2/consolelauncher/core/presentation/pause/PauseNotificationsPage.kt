/*
 * Draws the pause menu's notifications page. PauseNotificationsScreen wraps the content in a
 * loading container, and PauseNotificationsContent picks between the no-access empty state and a
 * column of cards. A Ready state puts a player card in a row above the threads card, and both
 * share one FocusRequester. Loading shows only the threads card, which holds a loading message.
 * Reaching Ready with unread items calls onSeen. The no-access state offers a settings button only
 * when canTurnOn is true.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.notifications.NotificationList
import com.k2.consolelauncher.core.presentation.notifications.nothingPlayingCard
import com.k2.consolelauncher.core.presentation.notifications.nowPlayingCard
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

val sheetWidth = 700f

/**
 * When access can be requested, this shows the explanation and a button calling onTurnOn;
 * otherwise it shows the denied hint with no actions at all.
 */
@Composable fun PauseNotificationsNoAccess(
    actions: PauseNotificationsActions,
    modifier: Modifier,
) {
    val goSettings = stringResource(com.k2.consolelauncher.R.string.go_to_settings)
    PauseEmptyState(
        icon = ClIcons.toImageVector(ClIcon.Notifications),
        title = stringResource(com.k2.consolelauncher.R.string.notifications_access_pause_title),
        subtitle = stringResource(
            if (actions.canTurnOn) {
                com.k2.consolelauncher.R.string.notifications_access_pause_body
            } else {
                com.k2.consolelauncher.R.string.notifications_access_denied_hint
            },
        ),
        actions = if (actions.canTurnOn) {
            listOf(PauseEmptyAction(goSettings, "pauseNotificationsTurnOn", onClick = actions.onTurnOn))
        } else {
            emptyList()
        },
        modifier = modifier,
    )
}

@Composable fun PauseNotificationsContent(
    state: PauseNotificationsState,
    nowPlaying: NowPlaying?,
    actions: PauseNotificationsActions,
    modifier: Modifier,
    now: Long,
) {
    // Returning here, before the LaunchedEffect below, means onSeen is never called without
    // access.
    if (state == PauseNotificationsState.NoAccess) {
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            PauseNotificationsNoAccess(actions, Modifier.verticalScroll(rememberScrollState()))
        }
        return
    }
    val ready = state as? PauseNotificationsState.Ready
    // Keyed on the unread count, so onSeen runs each time the count changes to a positive value;
    // for example, 0 to 3 calls it, 3 to 0 does not, and Loading counts as 0.
    LaunchedEffect(ready?.unread ?: 0) {
        if ((ready?.unread ?: 0) > 0) actions.onSeen()
    }
    // (a guess) The card padding is the ring room at 400.
    val faceWidth = ClRingRoom.ringRoomExtent(400f)
    // With Loading, ready is null, so playing is null and the threads card gets no focus fallback.
    val playing = if (ready != null) nowPlaying else null
    val focusRequester = remember { FocusRequester() }
    val threadsSpec = PauseCardSpec(
        content = {
            PauseNotificationThreadsCard(faceWidth, state, actions, now, focusRequester, playing, it)
        },
    )
    // Loading shows only the threads card, which renders the loading message itself.
    if (ready == null) {
        PauseCardColumn(listOf(listOf(threadsSpec)), modifier)
        return
    }
    // The player card gets its own row above the threads card and the same focusRequester, so
    // focus can move between the two cards.
    val playerSpec = PauseCardSpec(
        0f,
        content = {
            PauseNowPlayingCard(faceWidth, playing, actions, focusRequester, it)
        },
    )
    Column(modifier) {
        PauseCardColumn(listOf(listOf(playerSpec), listOf(threadsSpec)))
    }
}

/**
 * now defaults to the wall clock read at composition and is handed unchanged to the notification
 * list.
 */
@Composable fun PauseNotificationsScreen(
    state: PauseNotificationsState,
    nowPlaying: NowPlaying?,
    actions: PauseNotificationsActions,
    modifier: Modifier = Modifier,
    now: Long = System.currentTimeMillis(),
) {
    // The container is told to show loading only for the Loading state.
    PauseLoadingContainer(state == PauseNotificationsState.Loading) {
        PauseNotificationsContent(state, nowPlaying, actions, modifier, now)
    }
}

/**
 * The notifications card: a muted message while loading, nothing without access, else the list of
 * the device's notifications.
 */
@Composable
fun PauseNotificationThreadsCard(
    spacing: Float,
    state: PauseNotificationsState,
    actions: PauseNotificationsActions,
    now: Long,
    focusRequester: FocusRequester,
    nowPlaying: NowPlaying?,
    modifier: Modifier = Modifier,
) {
    PauseSection("pauseCard:notifications", null, modifier, spacing.dp) { padding ->
        Column(pauseSectionContentModifier(padding)) {
            when (state) {
                PauseNotificationsState.Loading -> PauseMessage(stringResource(2131887754))
                // NoAccess draws nothing here, since PauseNotificationsContent handles that state
                // before building this card.
                PauseNotificationsState.NoAccess -> Unit
                is PauseNotificationsState.Ready -> NotificationList(
                    state.items,
                    actions.list,
                    Modifier,
                    now,
                    // Focus falls back to the player card only while something is playing.
                    if (nowPlaying != null) focusRequester else null,
                    state.expanded,
                )
            }
        }
    }
}

/**
 * The player card: the playing media with its controls and scrubber, or the nothing-playing card.
 * Every layout other than Large uses the compact cards.
 */
@Composable
internal fun PauseNowPlayingCard(
    spacing: Float,
    playing: NowPlaying?,
    actions: PauseNotificationsActions,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    val layout = LocalPauseLayout.current
    val compact = layout != PauseLayout.Large
    // Portrait uses a fixed 6 dp horizontal padding; other layouts use spacing horizontally, and
    // every layout uses spacing vertically.
    Column(modifier.padding(horizontal = (if (layout == PauseLayout.Portrait) 6f else spacing).dp, vertical = spacing.dp)) {
        // The card gets the seek, open-player and media-command callbacks along with the shared
        // focusRequester, so the threads list can hand focus to it.
        if (playing != null) {
            nowPlayingCard(playing, actions.onMedia, compact, Modifier, actions.onOpenPlayer, actions.onSeek, focusRequester)
        } else {
            nothingPlayingCard(compact)
        }
    }
}
