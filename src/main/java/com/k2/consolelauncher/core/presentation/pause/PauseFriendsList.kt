/*
 * Renders the friends part of the pause screen: a lazy column holding caller content,
 * recent-player items and friend rows derived from ui.view, plus dialogs for a pending remove or
 * block and for recent-player actions or reports. PauseFriendsList flattens the friend sections
 * into chip, header and tile rows and renders each friend through FriendCardWithMenu.
 * FriendCardWithMenu builds that friend's overflow menu from host and friend capabilities. Which
 * menu is open is not stored here: a card's menu shows when its key equals ui.expandedKey, and
 * opening, closing and choosing go through the actions callbacks.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.FriendCapability
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuItem
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.scrollEdgeFade

/**
 * Confirms a remove or block. Only Block gets the block strings; any other action gets the remove
 * wording, and the friend's name is formatted into the title.
 */
@Composable
fun PendingFriendChangeDialog(
    change: PendingFriendChange,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // One flag picks the title, body and confirm strings, so all three always match the same
    // action.
    val block = change.action == FriendRowAction.Block
    ClDialog(
        onDismiss = onCancel,
        title = {
            Text(
                text = stringResource(
                    if (block) R.string.pause_friend_block_title else R.string.pause_friend_remove_title,
                    change.name,
                ),
            )
        },
        text = {
            Text(
                text = stringResource(
                    if (block) R.string.pause_friend_block_body else R.string.pause_friend_remove_body,
                ),
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = stringResource(
                        if (block) R.string.pause_friend_block_confirm else R.string.pause_friend_remove_confirm,
                    ),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(text = stringResource(R.string.pause_friend_change_cancel))
            }
        },
    )
}

/**
 * Shows one friend tile, an error notice under it when the last join attempt concerned this
 * friend, and a dropdown of the actions this friend allows.
 */
@Composable
fun FriendCardWithMenu(
    friend: PauseFriend,
    visible: Boolean,
    actions: PauseFriendsActions,
    notice: PartyJoinNotice?,
    isLoaded: Boolean,
    modifier: Modifier,
) {
    val host = actions.host
    val friendKey = friend.key
    val capabilities = friend.actions
    // Items are added in a fixed order: join, message, profile, then remove and block together.
    // Each item needs both the friend's capability and host support, for example a provider id
    // listed in host.messageProviders.
    val menuItems = buildList {
        if (host.canJoinParty && FriendCapability.JOIN_PARTY in capabilities) add(FriendRowAction.JoinParty)
        val identity = friend.messageWith
        if (identity != null && FriendCapability.MESSAGE in capabilities &&
            identity.providerId in host.messageProviders
        ) {
            add(FriendRowAction.Message)
        }
        if (FriendCapability.PROFILE in capabilities && friend.profileWith?.providerId in host.profileProviders) {
            add(FriendRowAction.ViewProfile)
        }
        if (host.canManageFriends && FriendCapability.MANAGE in capabilities) {
            add(FriendRowAction.Remove)
            add(FriendRowAction.Block)
        }
    }
    // The requester is attached to the card below, so focus can be sent back to it after the menu
    // closes.
    val focusRequester = remember { FocusRequester() }
    // This flag is not the menu's open state, which comes from visible. It only triggers the
    // focus-restoring effect.
    val expanded = remember { mutableStateOf(false) }
    // After the menu is dismissed, focus goes back to the card two frames later.
    LaunchedEffect(expanded.value) {
        if (!expanded.value) return@LaunchedEffect
        withFrameNanos { }
        withFrameNanos { }
        // requestFocus can throw when the requester is not attached to a focusable node, for
        // example when the card has scrolled out of composition; runCatching ignores that failure.
        runCatching { focusRequester.requestFocus() }
        // Clearing the flag restarts the effect with false, which returns at once, so a later
        // dismiss can trigger focus restore again.
        expanded.value = false
    }
    // Dismissing calls the same onToggleFriend as the card's double tap, then raises the flag that
    // the effect above watches.
    val onMenuDismiss: () -> Unit = {
        actions.onToggleFriend(friend.key)
        expanded.value = true
    }

    // The card offers the overflow menu only when the friend has actions.
    val onCompactTap: () -> Unit = { actions.onToggleFriend(friend.key) }
    // Null, not a no-op, is handed to friendCard when the menu would be empty.
    val compactDoubleTap: (() -> Unit)? = if (menuItems.isNotEmpty()) onCompactTap else null

    Box(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            friendCard(
                friend = friend,
                onDoubleTap = compactDoubleTap,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .pauseInitialFocus(isLoaded),
            )
            // Only the card whose key matches notice.friendKey shows the notice, so at most one
            // card shows it for a given notice.
            if (notice != null && notice.friendKey == friendKey) {
                // Several server codes share one message; for example "no_such_session" and
                // "party_not_found" both map to the party-gone string. Any unlisted code falls
                // back to the generic failure text.
                val noticeText = stringResource(
                    when (notice.code) {
                        "already_in_party", "already_in_session", "already_member" -> R.string.pause_friend_join_already_in_party
                        "party_not_found", "no_such_session" -> R.string.pause_friend_join_party_gone
                        "party_full" -> R.string.pause_friend_join_party_full
                        "privacy_blocked" -> R.string.pause_friend_join_privacy
                        "rate_limited" -> R.string.pause_friend_join_rate_limited
                        "banned", "blocked", "invite_required", "not_friends" -> R.string.pause_friend_join_banned
                        else -> R.string.pause_friend_join_failed
                    },
                )
                Text(
                    text = noticeText,
                    modifier = Modifier.testTag("friend-join-notice:$friendKey"),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The menu opens only for the card whose key equals ui.expandedKey and only when it has
        // items. Any dismissal runs onMenuDismiss.
        ClDropdownMenu(
            expanded = visible && menuItems.isNotEmpty(),
            onDismiss = onMenuDismiss,
        ) {
            // On a choice, the menu is dismissed first, with the toggle and focus restore. Then
            // Message goes to the optional onMessage with the friend's key and does nothing when
            // that callback is null; every other action goes to onFriendAction with the whole
            // friend.
            menuItems.forEach { action ->
                ClChoiceMenuItem(
                    label = stringResource(
                        when (action) {
                            FriendRowAction.JoinParty -> R.string.pause_friend_action_join_party
                            FriendRowAction.Message -> R.string.pause_friend_action_message
                            FriendRowAction.ViewProfile -> R.string.pause_friend_action_view_profile
                            FriendRowAction.Remove -> R.string.pause_friend_action_remove
                            FriendRowAction.Block -> R.string.pause_friend_action_block
                        },
                    ),
                    selected = false,
                    onClick = {
                        onMenuDismiss()
                        // Message opens the friend's conversation, as compiled (CallbackDispatcher case 7).
                        if (action == FriendRowAction.Message) actions.onMessage?.invoke(friend.key) else actions.onFriendAction(friend, action)
                    },
                )
            }
        }
    }
}

/**
 * Lays out the friends list as one LazyColumn: caller content first, then recent-player items when
 * actions.recent exists, then filter chips, presence headers and tile rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.PauseFriendsList(
    sections: List<PauseFriend>,
    ui: FriendsListUi,
    actions: PauseFriendsActions,
    spacing: Int,
    edgeFade: Dp,
    expanded: Boolean,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    val filter = ui.filter
    val pendingFriendChange = ui.pending
    // The confirmation dialog stays up as long as ui.pending is non-null. Closing it is left to
    // the confirm and cancel callbacks.
    if (pendingFriendChange != null) {
        PendingFriendChangeDialog(
            change = pendingFriendChange,
            onConfirm = actions.onConfirmManage,
            onCancel = actions.onCancelManage,
        )
    }
    // Recent-player dialogs: the recents model plus the player whose actions
    // or report dialog is open.
    val recent = actions.recent
    // Only user ids are saved, so they survive configuration changes. The dialogs look the player
    // up again in recent.players and get null if that player is gone.
    var historyFor by rememberSaveable { mutableStateOf<String?>(null) }
    var recentActionsFor by rememberSaveable { mutableStateOf<String?>(null) }
    var reportFor by rememberSaveable { mutableStateOf<String?>(null) }
    // A single dismiss clears both the actions target and the report target.
    if (recent != null) {
        PauseRecentDialogs(
            host = recent,
            actionsPlayer = recent.players.firstOrNull { it.userId == recentActionsFor },
            reportPlayer = recent.players.firstOrNull { it.userId == reportFor },
            onDismiss = {
                recentActionsFor = null
                reportFor = null
            },
        )
    }
    // Rebuilt only when sections, spacing or filter change. chunked needs a positive spacing and
    // throws otherwise.
    val rows = remember(sections, spacing, filter) {
        // Filter chips, then per presence a header and rows of fixed-width
        // tiles padded with empty slots.
        val view = ui.view(sections)
        buildList {
            // The chip row appears only when the view lists at least one provider.
            if (view.providers.isNotEmpty()) add(FriendsRow.Chips(view.filter, view.providers))
            for (section in view.sections) {
                add(FriendsRow.Header(section.presence, section.friends.size))
                // Example: with spacing 3, seven friends give chunks of 3, 3 and 1. The last chunk
                // is padded with two nulls, giving three Tiles rows of three slots each.
                section.friends.chunked(spacing)
                    .map { chunk -> chunk + List(spacing - chunk.size) { null } }
                    .forEach { add(FriendsRow.Tiles(it)) }
            }
        }
    }
    // Key of the first friend tile; it takes the initial focus when the list is focused.
    val firstFriendKey = remember(rows) {
        // Padding nulls only trail a chunk and sections with no friends produce no Tiles, so the
        // first slot of the first Tiles row is a friend. The key is null only when there are no
        // tiles at all.
        rows.filterIsInstance<FriendsRow.Tiles>().firstOrNull()?.friends?.firstOrNull()?.key
    }

    val listState = rememberLazyListState()
    // In portrait the list height is capped at 480dp. The fade always uses 24dp, while the
    // edgeFade parameter is used as the gap between items.
    val finalModifier = pauseSectionWeightModifier()
        .then(if (LocalPauseLayout.current == PauseLayout.Portrait) Modifier.heightIn(max = 480.dp) else Modifier)
        .scrollEdgeFade(listState, Orientation.Vertical, 24.dp)
        .fillMaxWidth()

    LazyColumn(
        modifier = finalModifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(edgeFade),
    ) {
        // The caller's content scrolls with the list as its first item, ahead of recent players
        // and friends.
        item { content() }
        if (recent != null) {
            pauseRecentPlayerItems(
                actions = recent,
                historyFor = historyFor,
                onHistoryChange = { historyFor = it },
                onOpenActions = { recentActionsFor = it },
                onReport = { reportFor = it },
            )
        }
        // Lazy list keys must be unique, so FriendsRow.key must differ between rows. contentType
        // lets rows of the same class reuse each other's compositions.
        items(items = rows, key = FriendsRow::key, contentType = { it::class }) { row ->
            when (row) {
                is FriendsRow.Chips -> FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(pauseCardHorizontalPadding()),
                    verticalArrangement = Arrangement.spacedBy(pauseCardVerticalPadding()),
                ) {
                    // "All" always comes first, followed by one chip per provider in the order the
                    // view gives them. Tags follow the "friends-" plus provider id pattern.
                    val filterOptions = listOf(FriendsFilter.All) +
                        row.providers.map { FriendsFilter.Provider(it) }
                    filterOptions.forEach { option ->
                        val optionLabel = when (option) {
                            FriendsFilter.All -> stringResource(R.string.pause_friends_filter_all)
                            is FriendsFilter.Provider -> sourceLabel(option.providerId)
                        }
                        PauseChip(
                            tag = when (option) {
                                FriendsFilter.All -> "friends-all"
                                is FriendsFilter.Provider -> "friends-${option.providerId}"
                            },
                            label = optionLabel,
                            selected = row.filter == option,
                            onClick = { actions.onSelectFilter(option) },
                        )
                    }
                }
                is FriendsRow.Header -> Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The when covers the four Presence values handled here, and the count beside
                    // the title is the section's friend count.
                    PauseSectionTitle(
                        text = when (row.presence) {
                            Presence.ONLINE -> stringResource(R.string.pause_friends_heading_online)
                            Presence.IN_GAME -> stringResource(R.string.pause_friends_heading_in_game)
                            Presence.AWAY -> stringResource(R.string.pause_friends_heading_away)
                            Presence.OFFLINE -> stringResource(R.string.pause_friends_heading_offline)
                        },
                    )
                    Text(
                        text = row.count.toString(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                is FriendsRow.Tiles -> Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(edgeFade),
                ) {
                    // Empty slots keep the tiles of a short row the same width.
                    row.friends.forEach { friend ->
                        if (friend == null) {
                            // Spacers and cards share weight 1, so each slot takes one spacing-th
                            // of the row width.
                            Spacer(modifier = Modifier.weight(1f))
                        } else {
                            // Only the first friend tile gets the initial-focus modifier, and only
                            // while the list is expanded.
                            FriendCardWithMenu(
                                friend = friend,
                                visible = friend.key == ui.expandedKey,
                                actions = actions,
                                notice = ui.joinNotice,
                                isLoaded = expanded && friend.key == firstFriendKey,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }
        }
    }
}
