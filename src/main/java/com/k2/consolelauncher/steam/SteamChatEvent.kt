/*
 * Models three kinds of per-friend chat event: received messages, echoes and history batches. Each
 * toString reveals only the event kind, plus the item count for history.
 */
package com.k2.consolelauncher.steam

sealed interface SteamChatEvent {
    // toString leaves out the message text.
    class Incoming(val friendId: Long, val text: String, val atMs: Long) : SteamChatEvent {
        override fun toString(): String = "Incoming"
    }

    class Echo(val friendId: Long, val text: String, val atMs: Long) : SteamChatEvent {
        override fun toString(): String = "Echo"
    }

    class History(val friendId: Long, val items: List<SteamHistoryItem>) : SteamChatEvent {
        override fun toString(): String = "History(size=${items.size})"
    }
}
