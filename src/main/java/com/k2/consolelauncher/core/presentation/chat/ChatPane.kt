/*
 * Renders a direct-message chat screen in Compose: a status area or scrolling list of message
 * bubbles, then notices, quick replies and a text input stacked below it. ChatPane reads one
 * ChatUi snapshot and forwards user intent through onInput, onRetry, onNoticeDone and the optional
 * ChatPaneActions callbacks; it keeps no chat data of its own. Each message flows through
 * ChatMessages into MessageRow, which picks the display text, wraps it in a ChatBubble and wires a
 * per-message menu that can copy or report. Gamepad shoulder keys on the outer column share
 * content or scroll the list, sharing the list state and coroutine scope that also drive the "new
 * messages" chip.
 */
package com.k2.consolelauncher.core.presentation.chat

import android.text.format.DateUtils
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ChatKind
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.core.domain.online.ReportContext
import com.k2.consolelauncher.core.domain.online.ReportTarget
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.safety.ReportBottomSheet
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Base quick-reply keys, always shown in the strip; each is localized through resIdForKey and sent
 * as the raw key.
 */
private val quickReplies = listOf("ready", "brb", "thanks", "gg", "one_more", "sorry")

/**
 * Additional keys shown only when the strip is expanded, placed before the base keys.
 */
private val extraReplies =
    listOf("omw", "later", "call_me", "where_are_you", "play", "invite_me",
           "good_luck", "nice", "oops", "wait", "again", "well_played")

private val bubbleMaxWidth = 480.dp

@Composable
fun ChatPane(
    ui: ChatUi,
    onInput: (String) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    actions: ChatPaneActions? = null,
    onNoticeDone: () -> Unit,
) {
    // Phase alone picks the centre content; messages are only listed when the phase falls through
    // to the else branch.
    val messages: List<ChatMessage> = ui.messages
    val phase: ChatPhase = ui.phase
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Becomes true once the user jumps to new messages and hides the chip from then on; nothing in
    // this file resets it to false, and it survives configuration changes.
    var autoFollow by rememberSaveable { mutableStateOf(false) }

    // Index of the oldest of the last newCount messages that came from the peer.
    val firstNewIndex: Int? = remember(messages, ui.newCount) {
        if (ui.newCount <= 0) return@remember null
        var fromPeer = 0
        for (i in messages.indices.reversed()) {
            if (!messages[i].fromSelf) { fromPeer++; if (fromPeer == ui.newCount) return@remember i }
        }
        null
    }

    // Returns whether it acted so the key handler can report the L2 press as consumed only when
    // there was somewhere to jump.
    val jumpToNew: () -> Boolean = {
        if (firstNewIndex != null) {
            scope.launch { listState.animateScrollToItem(firstNewIndex) }
            autoFollow = true
            true
        } else false
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .onKeyEvent { ev ->
                if (ev.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (ev.key) {
                    // Shoulder buttons are consumed only when the matching share callback exists;
                    // otherwise false lets the event travel on.
                    Key.ButtonL1 -> actions?.onShareGame?.let { it(); true } ?: false
                    Key.ButtonR1 -> actions?.onShareShot?.let { it(); true } ?: false
                    Key.ButtonL2 -> jumpToNew()
                    // R2 jumps to the newest message and is consumed only when the list is
                    // non-empty, since lastIndex would be -1 otherwise.
                    Key.ButtonR2 -> {
                        val hasMessages = ui.messages.isNotEmpty()
                        if (hasMessages) {
                            scope.launch { listState.animateScrollToItem(ui.messages.lastIndex) }
                        }
                        hasMessages
                    }
                    else -> false
                }
            },
    ) {
        // The chip needs a computed target and a listed conversation; in other phases the list it
        // would scroll is not composed.
        if (phase == ChatPhase.Ready && messages.isNotEmpty() && firstNewIndex != null && !autoFollow) {
            SuggestionChip(
                onClick = { jumpToNew() },
                label = { Text("↓ ${ui.newCount}") },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 4.dp)
                    .testTag("chat_new_chip"),
            )
        }

        // Weight 1 gives the centre area all height left after the chip, notices, quick strip and
        // input, which keep their natural sizes below it.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
        when (phase) {
            ChatPhase.SignedOut ->
                statusText(R.string.chat_signed_out, "chat_signed_out")
            ChatPhase.Failed -> loadFailedState(onRetry)
            ChatPhase.Loading -> CircularProgressIndicator(Modifier.testTag("chat_loading"))
            else ->
                if (messages.isEmpty()) statusText(R.string.chat_empty, "chat_empty")
                else ChatMessages(
                    ui.messages, ui.peerName, listState, actions,
                    Modifier.fillMaxSize(),
                )
        }
        }

        // Bars stack in this order under the list: report notice, send failure, privacy refusal,
        // quick replies, then input.
        ui.notice?.let { ReportNoticeBar(it, onNoticeDone) }
        // Only the presence of failedText matters; its contents are not displayed.
        if (ui.failedText != null) failedNotice(onRetry)

        ui.refusal?.let { privacyRefusal(it) }

        // Quick replies require both a callback and the Ready phase.
        if (actions?.onQuick != null && phase == ChatPhase.Ready) {
            ChatQuickStrip(actions.onQuick)
        }

        // Signed-out users get no input row at all, while Loading and Failed still show it.
        if (phase != ChatPhase.SignedOut) {
            val inputHint = stringResource(R.string.chat_input_hint)
            // Null when not Ready or when neither share callback is set, so actionLink then draws
            // no trailing buttons.
            val secondaryActions: (@Composable RowScope.() -> Unit)? =
                if (actions != null && phase == ChatPhase.Ready &&
                    (actions.onShareGame != null || actions.onShareShot != null)
                ) {
                    {
                        actions.onShareGame?.let { onShareGame ->
                            TextButton(onClick = onShareGame) { Text(stringResource(R.string.chat_share_game)) }
                        }
                        actions.onShareShot?.let { onShareShot ->
                            TextButton(onClick = onShareShot) { Text(stringResource(R.string.chat_share_shot)) }
                        }
                    }
                } else null

            actionLink(
                label = inputHint,
                onSubmit = onInput,
                actions = secondaryActions,
            )
        }
    }
}

@Composable
internal fun ChatBubble(
    text: String,
    fromSelf: Boolean,
    timestampMs: Long,
    modifier: Modifier = Modifier,
    focusable: Boolean = false,
    header: (@Composable () -> Unit)? = null,
    senderName: String? = null,
    removed: Boolean = false,
    onClick: (() -> Unit)? = null,
    extra: (@Composable () -> Unit)? = null,
) {
    // Own messages use the primary container colours and peer messages the surface variant, so
    // sides differ by colour as well as alignment.
    val containerColor =
        if (fromSelf) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    val contentColor =
        if (fromSelf) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
    // Local focus flag feeds both the scale and the ring modifiers.
    var focused by remember { mutableStateOf(false) }
    val shape = MaterialTheme.shapes.medium
    // The focus modifier chain is built only for focusable bubbles; non-focusable ones get a plain
    // Modifier and no ring.
    val focusModifier = if (focusable) {
        // onFocusChanged sits before the focus target so it observes the focusable or clickable
        // node added after it; moving it later would stop focus updates.
        val ringed = Modifier
            .onFocusChanged { focused = it.isFocused }
            .focusScaleModifier(focused)
            .clFocusIndicator(shape, focused)
        if (onClick != null) {
            ringed
                .onKeyEvent { ev ->
                    // The menu key is consumed on both edges and acts on release.
                    val isMenuKey = ev.key == Key.Menu
                    if (isMenuKey && ev.type == KeyEventType.KeyUp) onClick()
                    isMenuKey
                }
                .combinedClickable(onClick = onClick, onLongClick = onClick)
        } else {
            // Without a click handler the bubble still becomes a focus stop, which lets D-pad
            // navigation walk and scroll through the list.
            ringed.focusable()
        }
    } else {
        Modifier
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (fromSelf) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            header?.invoke()
            // The Surface caps the bubble at 280dp.
            Surface(
                modifier = Modifier.widthIn(max = 280.dp).then(focusModifier),
                shape = shape,
                color = containerColor,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalAlignment = if (fromSelf) Alignment.End else Alignment.Start,
                ) {
                    if (senderName != null) {
                        Text(senderName, color = contentColor, style = MaterialTheme.typography.labelMedium)
                    }
                    Text(
                        text,
                        color = contentColor,
                        style = MaterialTheme.typography.bodyMedium,
                        fontStyle = if (removed) FontStyle.Italic else FontStyle.Normal,
                    )
                    // Optional slot between body and timestamp, used for the open-shared button on
                    // share messages.
                    extra?.invoke()
                    Text(
                        rememberFormattedTimestamp(timestampMs),
                        color = contentColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

@Composable
private fun rememberFormattedTimestamp(timestampMs: Long): String {
    // Wall-clock reference for the relative label, refreshed in the loop below.
    var now by remember { mutableStateOf(System.currentTimeMillis()) }
    // Keyed on Unit so one ticker runs per bubble for its whole time in composition; leaving
    // composition cancels the loop.
    LaunchedEffect(Unit) {
        while (true) {
            // The label has whole-minute precision, so a 30 s tick keeps it at most half a minute
            // behind a boundary while avoiding per-second recomposition.
            delay(30_000L)
            now = System.currentTimeMillis()
        }
    }
    return DateUtils.getRelativeTimeSpanString(timestampMs, now, DateUtils.MINUTE_IN_MILLIS).toString()
}

@Composable
internal fun actionLink(
    label: String,
    onSubmit: (String) -> Unit,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Draft survives configuration changes and is local to this input row.
    var draft by rememberSaveable { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    // Shared by the IME send action; trimmed text is sent, whitespace-only input is dropped
    // without a call, and the keyboard hides either way.
    val submit: () -> Unit = {
        val text = draft.trim()
        if (text.isNotEmpty()) {
            onSubmit(text)
            // Cleared only after onSubmit returns, so an exception there leaves the draft in
            // place.
            draft = ""
        }
        keyboard?.hide()
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = draft,
                onValueChange = { draft = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(label) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { submit() }),
            )
            // Trailing buttons follow the weighted field and keep their own width, the field
            // taking the rest.
            actions?.invoke(this)
        }
    }
}

@Composable
private fun ChatMessages(
    messages: List<ChatMessage>,
    peerName: String?,
    listState: LazyListState,
    actions: ChatPaneActions?,
    modifier: Modifier,
) {
    // Keyed on size so each added or removed message, and the first composition, scrolls to the
    // newest; callers only compose this with a non-empty list, where lastIndex is valid.
    LaunchedEffect(messages.size) {
        listState.animateScrollToItem(messages.lastIndex)
    }

    val edge = ClFocusTokens.focusInset
    // Horizontal padding uses the focus inset so scaled, ringed bubbles are not clipped at the
    // list edges.
    LazyColumn(
        state = listState,
        modifier = modifier.testTag("chat_list"),
        contentPadding = PaddingValues(start = edge, top = 10.dp, end = edge, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
    ) {
        // Items have no stable keys, so rows are matched by position when the list changes.
        itemsIndexed(messages) { _, msg ->
            MessageRow(msg, peerName, actions)
        }
    }
}

@Composable
private fun ChatQuickStrip(onQuick: (String) -> Unit) {
    // Toggle state survives configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    var keys = quickReplies
    // Expanded gives 12 extra keys then 6 base keys, 18 chips plus the toggle; collapsed shows 6
    // plus the toggle.
    if (expanded) keys = extraReplies + keys

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        items(keys) { key ->
            SuggestionChip(
                onClick = { onQuick(key) },
                label = { Text(resIdForKey(key)?.let { stringResource(it) } ?: key) },
                modifier = Modifier.testTag("chat_quick_$key"),
            )
        }
        // Toggle chip is always last; it shows "+" when collapsed and "−" when expanded.
        item {
            SuggestionChip(
                onClick = { expanded = !expanded },
                label = { Text(if (expanded) "−" else "+") },
            )
        }
    }
}

@Composable
private fun MessageRow(
    msg: ChatMessage,
    peerName: String?,
    actions: ChatPaneActions?,
) {
    val body = msg.text
    val messageId = msg.id
    val kind = msg.kind
    // Both deletion kinds show a placeholder instead of the body and disable the menu.
    val isRemoved = kind == ChatKind.Deleted || kind == ChatKind.Removed
    // The chosen text is both drawn and copied, so copying a placeholder copies the placeholder.
    val display: String = when (kind) {
        ChatKind.Deleted -> stringResource(R.string.chat_msg_deleted)
        ChatKind.Removed -> stringResource(R.string.chat_msg_removed)
        ChatKind.Game -> {
            // Payload is parsed as JSON for its title; a null payload or a parse failure leaves
            // the title empty.
            val shareTitle = msg.payload?.let {
                runCatching { JSONObject(it).optString("title") }.getOrNull()
            }
            stringResource(R.string.chat_shared_game, shareTitle ?: "")
        }
        ChatKind.Shot -> stringResource(R.string.chat_msg_shot)
        // Plain text is shown verbatim, unlike the fallback below.
        ChatKind.Text -> body
        else -> resIdForKey(body)?.let { stringResource(it) } ?: body
    }
    val isShare = msg.kind == ChatKind.Game || msg.kind == ChatKind.Shot
    // The menu needs callbacks, a message id to key its state, and a message that has not been
    // deleted or removed.
    val isOpenable = actions != null && messageId != null && !isRemoved
    // Keyed by messageId so open state stays with the same message across recomposition and
    // restore.
    var menuOpen by rememberSaveable(messageId) { mutableStateOf(false) }

    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChatBubble(
            text = display,
            fromSelf = msg.fromSelf,
            timestampMs = msg.timestampMs,
            modifier = Modifier.weight(1f),
            focusable = true,
            senderName = msg.sender,
            removed = isRemoved,
            onClick = if (isOpenable) {
                { menuOpen = true }
            } else null,
            extra = if (isShare) {
                {
                    // Share messages always get this button; it does nothing when actions or
                    // onOpenShared is null.
                    TextButton(onClick = { actions?.onOpenShared?.invoke(msg) }) {
                        Text(stringResource(R.string.chat_open_shared))
                    }
                }
            } else null,
        )

        if (isOpenable && actions != null) {
            // The box anchors the dropdown at the menu icon, whichever of the icon or bubble
            // opened it.
            Box(contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { menuOpen = true },
                    modifier = Modifier.testTag("chat_message_menu"),
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                messageMenu(
                    message = msg,
                    peerName = peerName,
                    actions = actions,
                    displayText = display,
                    expanded = menuOpen,
                    onDismiss = { menuOpen = false },
                )
            }
        }
    }
}

@Composable
private fun messageMenu(
    message: ChatMessage,
    peerName: String?,
    actions: ChatPaneActions,
    displayText: String,
    expanded: Boolean,
    onDismiss: () -> Unit,
) {
    // Header prefers the message's own sender, then the conversation peer, then an empty string.
    val senderName = message.sender ?: peerName ?: ""
    val messageId = message.id
    val clipboard = LocalClipboardManager.current
    // Report state lives here rather than in the dropdown so the sheet stays up after the menu
    // closes; this function stays composed while the row is openable.
    var reportOpen by rememberSaveable(messageId) { mutableStateOf(false) }

    ClDropdownMenu(
        expanded = expanded,
        onDismiss = onDismiss,
    ) {
        Text(
            senderName,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        )
        DropdownMenuItem(
            text = { Text(stringResource(R.string.chat_msg_menu_copy)) },
            onClick = {
                clipboard.setText(AnnotatedString(displayText))
                onDismiss()
            },
            modifier = Modifier.testTag("chat_menu_copy"),
        )
        // Own messages cannot be reported, so they get only the copy item.
        if (!message.fromSelf) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.chat_msg_menu_report)) },
                onClick = {
                    onDismiss()
                    reportOpen = true
                },
                modifier = Modifier.testTag("chat_menu_report"),
            )
        }
    }

    if (reportOpen) {
        // Missing message or sender ids become empty strings in the target.
        val target = ReportTarget(
            ReportContext.DmMessage,
            messageId ?: "",
            message.senderId ?: "",
            senderName,
        )
        ReportBottomSheet(
            target = target,
            onSubmit = { draft ->
                actions.onReport(message, draft.reason?.name ?: "", draft.note, draft.alsoBlock)
                reportOpen = false
            },
            onDismissSecondSheet = { reportOpen = false },
        )
    }
}

@Composable
private fun statusText(res: Int, tag: String) {
    Text(
        stringResource(res),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .testTag(tag),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun privacyRefusal(refusal: ChatRefusal) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("chat_privacy_refused"),
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        // A refusal with no message fills the placeholder with an empty string.
        Text(
            stringResource(R.string.chat_refused_privacy, refusal.message ?: ""),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
        )
    }
}

@Composable
private fun ReportNoticeBar(notice: ChatNotice, onDismiss: () -> Unit) {
    // Only ReportFailed counts as an error; any other notice shows the sent text.
    val isError = notice == ChatNotice.ReportFailed
    // Keyed on the notice so a new notice restarts the 6 s timer; pressing OK or the bar leaving
    // composition cancels the pending call.
    LaunchedEffect(notice) {
        delay(6_000L)
        onDismiss()
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("chat_report_notice"),
        color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Toast).fill,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(if (isError) R.string.chat_report_failed else R.string.chat_report_sent),
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

@Composable
private fun failedNotice(onRetry: () -> Unit) {
    // Shown whenever ChatUi carries failed text, alongside the list, unlike loadFailedState which
    // replaces it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("chat_failed"),
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.chat_send_failed),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onErrorContainer,
            )
            TextButton(onClick = onRetry) { Text(stringResource(R.string.chat_retry)) }
        }
    }
}

@Composable
private fun loadFailedState(onRetry: () -> Unit) {
    // The requester is attached to the retry button and handed to ClFocusOnOpen, and is remembered
    // so both share one instance.
    val focus = remember { FocusRequester() }
    ClFocusOnOpen(focus)
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        statusText(R.string.chat_load_failed, "chat_load_failed")
        ClDialogButton(
            text = stringResource(R.string.chat_retry),
            onClick = onRetry,
            modifier = Modifier
                .focusRequester(focus)
                .testTag("chat_load_retry"),
        )
    }
}

/**
 * Maps every key in quickReplies and extraReplies to a string resource; any other key gives null
 * and callers show the raw text.
 */
private fun resIdForKey(key: String): Int? = when (key) {
    "ready"            -> R.string.chat_quick_ready
    "brb"              -> R.string.chat_quick_brb
    "call_me"          -> R.string.chat_quick_call_me
    "again"            -> R.string.chat_quick_again
    "one_more"         -> R.string.chat_quick_one_more
    "thanks"           -> R.string.chat_quick_thanks
    "gg"               -> R.string.chat_quick_gg
    "good_luck"        -> R.string.chat_quick_good_luck
    "invite_me"        -> R.string.chat_quick_invite_me
    "later"            -> R.string.chat_quick_later
    "omw"              -> R.string.chat_quick_omw
    "nice"             -> R.string.chat_quick_nice
    "oops"             -> R.string.chat_quick_oops
    "play"             -> R.string.chat_quick_play
    "sorry"            -> R.string.chat_quick_sorry
    "wait"             -> R.string.chat_quick_wait
    "well_played"      -> R.string.chat_quick_well_played
    "where_are_you"    -> R.string.chat_quick_where_are_you
    else               -> null
}
