package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.ChatActions
import com.k2.consolelauncher.core.domain.ChatProvider

/**
 * Wraps a [ChatProvider] so content-delivery calls, both [send][ChatProvider.send] and
 * [history][ChatProvider.history], go through [SendTermsGate]. Everything else is forwarded
 * unchanged.
 */
private class GatedChat(val inner: ChatProvider, val gate: SendTermsGate) : ChatProvider {

    override val connectionState get() = inner.connectionState
    override val conversations get() = inner.conversations
    override val participants get() = inner.participants

    override val id get() = inner.id
    override val supportsReactions get() = inner.supportsReactions
    override val supportsAttachments get() = inner.supportsAttachments
    override val supportsTyping get() = inner.supportsTyping
    override fun markRead(chatId: String) = inner.markRead(chatId)

    override suspend fun send(text: String, replyTo: String?) =
        gate.send(inner) { inner.send(text, replyTo) }

    override suspend fun history(chatId: String) =
        gate.read(inner, emptyList()) { inner.history(chatId) }
}

/**
 * Gates [provider] when a gate is present and [provider] serves the given conversation;
 * providers that are already gated are returned as they are.
 */
fun wrapWithGate(provider: ChatProvider, conversationId: String?, gate: SendTermsGate?): ChatProvider {
    // Wraps only when all three inputs match and the provider is not already gated; otherwise it
    // is returned unchanged, so repeated calls never wrap twice.
    if (gate != null && conversationId != null && provider.id == conversationId && provider !is GatedChat) {
        // Checked before ChatActions, because a GatedActionChat also implements ChatActions and
        // would otherwise be wrapped again.
        if (provider is GatedActionChat<*>) {
            return provider
        }
        if (provider is ChatActions) {
            return GatedActionChat(provider, gate)
        }
        return GatedChat(provider, gate)
    }
    return provider
}
