/*
 * Renders one device notification as a focusable row with a header of app label and relative time,
 * an optional title and a short body. The row's options are built from what the notification
 * supports: reply, its own buttons, open and dismiss. Selecting the row opens an options dialog
 * with them, and each option closes the dialog before running its action. The row reports itself
 * active while it is focused or its dialog is open, and takes focus back when the dialog closes
 * unless restore is suppressed. TextActionButton is a separate labelled button on the same pause
 * surface.
 */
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader
import com.k2.consolelauncher.core.presentation.pause.pauseReturnFocus
import com.k2.consolelauncher.core.presentation.pause.pauseRowLabel
import com.k2.consolelauncher.core.presentation.pause.formatRelativeTime
import com.k2.consolelauncher.core.presentation.pause.pauseSurface
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

@Composable
fun NotificationBody(n: DeviceNotification) {
    // Chat notifications show their last two messages, prefixed with the sender.
    val chatLines: List<String>? = n.thread?.let { t ->
        t.messages.takeLast(2).map { msg ->
            val prefix = when {
                // fromSelf is checked first, so your own messages get the localized prefix even in
                // groups, while other senders in one-to-one threads get no prefix.
                msg.fromSelf      -> "${stringResource(R.string.notif_you)}: "
                t.isGroup && msg.sender != null -> "${msg.sender}: "
                else              -> ""
            }
            "$prefix${msg.text}"
        }
    }
    // A thread always wins over plain text: a thread with no messages gives an empty list, not
    // null, so n.text is skipped and nothing is shown.
    val lines: List<String> = chatLines ?: listOfNotNull(n.text)
    // Returning before the Column means no empty tagged container is emitted.
    if (lines.isEmpty()) return
    Column(
        modifier = Modifier.testTag("notifBody:${n.key}"),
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
    // Options come in a fixed order: reply, then each button in list order, then open, then
    // dismiss. The list is rebuilt on every recomposition, and an empty list makes the row
    // unselectable below.
    val items = buildList<OptionDialogData> {
        if (notification.thread?.canReply == true)
            add(
                optionItem(closeMenu, ClIcons.toImageVector(ClIcon.Chat), stringResource(R.string.notif_action_reply)) {
                    // Reply opens the thread rather than firing a button action; it is offered only
                    // when the thread says it can reply.
                    actions.onOpenThread(notification.key)
                }
            )
        for (btn in notification.buttons) {
            add(
                optionItem(closeMenu, ClIcons.toImageVector(ClIcon.Forward), btn.label) {
                    // The button's own index is passed, not its position in this list.
                    actions.onPress(notification.key, btn.index)
                }
            )
        }
        if (notification.canOpen)
            add(
                optionItem(closeMenu, ClIcons.toImageVector(ClIcon.OpenExternal), stringResource(R.string.notif_action_open)) {
                    actions.onOpen(notification.key)
                }
            )
        if (notification.clearable)
            add(
                optionItem(closeMenu, ClIcons.toImageVector(ClIcon.Close), stringResource(R.string.notif_action_dismiss)) {
                    actions.onDismiss(notification.key)
                }
            )
    }
    val colors = MaterialTheme.colorScheme
    val focused = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the effect below call the latest callback without restarting when
    // the caller passes a new lambda.
    val currentOnActiveChange by rememberUpdatedState(onActiveChange)

    // The row counts as active while it is focused or its options dialog is open.
    LaunchedEffect(focused.value, menuOpen.value) {
        // The effect is keyed on both flags. For example, when focus moves into the dialog,
        // focused becomes false while menuOpen is true, so the row stays active.
        currentOnActiveChange(focused.value || menuOpen.value)
    }

    // This is read when the effect runs, so the suppress flag current at dialog close applies.
    val restoreFocus by rememberUpdatedState(!suppressFocusRestore)
    var wasOpen     = remember { mutableStateOf(false) }

    // Hand focus back to the row when the options dialog closes.
    LaunchedEffect(menuOpen.value) {
        // wasOpen holds the previous menu state, so focus is requested only on an open-to-closed
        // change and not on first composition, where both flags are false.
        if (wasOpen.value && !menuOpen.value && restoreFocus) {
            // Any exception from requestFocus is swallowed, so a failed restore doesn't break the
            // effect.
            runCatching { focusRequester.requestFocus() }
        }
        // This is updated after the check, so the next run compares against this run's state.
        wasOpen.value = menuOpen.value
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("notifRow:${notification.key}")
            .focusRequester(focusRequester)
            .onFocusChanged { focused.value = it.isFocused }
            .pauseReturnFocus("notification:${notification.key}")
            .then(
                if (items.isNotEmpty()) {
                    // The options label is shown only when there is something to choose.
                    Modifier.pauseRowLabel(stringResource(R.string.notif_action_options))
                } else {
                    Modifier
                }
            )
            .pauseSurface(
                color = colors.surfaceContainerHigh,
                openColor = colors.surfaceContainerHighest,
                onSelect = if (items.isNotEmpty()) {
                    { menuOpen.value = true }
                } else {
                    // With no options there is nothing to open, so no select handler is given.
                    null
                },
            )
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The app label and the post time relative to now are joined by a middle dot.
        Text(
            "${notification.appLabel} \u00b7 ${formatRelativeTime(notification.postedAtMs, now)}",
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        // The title line is omitted entirely when the title is null.
        if (title != null) {
            Text(
                title,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        NotificationBody(notification)
    }
    if (menuOpen.value) {
        // With a title, the header shows the title over the app label. Without one, the app label
        // becomes the title and there is no subtitle.
        OptionDialog(
            onDismiss = { menuOpen.value = false },
            options = items,
            header = OptionDialogHeader(
                title = title ?: notification.appLabel,
                subtitle = title?.let { notification.appLabel },
            ),
        )
    }

}

/**
 * A single-line text button. When disabled, it switches to secondary-container colors and passes
 * no select handler, so it can't be activated.
 */
@Composable
fun TextActionButton(
    text: String,
    tag: String?,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val contentColor = if (enabled) colors.onSurfaceVariant else colors.onSecondaryContainer
    val containerColor = if (enabled) colors.surfaceContainerHigh else colors.secondaryContainer
    // When disabled, the focused and unfocused colors are the same, so focus gives no visual
    // change.
    val focusedContainerColor = if (enabled) colors.surfaceContainerHighest else colors.secondaryContainer
    Row(
        modifier = modifier
            .then(if (tag != null) Modifier.testTag(tag) else Modifier)
            .pauseRowLabel(text)
            .pauseSurface(
                color = containerColor,
                openColor = focusedContainerColor,
                onSelect = if (enabled) onClick else null,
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

/**
 * closeMenu runs before action, so the dialog is already marked closed by the time the action
 * runs, even if the action throws.
 */
fun optionItem(
    closeMenu: () -> Unit,
    icon: ImageVector,
    title: String,
    action: () -> Unit,
): OptionDialogData = OptionDialogData(
    icon = icon,
    text = title,
    onClick = { closeMenu(); action() },
)
