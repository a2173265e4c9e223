package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.ChatActions
import com.k2.consolelauncher.core.domain.ChatKind
import com.k2.consolelauncher.core.domain.ChatProvider

/**
 * [GatedChat] variant that also forwards the message-action extensions ([ChatActions]).
 *
 * Only returned from [wrapWithGate] when the inner provider actually implements [ChatActions].
 */
internal class GatedActionChat<T>(val inner: T, val gate: SendTermsGate) :
    ChatProvider, ChatActions where T : ChatProvider, T : ChatActions {

    // ChatProvider, identical to [GatedChat].
    override val incoming get() = inner.incoming
    override val conversationListChanged get() = inner.conversationListChanged
    override fun isAvailable() = inner.isAvailable()
    override fun conversations() = inner.conversations()
    /**
     * id is forwarded, so wrapWithGate can still match this wrapper against a conversation id.
     */
    override val id get() = inner.id
    override fun supportsReactions() = inner.supportsReactions()
    override fun supportsAttachments() = inner.supportsAttachments()
    override val requiresTerms get() = inner.requiresTerms
    override fun markRead(friendId: String) = inner.markRead(friendId)
    override suspend fun sendMessage(friendId: String, text: String) =
        gate.send(inner) { inner.sendMessage(friendId, text) }

    /**
     * emptyList() is handed to the gate together with the read, and the gate decides what history
     * returns.
     */
    override suspend fun history(friendId: String) =
        gate.read(inner, emptyList()) { inner.history(friendId) }

    // ChatActions, cards and quick replies are gated like send, the rest is forwarded unchanged.
    override suspend fun sendText(chatId: String, text: String) =
        gate.send(inner) { inner.sendText(chatId, text) }

    /**
     * Cards and quick replies (sent with their kind) deliver content, so they pass through the same
     * gate as send.
     */
    override suspend fun sendWithKind(chatId: String, kind: ChatKind, text: String) =
        gate.send(inner) { inner.sendWithKind(chatId, kind, text) }

    /** A reply delivers content too: gated like send; null when it was not sent. */
    override suspend fun sendReply(chatId: String, msgId: String, text: String): String? {
        var sentId: String? = null
        return if (gate.send(inner) { sentId = inner.sendReply(chatId, msgId, text); sentId != null }) sentId else null
    }

    /**
     * Deletes, edits, reads, channels, mutes and blocking skip the gate and go straight to inner.
     */
    override suspend fun deleteMessage(chatId: String, messageId: String) =
        inner.deleteMessage(chatId, messageId)

    override val deleted get() = inner.deleted

    override suspend fun markRead(chatId: String, messageId: Int?) = inner.markRead(chatId, messageId)

    override suspend fun joinChannel(chatId: String) = inner.joinChannel(chatId)

    override suspend fun leaveChannel(chatId: String) = inner.leaveChannel(chatId)

    override suspend fun editMessage(chatId: String, messageId: String, text: String) =
        inner.editMessage(chatId, messageId, text)

    override suspend fun editMessageWithKind(chatId: String, messageId: String, text: String, kind: String) =
        inner.editMessageWithKind(chatId, messageId, text, kind)

    override suspend fun getMessageBytes(chatId: String, messageId: String, payload: String) =
        inner.getMessageBytes(chatId, messageId, payload)

    override suspend fun setMute(chatId: String, minutes: Int?) = inner.setMute(chatId, minutes)

    override fun lastSentId(chatId: String) = inner.lastSentId(chatId)

    override suspend fun blockSender(senderId: String) = inner.blockSender(senderId)

    /**
     * Not gated: a report still reaches inner even when the gate holds back sends.
     */
    override suspend fun reportMessage(chatId: String, messageId: String, category: String, detail: String) =
        inner.reportMessage(chatId, messageId, category, detail)

    override fun resolveName(name: String) = inner.resolveName(name)
}
