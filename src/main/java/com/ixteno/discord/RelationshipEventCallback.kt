/*
 * Listener interface invoked with the id of the user whose relationship event fired.
 */
package com.ixteno.discord

interface RelationshipEventCallback {
    fun onEvent(userId: Long)
}
