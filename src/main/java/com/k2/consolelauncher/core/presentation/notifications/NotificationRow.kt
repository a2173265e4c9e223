package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader
import com.k2.consolelauncher.core.presentation.pause.accessibilityLabel
import com.k2.consolelauncher.core.presentation.pause.focusKey
import com.k2.consolelauncher.core.presentation.pause.formatRelativeTime
import com.k2.consolelauncher.core.presentation.pause.pauseSurface
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import unnamed.m43
import unnamed.uiTag

@Composable
fun NotificationBody(n: DeviceNotification) {
    // Chat notifications show their last two messages, prefixed with the sender.
    val chatLines: List<String>? = n.thread?.let { t ->
        t.messages.takeLast(2).map { msg ->
            val prefix = when {
                msg.fromSelf      -> "${stringResource(R.string.notif_you)}: "
                // In one-to-one chats the sender is implied, so only group messages get a sender
                // prefix.
                t.isGroup && msg.sender != null -> "${msg.sender}: "
                else              -> ""
            }
            "$prefix${msg.text}"
        }
    }
    // Non-chat notifications fall back to their single text line; a chat thread with no messages
    // yields an empty list and nothing is drawn.
    val lines: List<String> = chatLines ?: listOf(n.text)
    if (lines.isEmpty()) return
    Column(
        modifier = Modifier.uiTag("notifBody:${n.key}"),
    ) {
        lines.forEach { line ->
            Text(
                line,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun NotificationRow(
    notification: DeviceNotification,
    actions: NotificationActions,
    now: Long,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onActiveChange: (Boolean) -> Unit,
    suppressFocusRestore: Boolean,
) {
    val title       = notification.title
    var menuOpen    = remember { mutableStateOf(false) }
    val closeMenu: () -> Unit = { menuOpen.value = false }
    // Option order is fixed: reply, the notification's own buttons, open, then dismiss. An empty
    // list leaves the row unclickable.
    val items = buildList<OptionDialogData> {
        if (notification.thread?.canReply == true)
            add(
                optionItem(closeMenu, ClIcons.get(ClIcon.Chat), stringResource(R.string.notif_action_reply)) {
                    // Reply goes through onPress rather than a button action; it is offered only
                    // when the thread says it can reply.
                    actions.onPress(notification)
                }
            )
        for (btn in notification.buttons) {
            add(
                optionItem(closeMenu, ClIcons.get(ClIcon.Forward), btn.label) {
                    actions.onButton(notification, btn)
                }
            )
        }
        if (notification.canOpen)
            add(
                optionItem(closeMenu, ClIcons.get(ClIcon.OpenExternal), stringResource(R.string.notif_action_open)) {
                    actions.onOpen(notification)
                }
            )
        if (notification.clearable)
            add(
                optionItem(closeMenu, ClIcons.get(ClIcon.Close), stringResource(R.string.notif_action_dismiss)) {
                    actions.onDismiss(notification)
                }
            )
    }
    val colors = MaterialTheme.colorScheme
    val focused = remember { mutableStateOf(false) }
    // Effects read the latest callback without restarting when the caller passes a new lambda.
    val currentOnActiveChange by rememberUpdatedState(onActiveChange)

    // The row counts as active while it is focused or its options dialog is open.
    LaunchedEffect(focused.value, menuOpen.value) {
        // Runs on every change of either flag, so moving focus into the dialog does not report the
        // row as inactive while the dialog is open.
        currentOnActiveChange(focused.value || menuOpen.value)
    }

    // Read through updated state so the effect below sees the current flag when the dialog closes,
    // not the value from when it opened.
    val restoreFocus by rememberUpdatedState(!suppressFocusRestore)
    var wasOpen     = remember { mutableStateOf(false) }

    // Hand focus back to the row when the options dialog closes.
    LaunchedEffect(menuOpen.value) {
        // Focus is requested only on an open-to-closed change; the first composition, with wasOpen
        // false, never steals focus.
        if (wasOpen.value && !menuOpen.value && restoreFocus) {
            // The request can throw if the requester is not attached at that moment; the failure
            // is ignored.
            runCatching { focusRequester.requestFocus() }
        }
        // Recorded after the check so the next run compares against the previous dialog state.
        wasOpen.value = menuOpen.value
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .uiTag("notifRow:${notification.key}")
            .focusRequester(focusRequester)
            .onFocusChanged { focused.value = it.isFocused }
            .focusKey("notification:${notification.key}")
            .then(
                if (items.isNotEmpty()) {
                    // The options label is only announced when there is a menu to open.
                    Modifier.accessibilityLabel(stringResource(R.string.notif_action_options))
                } else {
                    Modifier
                }
            )
            .pauseSurface(
                containerColor = colors.surfaceContainerHigh,
                focusedContainerColor = colors.surfaceContainerHighest,
                onClick = if (items.isNotEmpty()) {
                    { menuOpen.value = true }
                } else {
                    // A null click handler leaves the surface without a click action when there
                    // are no options.
                    null
                },
            )
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            "${notification.appLabel} \u00b7 ${formatRelativeTime(notification.postTime, now)}",
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        if (title != null) {
            Text(
                title,
                color = colors.onSurface,
                fontWeight = m43.f0,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        NotificationBody(notification)
    }
    if (menuOpen.value) {
        OptionDialog(
            onDismiss = { menuOpen.value = false },
            items = items,
            header = OptionDialogHeader(
                title = title ?: notification.appLabel,
                subtitle = title?.let { notification.appLabel },
            ),
        )
    }

}

@Composable
fun TextActionButton(
    text: String,
    tag: String?,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // The disabled state uses secondary-container colors; focus does not change its container.
    val contentColor = if (enabled) colors.onSurfaceVariant else colors.onSecondaryContainer
    val containerColor = if (enabled) colors.surfaceContainerHigh else colors.secondaryContainer
    val focusedContainerColor = if (enabled) colors.surfaceContainerHighest else colors.secondaryContainer
    Row(
        modifier = modifier
            .uiTag(tag)
            .accessibilityLabel(text)
            .pauseSurface(
                containerColor = containerColor,
                focusedContainerColor = focusedContainerColor,
                onClick = onClick,
            )
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text,
            color = contentColor,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

fun optionItem(
    closeMenu: () -> Unit,
    icon: ImageVector,
    title: String,
    action: () -> Unit,
): OptionDialogData = OptionDialogData(
    icon = icon,
    title = title,
    onClick = { closeMenu(); action() },
)
