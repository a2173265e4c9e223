/*
 * Builds the recently-played-with part of the pause Friends list and the dialog opened from it.
 * pauseRecentPlayerItems adds lazy-list items from a PauseRecentActions. Selecting a row reports a
 * new open id through onHistoryChange, and the caller hands that id back as historyFor, so only
 * one row's history is open at a time. An open row shows when the player was last played with and
 * two buttons that pass its userId up. PauseRecentDialogs instead takes the chosen players as
 * objects. lastPlayedText is shared by the row and the dialog.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog

/**
 * The recently-played-with section of the friends list: a header, then one row per player (or an
 * empty line). Selecting a row opens its history ([historyFor] names the open one), where the
 * player's actions and a report can be opened.
 */
fun LazyListScope.pauseRecentPlayerItems(
    actions: PauseRecentActions,
    historyFor: String?,
    onHistoryChange: (String?) -> Unit,
    onOpenActions: (String) -> Unit,
    onReport: (String) -> Unit,
) {
    // The header item is added even when there are no players, so the section keeps its title
    // above the empty line.
    item(key = "recent-header", contentType = "recent-header") {
        PauseSectionTitle(stringResource(R.string.pause_recent_players_title))
    }
    // An empty list gets one placeholder item instead of rows; its test tag lets tests find the
    // empty state.
    if (actions.players.isEmpty()) {
        item(key = "recent-empty", contentType = "recent-empty") {
            Text(
                stringResource(R.string.pause_recent_players_empty),
                modifier = Modifier.testTag("recent-empty"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else {
        // Each key is prefixed, e.g. user "42" gives "recent:42", so it can't clash with the other
        // keys of this list; userIds must be unique within players, since lazy list keys must be
        // unique.
        items(actions.players, key = { "recent:" + it.userId }, contentType = { "recent-player" }) { player ->
            val open = historyFor == player.userId
            // The row toggles. With historyFor "a", selecting row "b" sends "b", which moves the
            // open history to b, and selecting row "a" again sends null, which closes it.
            RecentPlayerRow(
                player = player,
                historyOpen = open,
                onSelect = { onHistoryChange(if (open) null else player.userId) },
                onOpenActions = { onOpenActions(player.userId) },
                onReport = { onReport(player.userId) },
            )
        }
    }
}

/** One recent player: avatar, name and game; with its history open, when they last played and the actions. */
@Composable
private fun RecentPlayerRow(
    player: RecentPlayerUi,
    historyOpen: Boolean,
    onSelect: () -> Unit,
    onOpenActions: () -> Unit,
    onReport: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The padding comes after pauseSurface, so it insets the content within the selectable
    // surface.
    Column(
        Modifier
            .fillMaxWidth()
            .testTag("recent-player:${player.userId}")
            .pauseRowLabel(player.name)
            .pauseSurface(colors.surfaceContainerHigh, colors.surfaceContainerHighest, onSelect = onSelect)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            drawFriendAvatar(null, 32.dp, player.name)
            // The weight gives the text column the width left beside the avatar, so long names and
            // game titles are ellipsized on one line.
            Column(Modifier.weight(1f)) {
                Text(player.name, color = colors.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
                Text(player.gameTitle, color = colors.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Only the open row grows by the last-played line and the buttons; closed rows keep their
        // compact height.
        if (historyOpen) {
            Text(
                stringResource(R.string.pause_recent_players_last_played, lastPlayedText(player)),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both tags carry the userId, so tests can target the buttons of one player.
                PauseActionButton("recent-actions:${player.userId}", stringResource(R.string.pause_recent_players_actions), true, onOpenActions)
                PauseActionButton("recent-report:${player.userId}", stringResource(R.string.pause_recent_players_report), false, onReport)
            }
        }
    }
}

/** When [player] was last played with, relative to now. */
private fun lastPlayedText(player: RecentPlayerUi): String =
    DateUtils.getRelativeTimeSpanString(player.lastPlayedMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

/**
 * The dialogs of the recent players: the player whose actions are open ([actionsPlayer]) or who is
 * being reported ([reportPlayer]). [host] offers no handlers for the actions, so each dialog shows
 * the player and closes.
 */
@Composable
fun PauseRecentDialogs(
    host: PauseRecentActions,
    actionsPlayer: RecentPlayerUi?,
    reportPlayer: RecentPlayerUi?,
    onDismiss: () -> Unit,
) {
    // If both are set, the report takes precedence. If neither is set, nothing is composed.
    val player = reportPlayer ?: actionsPlayer ?: return
    // The dialog's only button just dismisses, the same as dismissing from outside.
    ClDialog(
        onDismiss = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.pause_friend_change_cancel)) }
        },
        title = {
            Text(
                if (player === reportPlayer) {
                    // The identity check tells which argument was chosen. If the same object is
                    // passed as both, the report title is shown.
                    stringResource(R.string.pause_recent_players_report_title, player.name)
                } else {
                    player.name
                },
            )
        },
        text = {
            Text(stringResource(R.string.pause_recent_players_last_played, lastPlayedText(player)) + " · " + player.gameTitle)
        },
    )
}
