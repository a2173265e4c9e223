/*
 * Keeps one friend's chat thread as a StateFlow of ChatUi and changes it from provider streams and
 * user actions. Construction starts collectors for incoming messages, conversation-list changes
 * and, when the provider also implements ChatActions, deletions, then loads history if the
 * provider is available. load swaps in fetched history while keeping local messages the history
 * does not cover. Sends and actions run in the model's scope and then append, remove or rewrite
 * messages through state.update.
 */
package com.k2.consolelauncher.core.presentation.chat

import com.k2.consolelauncher.core.domain.ChatActions
import com.k2.consolelauncher.core.domain.ChatKind
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.core.domain.ChatProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

// Per-thread chat state for a single friend.
public class ChatConversationModel(
    public val provider: ChatProvider,
    public val friendKey: String,
    dispatcher: CoroutineDispatcher,
    public val friendName: String? = null,
) {
    /**
     * The SupervisorJob lets one failed child coroutine fail without cancelling the collectors or
     * other work in this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Null when the provider does not implement ChatActions; then canAct is false, act does
     * nothing and loadImage returns null.
     */
    private val actions: ChatActions? = provider as? ChatActions

    /**
     * An available provider starts in Loading because init calls load right away; otherwise it
     * starts in SignedOut.
     */
    private val state = MutableStateFlow(
        ChatUi(
            phase = if (!provider.isAvailable()) ChatPhase.SignedOut else ChatPhase.Loading,
            canAct = actions != null,
            peerName = friendName,
        )
    )
    public val uiState: StateFlow<ChatUi> = state.asStateFlow()

    /**
     * Holds the latest history fetch so a newer load or a sign-out can cancel it before it writes
     * a stale Ready state.
     */
    private var loadJob: Job? = null

    init {
        // Fold genuinely new incoming messages into the visible thread live.
        scope.launch {
            provider.incoming.collect { msg ->
                if (msg.friendKey != friendKey) return@collect
                // Equality stops a message that is already in the list from being added twice.
                state.update { s ->
                    if (s.messages.any { it == msg }) s
                    else s.copy(messages = s.messages + msg)
                }
                // Only mark as read while the thread is loaded.
                if (state.value.phase == ChatPhase.Ready) provider.markRead(friendKey)
            }
        }
        scope.launch {
            provider.conversationListChanged.collect {
                // Read before the availability check, so a reload happens only when the provider
                // changes from signed out to available.
                val wasSignedOut = state.value.phase == ChatPhase.SignedOut
                if (!provider.isAvailable()) {
                    // Cancels a pending fetch so it cannot set Ready after the sign-out.
                    loadJob?.cancel()
                    state.update { it.copy(phase = ChatPhase.SignedOut) }
                } else if (wasSignedOut) {
                    load()
                }
            }
        }
        // Reflect deletions reported by the provider live: the signal names no message, so the
        // thread is reloaded.
        actions?.let { a ->
            scope.launch {
                // Deletions are ignored while loading, failed or signed out; a fetch in progress
                // already returns current history.
                a.deleted.collect { if (state.value.phase == ChatPhase.Ready) load() }
            }
        }
        if (provider.isAvailable()) load()
    }

    public fun load() {
        state.update { it.copy(phase = ChatPhase.Loading) }
        loadJob?.cancel()
        // Read before the fetch starts; it is 0 when the friend has no entry in the conversation
        // list.
        val wireCount = provider.conversations()
            .firstOrNull { it.friendKey == friendKey }?.unread ?: 0
        loadJob = scope.launch {
            val history = try {
                provider.history(friendKey)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.update { it.copy(phase = ChatPhase.Failed) }
                return@launch
            }
            state.update { s ->
                val withoutReloaded = s.messages.filter { m ->
                    m !in history && (if (m.id != null) history.none { it.id == m.id } else !m.fromSelf)
                }
                val messages = history + withoutReloaded
                val incoming = history.count { !it.fromSelf }
                // Takes the smaller value: 5 unread against 3 incoming messages in history gives
                // 3.
                val newCount = if (wireCount > incoming) incoming else wireCount
                s.copy(
                    phase = ChatPhase.Ready,
                    messages = messages,
                    newCount = newCount,
                )
            }
            // Runs only after a successful fetch has set Ready.
            provider.markRead(friendKey)
        }
    }

    // Fetches the bytes of an image message, or null when they are unavailable.
    public suspend fun loadImage(message: ChatMessage): ByteArray? {
        val id = message.id ?: return null
        val payload = message.payload ?: return null
        val a = actions ?: return null
        return try {
            a.getMessageBytes(friendKey, id, payload)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The result of setMute is dropped by act; duration is passed to the provider unchanged, null
     * included.
     */
    public fun mute(duration: Int?) = act { it.setMute(friendKey, duration) }

    public fun leave() = act { it.leaveChannel(friendKey); true }

    /**
     * A message without an id cannot be deleted, and nothing is sent.
     */
    public fun delete(message: ChatMessage) = act { a ->
        val id = message.id ?: return@act false
        a.deleteMessage(friendKey, id)
        // Runs only if deleteMessage returns without throwing; a thrown error leaves the local
        // copy unchanged.
        markDeleted(id)
        true
    }

    public fun sendCard(kind: ChatKind, payload: String) = act { a ->
        val ok = a.sendWithKind(friendKey, kind, payload)
        if (ok) {
            // Read right after the send; it may be null, and then the appended message has no id.
            val messageId = a.lastSentId(friendKey)
            state.update { s ->
                s.copy(messages = s.messages + ChatMessage(
                    providerId = provider.id, friendKey = friendKey, fromSelf = true,
                    text = "", timestampMs = System.currentTimeMillis(),
                    kind = kind, payload = payload, id = messageId,
                ))
            }
        }
        ok
    }

    @Suppress("unused")
    public fun sendQuick(id: String) = act { a ->
        val ok = a.sendWithKind(friendKey, ChatKind.Quick, id)
        if (ok) {
            val messageId = a.lastSentId(friendKey)
            state.update { s ->
                s.copy(messages = s.messages + ChatMessage(
                    providerId = provider.id, friendKey = friendKey, fromSelf = true,
                    text = id, timestampMs = System.currentTimeMillis(),
                    kind = ChatKind.Quick, payload = null, id = messageId,
                ))
            }
        }
        ok
    }

    @Suppress("unused")
    public fun confirmBlock(senderId: String) = act { a ->
        val ok = a.blockSender(senderId)
        // Removes every message from that sender in the thread, not only the one that was
        // reported.
        if (ok) state.update { s -> s.copy(messages = s.messages.filterNot { it.senderId == senderId }) }
        ok
    }

    // Send `text`; append it to the list on success, else surface a refusal or a retry banner.
    public fun send(text: String) {
        // Returns at once; the result shows up only in uiState, and a thrown error counts as not
        // sent.
        scope.launch {
            val sent = try {
                provider.sendMessage(friendKey, text)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            // A failed send becomes a refusal only for providers that support reactions. Otherwise
            // failedText keeps the text so retry can resend it.
            val refused = !sent && provider.supportsReactions()
            state.update { s ->
                when {
                    sent -> s.copy(
                        messages = s.messages + ChatMessage(
                            providerId = provider.id, friendKey = friendKey,
                            fromSelf = true, text = text, timestampMs = System.currentTimeMillis(),
                            id = actions?.lastSentId(friendKey),
                        ),
                        failedText = null,
                        refusal = null,
                    )
                    refused -> s.copy(failedText = null, refusal = ChatRefusal(friendName))
                    else -> s.copy(failedText = text, refusal = null)
                }
            }
        }
    }

    // Report a message, then optionally block its sender and drop their
    // messages from view.
    public fun report(
        message: ChatMessage,
        category: String,
        detail: String,
        block: Boolean,
    ) = act { a ->
        val id = message.id ?: return@act false
        val reported = try {
            a.reportMessage(friendKey, id, category, detail)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        val senderId = message.senderId
        // Short-circuits, so blockSender is called only when the report succeeded, block was
        // requested and the message has a sender id.
        val blocked = reported && block && senderId != null && try {
            a.blockSender(senderId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        if (blocked) {
            state.update { s -> s.copy(messages = s.messages.filterNot { it.senderId == senderId }) }
        }
        // The notice reflects only the report; a failed block has no notice of its own.
        state.update {
            it.copy(notice = if (reported) ChatNotice.Reported else ChatNotice.ReportFailed)
        }
        reported
    }

    // Asks before blocking the sender of [message]; a message without a sender id can't be blocked.
    public fun startBlock(message: ChatMessage) {
        val senderId = message.senderId ?: return
        // Only records the pending target; blocking itself happens in confirmBlock, and
        // dismissBlock clears the target.
        state.update { it.copy(blocking = BlockTarget(senderId, message.sender)) }
    }

    public fun dismissBlock() = state.update { it.copy(blocking = null) }

    public fun dismissNotice() = state.update { it.copy(notice = null) }

    // Sends the failed text again, or reloads the thread when no send failed.
    public fun retry() {
        val failed = state.value.failedText
        if (failed != null) send(failed) else load()
    }

    // Clear the text and payload of the message with the given id and mark it deleted.
    private fun markDeleted(messageId: String) {
        state.update { s ->
            s.copy(messages = s.messages.map {
                // The message keeps its id and position, so the thread shows a deleted marker in
                // its place.
                if (it.id == messageId) it.copy(text = "", kind = ChatKind.Deleted, payload = null) else it
            })
        }
    }

    /**
     * The Boolean from block is dropped, and exceptions other than cancellation are swallowed, so
     * callers get no result.
     */
    private fun act(block: suspend (ChatActions) -> Boolean) {
        val a = actions ?: return
        scope.launch {
            try {
                block(a)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed action is ignored.
            }
        }
    }
}
