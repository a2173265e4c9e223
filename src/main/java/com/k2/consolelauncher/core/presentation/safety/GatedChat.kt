package com.k2.consolelauncher.core.presentation.safety

import com.k2.consolelauncher.core.domain.ChatActions
import com.k2.consolelauncher.core.domain.ChatProvider

/**
 * Wraps a [ChatProvider] so content-delivery calls, both [send][ChatProvider.sendMessage] and
 * [history][ChatProvider.history], go through [SendTermsGate]. Everything else is forwarded
 * unchanged.
 */
private class GatedChat(val inner: ChatProvider, val gate: SendTermsGate) : ChatProvider {

    override val incoming get() = inner.incoming
    override val conversationListChanged get() = inner.conversationListChanged
    override fun isAvailable() = inner.isAvailable()
    override fun conversations() = inner.conversations()

    override val id get() = inner.id
    override fun supportsReactions() = inner.supportsReactions()
    override fun supportsAttachments() = inner.supportsAttachments()
    override val requiresTerms get() = inner.requiresTerms
    override fun markRead(friendId: String) = inner.markRead(friendId)

    override suspend fun sendMessage(friendId: String, text: String) =
        gate.send(inner) { inner.sendMessage(friendId, text) }

    override suspend fun history(friendId: String) =
        gate.read(inner, emptyList()) { inner.history(friendId) }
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
