/*
 * Listener interface invoked with a deleted message's id and its channel id.
 */
package com.ixteno.discord

interface MessageDeletedEventCallback {
    fun onEvent(messageId: Long, channelId: Long)
}
