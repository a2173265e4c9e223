/*
 * Interface exposing a nullable summary, a title, a message and an active flag, plus open and
 * close calls.
 */
package com.k2.consolelauncher.core.presentation.slots

interface PartyPauseSlot {
    val summary: PartyPauseSummary?
    val title: String
    val isActive: Boolean
    fun open()
    val message: String
    fun close()
}
