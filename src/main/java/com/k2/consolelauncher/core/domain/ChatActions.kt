package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Domain seam for chat-content verbs. The verbs suspend; the defaults report
 * no support (false, null or no deletions).
 */
interface ChatActions {
    /** Plain send; the default reports no support. */
    suspend fun sendText(chatId: String, text: String): Boolean = false

    /**
     * Members without a body must be implemented; the others have defaults.
     */
    suspend fun deleteMessage(chatId: String, messageId: String)

    /**
     * The message id is nullable here, unlike the String ids used elsewhere.
     */
    suspend fun markRead(chatId: String, messageId: Int?)

    /**
     * Returns a String result from joining; the interface doesn't define its meaning.
     */
    suspend fun joinChannel(chatId: String): String

    suspend fun leaveChannel(chatId: String): String

    /** Send with a message [kind]; the default reports no support. */
    suspend fun sendWithKind(chatId: String, kind: ChatKind, text: String): Boolean = false

    /** Reply to [msgId]; the default returns null. */
    suspend fun sendReply(chatId: String, msgId: String, text: String): String? = null

    /** Message-deletion stream. The default emits nothing. */
    val deleted: Flow<Unit>
        get() = emptyFlow()

    /** The bytes of an image message's [payload]; the default returns null. */
    suspend fun getMessageBytes(chatId: String, messageId: String, payload: String): ByteArray? = null

    /** Mutes the chat for [minutes] (null: until unmuted); the default reports no support. */
    suspend fun setMute(chatId: String, minutes: Int?): Boolean = false

    /** The id of the last message sent to [chatId]; the default returns null. */
    fun lastSentId(chatId: String): String? = null

    /** Blocks [senderId]; the default reports no support. */
    suspend fun blockSender(senderId: String): Boolean = false

    /** Reports a message under [category]; the default reports no support. */
    suspend fun reportMessage(chatId: String, messageId: String, category: String, detail: String): Boolean = false

    /** Resolve a display name to a chat id. Default null. */
    fun resolveName(name: String): String? = null

    /**
     * Required; editMessageWithKind falls back to it by default.
     */
    suspend fun editMessage(chatId: String, messageId: String, text: String)

    /** Edit with a message [kind]. The default ignores [kind] and delegates to [editMessage]. */
    suspend fun editMessageWithKind(chatId: String, messageId: String, text: String, kind: String) {
        // The kind is dropped, so implementers that support kinds must override this method.
        editMessage(chatId, messageId, text)
    }
}
