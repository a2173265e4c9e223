/*
 * Renders a chat panel for a friend conversation: FriendList stacks a header row with two friend
 * pickers above a message list and a text input. Picking a friend from either dropdown closes that
 * menu and hands the relationship to onSelect, while the caller owns the selection, the message
 * list and sending through onSend. MessageList turns each message into either a centered italic
 * disclosure line or a chat bubble. It decides ownership by author id and adds an avatar header
 * only to other people's messages when names are enabled. Tapping that avatar opens a dialog that
 * copies the author's id to the clipboard.
 */
package com.k2.consolelauncher.discord.presentation

import com.k2.consolelauncher.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.chat.ChatBubble
import com.k2.consolelauncher.core.presentation.chat.actionLink
import com.k2.consolelauncher.core.presentation.components.ProfilePicture
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItem
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordStatusType
import com.ixteno.discord.DiscordUser

@Composable
fun FriendList(
    friends: SortedFriends?,
    relationship: DiscordRelationship?,
    selected: ChatTarget?,
    messages: List<DiscordMessage>,
    onSelect: (DiscordRelationship) -> Unit,
    onSend: (String) -> Unit,
) {
    // The two flags are independent, so each dropdown opens and closes on its own; both survive
    // recomposition through remember.
    var showMessaged by remember { mutableStateOf(false) }
    var showNotMessaged by remember { mutableStateOf(false) }
    val shape = MaterialTheme.shapes.large

    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Capping the column at the measured max height, together with the list's weight(1f, fill
        // = false), lets the list shrink to its content or take the leftover space, so the input
        // below stays on screen.
        Column(Modifier.fillMaxWidth().heightIn(max = maxHeight)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.weight(1f)) {
                    // Shows the current relationship's name, or an empty string when there is
                    // none; tapping it opens the menu of friends already messaged.
                    Text(
                        relationship?.user?.displayName.orEmpty(),
                        Modifier.clickable { showMessaged = true },
                    )
                    DropdownMenu(expanded = showMessaged, onDismissRequest = { showMessaged = false }) {
                        // A null SortedFriends gives an empty menu rather than a crash.
                        friends?.messaged.orEmpty().forEach { friend ->
                            FriendActionsMenu(friend, relationship) {
                                // The menu is closed before onSelect runs, so it does not stay
                                // open over the newly selected conversation.
                                showMessaged = false
                                onSelect(friend)
                            }
                        }
                    }
                }
                Box {
                    IconButton(onClick = { showNotMessaged = true }) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                    DropdownMenu(expanded = showNotMessaged, onDismissRequest = { showNotMessaged = false }) {
                        // Friends not yet messaged are reached through the Add button rather than
                        // the name.
                        friends?.notMessaged.orEmpty().forEach { friend ->
                            FriendActionsMenu(friend, relationship) {
                                showNotMessaged = false
                                onSelect(friend)
                            }
                        }
                    }
                }
            }
            // With selfId null, no message counts as own, so when a target is selected every
            // non-disclosure message gets a header; for example, three messages from two users all
            // show avatars.
            MessageList(messages, null, selected != null, Modifier.weight(1f, fill = false))
            MessageInput(relationship?.user?.displayName.orEmpty(), onSend)
        }
    }
}

@Composable
private fun DisclosureMessage(msg: DiscordMessage) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        val baseColor = MaterialTheme.colorScheme.onSurfaceVariant
        Text(
            msg.content,
            Modifier.padding(vertical = 4.dp),
            color = baseColor,
            fontSize = MaterialTheme.typography.labelSmall.fontSize,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun FriendActionsMenu(
    relationship: DiscordRelationship,
    selected: DiscordRelationship?,
    onClick: () -> Unit,
) {
    ClDropdownItem(onClick) {
        Text(relationship.user?.displayName.orEmpty())
    }
}

@Composable
private fun UserHeader(
    resolved: DiscordUser?,
) {
    // Captured during composition because the copy action runs later in a click callback, outside
    // composition.
    val clipboardManager = LocalClipboardManager.current
    var showOptions by remember { mutableStateOf(false) }

    Box(Modifier.clickable { showOptions = true }) {
        // An empty URL is passed when the author is unknown.
        ProfilePicture(resolved?.avatarUrl ?: "", Modifier.size(28.dp))

        // The dialog needs both the flag and a resolved user; if the user is null, tapping sets
        // the flag but nothing is shown.
        if (showOptions && resolved != null) {
            OptionDialog(
                { showOptions = false },
                listOf(
                    OptionDialogData(
                        Icons.Default.Person,
                        resolved.displayName + " — " + stringResource(R.string.social_copy_user_id),
                        { clipboardManager.setText(AnnotatedString(resolved.id.toString())) },
                    )
                ),
            )
        }
    }
}

@Composable
private fun MessageRow(
    msg: DiscordMessage,
    isOwn: Boolean,
    showHeader: Boolean,
) {
    ChatBubble(
        msg.content,
        isOwn,
        msg.sentTimestamp,
        header = if (showHeader) {
            { UserHeader(msg.author) }
        } else {
            null
        },
    )
}

@Composable
fun MessageInput(
    hint: String,
    onSend: (String) -> Unit,
) {
    actionLink(hint, onSend)
}

@Composable
fun MessageList(
    messages: List<DiscordMessage>,
    selfId: Long?,
    showNames: Boolean,
    modifier: Modifier,
) {
    if (messages.isEmpty()) {
        // An empty list shows a centered placeholder and returns early, so the lazy list and the
        // scroll effect are never composed for it.
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.social_no_messages), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }

    val listState = rememberLazyListState()

    // Keep the newest message in view whenever the count changes
    LaunchedEffect(messages.size) {
        // The guard keeps the target index from becoming -1.
        if (messages.isNotEmpty()) {
            listState.scrollToItem(messages.size - 1)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
    ) {
        items(messages) { msg ->
            when {
                // Disclosure messages bypass ownership and header logic entirely.
                msg.isDisclosure -> {
                    DisclosureMessage(msg = msg)
                }
                else -> {
                    // A null selfId makes every message foreign, even one whose authorId is set.
                    val isOwn = selfId != null && msg.authorId == selfId

                    MessageRow(
                        msg = msg,
                        isOwn = isOwn,
                        showHeader = showNames && !isOwn,
                    )
                }
            }
        }
    }
}

@Composable
private fun StatusDot(
    status: DiscordStatusType?,
    modifier: Modifier,
) {
    // The status is nullable; null and any status not listed fall through to the else color.
    val color = when (status) {
        DiscordStatusType.Online -> Color(0xFF43B581)
        DiscordStatusType.Idle -> Color(0xFFFAA61A)
        DiscordStatusType.Dnd -> Color(0xFFF04747)
        DiscordStatusType.Streaming -> Color(0xFF593695)
        else -> Color(0xFF747F8D)
    }

    Box(
        modifier
            .size(14.dp)
            .background(color, LocalThemeTokens.current.shapes.pill)
            .border(2.dp, MaterialTheme.colorScheme.background, LocalThemeTokens.current.shapes.pill)
    )
}
