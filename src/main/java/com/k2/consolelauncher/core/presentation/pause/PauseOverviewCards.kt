package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary

// The Overview's cards. Each shows its page's title over a short summary and opens that page when
// selected; the card's focus requester comes from the dashboard's map, so focus can return to it.

/** How many rows a card lists before it leaves the rest to its page. */
private const val cardRows = 3

/** One Overview card: [card]'s page title over [content]; selecting it opens that page. */
@Composable
private fun OverviewCard(
    card: PauseCard,
    onOpen: (PauseCard) -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
    content: @Composable () -> Unit,
) {
    val requester = cardRequesters[card]
    DashboardCard(
        Modifier
            .testTag("pauseOverviewCard:" + card.name)
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .pauseCardTransition(card),
        onClick = { onOpen(card) },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(pageTitle(card.page), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 1)
            content()
        }
    }
}

/** A muted one-line summary inside a card. */
@Composable
private fun CardLine(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
internal fun PauseAchievementsCard(
    achievements: PauseAchievementsState,
    onOpen: (PauseCard) -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    OverviewCard(PauseCard.Achievements, onOpen, cardRequesters) {
        when (achievements) {
            is PauseAchievementsState.Account -> CardLine(stringResource(R.string.pause_account_points, achievements.points))
            is PauseAchievementsState.Ready -> CardLine(stringResource(R.string.pause_achievements_points_progress, achievements.earnedPoints, achievements.totalPoints))
            PauseAchievementsState.SignedOut, PauseAchievementsState.AccountSignedOut -> CardLine(stringResource(R.string.pause_achievements_signed_out))
            PauseAchievementsState.Unreachable -> CardLine(stringResource(R.string.pause_achievements_unreachable))
            PauseAchievementsState.Unavailable -> CardLine(stringResource(R.string.pause_achievements_unavailable))
            PauseAchievementsState.Failed -> CardLine(stringResource(R.string.pause_achievements_failed))
            PauseAchievementsState.Loading -> Unit
        }
    }
}

@Composable
internal fun PauseFriendsCard(
    friends: PauseFriendsState,
    onOpen: (PauseCard) -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    OverviewCard(PauseCard.Friends, onOpen, cardRequesters) {
        when (friends) {
            is PauseFriendsState.Ready -> friends.friends.take(cardRows).forEach { CardLine(it.name) }
            is PauseFriendsState.Failed -> CardLine(stringResource(R.string.pause_friends_failed))
            PauseFriendsState.Empty -> CardLine(stringResource(R.string.pause_friends_empty))
            PauseFriendsState.SignedOut -> CardLine(stringResource(R.string.pause_friends_signed_out))
            PauseFriendsState.Loading -> Unit
        }
    }
}

@Composable
internal fun PauseActivityCard(
    activity: PauseActivityState?,
    onOpen: (PauseCard) -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    OverviewCard(PauseCard.Activity, onOpen, cardRequesters) {
        val items = activity?.items.orEmpty()
        if (items.isEmpty()) CardLine(stringResource(R.string.pause_activity_empty))
        items.take(cardRows).forEach { CardLine(it.who + " · " + it.title) }
    }
}

@Composable
internal fun PausePartyCard(
    partySummary: PartyPauseSummary?,
    onOpen: (PauseCard) -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    OverviewCard(PauseCard.Party, onOpen, cardRequesters) {
        if (partySummary != null) {
            CardLine(partySummary.name)
            CardLine(partySummary.line)
        }
    }
}

/**
 * The notifications card: the newest notifications, and a clear button while there are any. Without
 * notification access it says so, with the hint that fits whether access can still be turned on.
 */
@Composable
internal fun PauseNotificationsCard(
    notifications: PauseNotificationsState,
    onOpen: (PauseCard) -> Unit,
    onClearNotifications: () -> Unit,
    cardRequesters: Map<PauseCard, FocusRequester>,
    notificationsEnabled: Boolean,
) {
    OverviewCard(PauseCard.Notifications, onOpen, cardRequesters) {
        when (notifications) {
            is PauseNotificationsState.Ready -> {
                notifications.items.take(cardRows).forEach { CardLine(it.title ?: it.appLabel) }
                if (notifications.items.isNotEmpty()) {
                    PauseActionButton("notificationsClear", stringResource(R.string.pause_close), false, onClearNotifications)
                }
            }
            PauseNotificationsState.NoAccess -> CardLine(
                stringResource(if (notificationsEnabled) R.string.notifications_access_pause_body else R.string.notifications_access_denied_hint),
            )
            PauseNotificationsState.Loading -> Unit
        }
    }
}

/** The playing media: its title and artist, and previous, play/pause and next where the session allows them. */
@Composable
internal fun PauseNowPlayingCard(
    playing: NowPlaying?,
    onMediaControl: (MediaCommand) -> Unit,
    onOpenPlayer: () -> Unit,
) {
    if (playing == null) return
    DashboardCard(Modifier.testTag("pauseNowPlaying"), onClick = onOpenPlayer) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f)) {
                CardLine(playing.title ?: playing.appLabel)
                playing.artist?.let { CardLine(it) }
            }
            if (playing.canPrevious) PauseActionButton("media:previous", stringResource(R.string.pause_media_previous), false, { onMediaControl(MediaCommand.Previous) })
            PauseActionButton(
                "media:playPause",
                stringResource(if (playing.playing) R.string.pause_media_pause else R.string.pause_media_play),
                true,
                { onMediaControl(MediaCommand.PlayPause) },
            )
            if (playing.canNext) PauseActionButton("media:next", stringResource(R.string.pause_media_next), false, { onMediaControl(MediaCommand.Next) })
        }
    }
}

/**
 * The lead card of a game: its title and the lead's actions. A game in the pause overlay offers
 * resume, home and quit; a game this launcher started offers close and home. The first
 * action takes the Overview's focus.
 */
@Composable
internal fun PauseGameLeadCard(
    lead: PauseLead,
    session: PauseSessionState,
    onOpen: (PauseCard) -> Unit,
    overviewRequester: FocusRequester,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    when (lead) {
        is PauseLead.Game -> OverviewCard(PauseCard.Game, onOpen, cardRequesters) {
            val title = (lead.game as? PauseGameState.Known)?.title
            title?.let { CardLine(it) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PauseActionButton("game-resume", stringResource(R.string.pause_resume), true, lead.onResume, Modifier.focusRequester(overviewRequester))
                PauseActionButton("game-home", stringResource(R.string.pause_home), false, lead.onHome)
                PauseActionButton("game-quit", stringResource(R.string.pause_quit), false, lead.onQuit)
            }
        }
        is PauseLead.LaunchedGame -> OverviewCard(PauseCard.LaunchedGame, onOpen, cardRequesters) {
            CardLine(lead.title)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PauseActionButton("launched-close", stringResource(R.string.pause_close), true, lead.onClose, Modifier.focusRequester(overviewRequester))
                PauseActionButton("launched-home", stringResource(R.string.pause_launched_home), false, lead.onGoHome)
            }
        }
        is PauseLead.Suspended -> Unit
    }
}

/**
 * The Overview's lead slot: the suspended games to resume over the launcher, otherwise the game's
 * own lead card.
 */
@Composable
internal fun PauseLeadCard(
    lead: PauseLead,
    today: PauseTodayState,
    host: PauseHost,
    onOpen: (PauseCard) -> Unit,
    overviewRequester: FocusRequester,
    cardRequesters: Map<PauseCard, FocusRequester>,
) {
    if (lead !is PauseLead.Suspended) {
        PauseGameLeadCard(lead, PauseSessionState(), onOpen, overviewRequester, cardRequesters)
        return
    }
    OverviewCard(PauseCard.Suspended, onOpen, cardRequesters) {
        val actions = SuspendedSessionActions(lead.onResumeGame)
        // The fit layout measures its cards at their own width, so the tiles sit in a plain row.
        Row(Modifier.focusRequester(overviewRequester), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            lead.games.forEachIndexed { index, tile ->
                SuspendedTile(tile, actions, { CardLine(it.platform) }, index == 0)
            }
        }
    }
}
