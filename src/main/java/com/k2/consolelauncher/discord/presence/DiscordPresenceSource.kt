package com.k2.consolelauncher.discord.presence

import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.RichPresenceActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * The presence operations that [RichPresenceManager] uses from the Discord connection.
 */
interface DiscordPresenceSource {
    /**
     * Current connection state exposed to the presence manager.
     */
    val connectionStatus: StateFlow<DiscordConnectionStatus>
    /**
     * Failure is reported through the Result rather than thrown.
     */
    suspend fun updatePresence(activity: RichPresenceActivity): DiscordResult<Unit>
    fun clearRichPresence()
}
