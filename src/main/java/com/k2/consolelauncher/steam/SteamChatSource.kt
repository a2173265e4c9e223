package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.SharedFlow

/**
 * The realtime chat seam to the Steam backend. [SteamFriendsSource] answers the
 * question "who are my friends"; this answers "talk to them".
 */
interface SteamChatSource {
    /** Stream of chat activity. */
    fun events(): SharedFlow<SteamChatEvent>

    /**
     * Ends the session; other calls after this are not expected to reach the backend.
     */
    fun close()

    /** Marks the chat with [friendId] as read. */
    fun markRead(friendId: Long)

    /** Sends [text] to [friendId]. */
    fun sendMessage(friendId: Long, text: String)
}
