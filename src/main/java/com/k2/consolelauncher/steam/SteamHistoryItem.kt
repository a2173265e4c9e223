/*
 * Holds one chat history line; its toString shows only direction and the unread flag, never the
 * text or time.
 */
package com.k2.consolelauncher.steam

data class SteamHistoryItem(
    val fromSelf: Boolean,
    val text: String,
    /** Epoch millis. */
    val atMs: Long,
    val unread: Boolean,
) {
    override fun toString(): String = "SteamHistoryItem(fromSelf=$fromSelf, unread=$unread)"
}
