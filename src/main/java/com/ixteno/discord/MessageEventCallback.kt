/*
 * Listener interface invoked with the id of the message an event concerns.
 */
package com.ixteno.discord

interface MessageEventCallback {
    fun onEvent(messageId: Long)
}
