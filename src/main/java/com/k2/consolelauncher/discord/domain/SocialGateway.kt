package com.k2.consolelauncher.discord.domain

import com.k2.consolelauncher.core.model.AccountsSettings
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.DiscordUser
import kotlinx.coroutines.flow.SharedFlow

interface SocialGateway {
    /** Lobby member removals, as (lobby id, member id). */
    val lobbyMemberRemoved: SharedFlow<Pair<Long, Long>>
    /** Ids of newly created messages. */
    val messages: SharedFlow<Long>
    /** Deleted messages, as (message id, channel id). */
    val messageDeleted: SharedFlow<Pair<Long, Long>>
    /** Lobby member additions, as (lobby id, member id). */
    val lobbyMemberAdded: SharedFlow<Pair<Long, Long>>
    /** Ids of edited messages. */
    val messageUpdates: SharedFlow<Long>

    fun getCurrentUser(): DiscordUser?
    fun getMessage(messageId: Long): DiscordMessage?
    fun getRelationships(): List<DiscordRelationship>?
    fun getAccountsSettings(): AccountsSettings
    fun updateSocialSettings(transform: (AccountsSettings) -> AccountsSettings)
    /**
     * Lobby and message operations suspend; failures come back in the result.
     */
    suspend fun fetchLobbies(): List<SocialLobby>
    suspend fun joinLobby(lobbyId: Long): Boolean
    fun leaveLobby()
    suspend fun sendUserMessage(userId: Long, text: String): DiscordResult<Long>
    suspend fun sendLobbyMessage(lobbyId: Long, text: String): DiscordResult<Long>
    suspend fun getUserMessages(userId: Long): DiscordResult<List<DiscordMessage>>
    suspend fun getLobbyMessages(lobbyId: Long): DiscordResult<List<DiscordMessage>>
    fun setLobbyNotificationsMuted(muted: Boolean)
}
