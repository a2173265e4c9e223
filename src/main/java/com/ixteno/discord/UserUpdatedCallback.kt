/*
 * Listener interface invoked with the id of the user whose update event fired.
 */
package com.ixteno.discord

interface UserUpdatedCallback {
    fun onEvent(userId: Long)
}
