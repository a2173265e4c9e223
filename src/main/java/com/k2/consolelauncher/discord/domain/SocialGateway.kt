package com.k2.consolelauncher.discord.domain

import com.k2.consolelauncher.core.model.AccountsSettings
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordUser
import kotlin.jvm.functions.Function1
import unnamed.kl7
import java.io.Serializable

interface SocialGateway {
    /**
     * The flows are exposed with wildcard types, so consumers must cast elements before use.
     */
    val connectionStateFlow: kl7<*>
    val messagesFlow: kl7<*>
    val lobbiesFlow: kl7<*>
    val typingFlow: kl7<*>
    val statusFlow: kl7<*>
    val currentUser: DiscordUser?
    val relationships: List<*>
    val accountSettings: AccountsSettings?

    fun addListener(listener: Function1)
    /**
     * Lobby and message operations suspend; their results are untyped and callers must check them.
     */
    suspend fun fetchLobbies(): Serializable?
    suspend fun joinLobby(lobbyId: Long): Any?
    suspend fun leaveLobby(lobbyId: Long): Any?
    fun getMessage(messageId: Long): DiscordMessage?
    suspend fun sendMessage(channelId: Long, content: String): Any?
    suspend fun editMessage(messageId: Long, content: String): Any?
    suspend fun deleteMessage(messageId: Long): Any?
    fun setMuted(muted: Boolean)
    /**
     * Ends the session; listeners added earlier are not removed by any shown call.
     */
    fun disconnect()
}
