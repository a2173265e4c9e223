package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

val sheetWidth = 700f

@Composable fun PauseNotificationsNoAccess(
    actions: PauseNotificationsActions,
    modifier: Modifier,
) {
    // Settings is only offered when access can still be requested; otherwise a hint is shown and
    // no button.
    val goSettings = stringResource(com.k2.consolelauncher.R.string.go_to_settings)
    PauseSignInEmptyState(
        icon = ClIcons.toImageVector(ClIcon.Notifications),
        title = stringResource(com.k2.consolelauncher.R.string.notifications_access_pause_title),
        detail = stringResource(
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
    // Returns before any effect is set up, so unread items are never marked seen without access.
    if (state == PauseNotificationsState.NoAccess) {
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            PauseNotificationsNoAccess(actions, Modifier.verticalScroll(rememberScrollState()))
        }
        return
    }
    val ready = state as? PauseNotificationsState.Ready
    // Keyed on the count, so items are marked seen again whenever new unread ones arrive, and
    // never when the count is zero.
    LaunchedEffect(ready?.unread ?: 0) {
        if ((ready?.unread ?: 0) > 0) actions.onSeen()
    }
    val faceWidth = ClFocusTokens.blockWidth(400f) + ClRingRoom.inset
    // Media is dropped for any state other than Ready.
    val playing = if (ready != null) nowPlaying else null
    val focusRequester = remember { FocusRequester() }
    // The threads card and the player card share one focus requester, so focus can move between
    // them.
    val threadsSpec = PauseCardSpec(
        content = {
            PauseNotificationThreadsCard(faceWidth, state, actions, now, focusRequester, playing)
        },
    )
    // Any state other than Ready shows only the threads card, with no player row.
    if (ready == null) {
        PauseDetailCards(listOf(listOf(threadsSpec)), modifier)
        return
    }
    val playerSpec = PauseCardSpec(
        0f,
        content = {
            PauseNowPlayingCard(faceWidth, playing, actions, focusRequester)
        },
    )
    Column(modifier) {
        PauseDetailCards(listOf(listOf(playerSpec), listOf(threadsSpec)))
    }
}

@Composable fun PauseNotificationsScreen(
    state: PauseNotificationsState,
    nowPlaying: NowPlaying?,
    actions: PauseNotificationsActions,
    modifier: Modifier = Modifier,
    now: Long = System.currentTimeMillis(),
) {
    // The gate wraps the content while the state is Loading.
    PauseLoadGate(state == PauseNotificationsState.Loading) {
        PauseNotificationsContent(state, nowPlaying, actions, modifier, now)
    }
}
