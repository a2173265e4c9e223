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
    override val connectionState get() = inner.connectionState
    override val conversations get() = inner.conversations
    override val participants get() = inner.participants
    /**
     * id is forwarded, so wrapWithGate can still match this wrapper against a conversation id.
     */
    override val id get() = inner.id
    override val supportsReactions get() = inner.supportsReactions
    override val supportsAttachments get() = inner.supportsAttachments
    override val supportsTyping get() = inner.supportsTyping
    override fun markRead(chatId: String) = inner.markRead(chatId)
    override suspend fun send(text: String, replyTo: String?) =
        gate.send(inner) { inner.send(text, replyTo) }

    /**
     * emptyList() is handed to the gate together with the read, and the gate decides what history
     * returns.
     */
    override suspend fun history(chatId: String) =
        gate.read(inner, emptyList()) { inner.history(chatId) }

    // ChatActions, cards and quick replies are gated like send, the rest is forwarded unchanged.
    override suspend fun sendCard(chatId: String, kind: ChatKind, text: String) =
        gate.send(inner) { inner.sendCard(chatId, kind, text) }

    /**
     * Quick replies deliver content, so they pass through the same gate as send and sendCard.
     */
    override suspend fun sendQuick(chatId: String, text: String) =
        gate.send(inner) { inner.sendQuick(chatId, text) }

    /**
     * Deletes, reactions, edits, loads, typing, blocking and reports skip the gate and go straight
     * to inner.
     */
    override suspend fun deleteMessage(chatId: String, messageId: String) =
        inner.deleteMessage(chatId, messageId)

    override val deleted get() = inner.deleted

    override suspend fun reactToMessage(chatId: String, messageId: String, emoji: String) =
        inner.reactToMessage(chatId, messageId, emoji)

    override suspend fun editMessage(chatId: String, messageId: String, text: String) =
        inner.editMessage(chatId, messageId, text)

    override suspend fun loadMessages(chatId: String, limit: Int?) =
        inner.loadMessages(chatId, limit)

    override suspend fun setTyping(chatId: String) = inner.setTyping(chatId)

    override suspend fun blockUser(userId: String) = inner.blockUser(userId)

    /**
     * Not gated: a report still reaches inner even when the gate holds back sends.
     */
    override suspend fun reportMessage(chatId: String, messageId: String, reason: String, note: String) =
        inner.reportMessage(chatId, messageId, reason, note)

    override fun resolveName(userId: String) = inner.resolveName(userId)
}
