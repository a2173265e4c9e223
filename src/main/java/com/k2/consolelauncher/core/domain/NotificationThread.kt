/*
 * Holds a conversation's messages with its group and reply flags, and compares threads by value
 * over all four fields.
 */
package com.k2.consolelauncher.core.domain

class NotificationThread(
    val threadId: String,
    val isGroup: Boolean,
    val messages: List<ThreadMessage>,
    val canReply: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationThread) return false

        return threadId == other.threadId &&
                isGroup == other.isGroup &&
                messages == other.messages &&
                canReply == other.canReply
    }

    /**
     * Combines the same four fields as equals, so equal threads hash alike.
     */
    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + isGroup.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + canReply.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the message count, leaving out threadId and message contents.
        return "NotificationThread(messages=${messages.size}, isGroup=$isGroup, canReply=$canReply)"
    }

}
