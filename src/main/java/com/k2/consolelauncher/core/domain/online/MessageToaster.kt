package com.k2.consolelauncher.core.domain.online

import com.k2.consolelauncher.core.domain.ChatKind
import com.k2.consolelauncher.core.domain.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

// =============================================================================
// MessageToaster
//
// Watches incoming chat messages and emits a [MessageToast] when one should pop.
//
// Gates, in order:
//   1. Not from us (we never toast our own echo).
//   2. Not inside the conversation currently open.
//   3. Route known + not muted (target provider).
//   4. Global mode allows it (Off = total; FriendsDmsOnly = no groups).
//   5. Not a tombstone (Deleted/Removed have no content to preview).
//
// Group invites toast as well, unless the mode is Off.
// =============================================================================
class MessageToaster(
    incoming: Flow<ChatMessage>,
    private val target: (friendKey: String) -> ToastTarget?,
    private val mode: () -> MessageToastMode,
    private val viewing: () -> String?,
    private val show: (MessageToast) -> Unit,
    scope: CoroutineScope,
    invites: Flow<GroupInviteNotice> = emptyFlow(),
) {
    /**
     * Both collectors start once, at construction, and stop only with scope. target, mode and
     * viewing are read again for every message, so a change applies to the next one.
     */
    init {
        scope.launch {
            incoming.collect { message ->
                if (message.fromSelf) return@collect
                // 2. viewing gate: the open conversation shows it itself.
                if (viewing() == message.friendKey) return@collect
                // 3. route known.
                val target = this@MessageToaster.target(message.friendKey) ?: return@collect
                // 4. global mode.
                val mode = this@MessageToaster.mode()
                // A muted route never toasts, whatever the mode. It is checked before mode, but
                // all these gates only return, so their order has no effect on the result.
                if (target.muted) return@collect
                if (mode == MessageToastMode.Off) return@collect
                // FriendsDmsOnly drops only group routes; direct messages still pass.
                if (mode == MessageToastMode.FriendsDmsOnly && target.isGroup) {
                    return@collect
                }
                // 5. skip tombstones — nothing to preview.
                if (message.kind == ChatKind.Deleted || message.kind == ChatKind.Removed) {
                    // Deleted and Removed carry no content, so they are dropped even when every
                    // other gate passes.
                    return@collect
                }

                // show runs on the collector's coroutine, so a slow show holds back the next
                // incoming message.
                show(
                    MessageToast(
                        key = message.friendKey,
                        conversation = target.name,
                        isGroup = target.isGroup,
                        // The sender's name when present, else the conversation's.
                        sender = message.sender ?: target.name,
                        kind = message.kind,
                        text = message.text,
                        payload = message.payload,
                    ),
                )
            }
        }

        // Group invites: toast unless toasts are off entirely.
        scope.launch {
            // Invites skip the self, viewing, route and mute gates; only mode Off stops them.
            invites.collect { notice ->
                if (mode() == MessageToastMode.Off) return@collect
                // An invite toast has empty text and kind Text, and invite marks it apart from a
                // real message.
                show(
                    MessageToast(
                        key = notice.key,
                        conversation = notice.group,
                        isGroup = true,
                        sender = notice.from,
                        kind = ChatKind.Text,
                        text = "",
                        invite = true,
                    ),
                )
            }
        }
    }
}
