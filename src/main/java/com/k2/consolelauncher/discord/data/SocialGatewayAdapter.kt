/*
 * Implements SocialGateway by forwarding each call straight to DiscordManager, its client or
 * SettingsRepository, keeping no state or cache of its own. The event streams are read from the
 * manager once at construction, so subscribers share the manager's own stream objects. Lookups and
 * sends go through the manager's client, and settings reads take the repository's current accounts
 * value. The only data change is mapping lobbies into SocialLobby.
 */
package com.k2.consolelauncher.discord.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.discord.domain.SocialGateway
import com.k2.consolelauncher.discord.domain.SocialLobby
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordUser


/**
 * [SocialGateway] backed by [DiscordManager] and [SettingsRepository].
 */
class SocialGatewayAdapter(
    private val discordManager: DiscordManager,
    private val settingsRepository: SettingsRepository
) : SocialGateway {

    override val lobbyMemberRemoved = discordManager.lobbyMemberRemoved
    override val messages = discordManager.messageCreated
    override val messageDeleted = discordManager.messageDeleted
    override val lobbyMemberAdded = discordManager.lobbyMemberAdded
    override val messageUpdates = discordManager.messageUpdated

    override fun getCurrentUser(): DiscordUser? = discordManager.client.getCurrentUser()

    override fun getMessage(messageId: Long): DiscordMessage? = discordManager.client.getMessage(messageId)

    override fun getRelationships() = discordManager.client.getRelationships()

    /**
     * Reads accountsFlow's current value at call time instead of observing it, so callers must
     * call again to see later changes.
     */
    override fun getAccountsSettings(): AccountsSettings = settingsRepository.accountsFlow.value

    override fun updateSocialSettings(transform: (AccountsSettings) -> AccountsSettings) {
        settingsRepository.updateAccounts(transform)
    }

    /**
     * Keeps only the id, name and memberCount of each lobby and preserves their order; no lobbies
     * yields an empty list.
     */
    override suspend fun fetchLobbies(): List<SocialLobby> =
        discordManager.getAvailableLobbies().map { lobby ->
            SocialLobby(
                id = lobby.id,
                name = lobby.name,
                memberCount = lobby.memberCount
            )
        }

    override suspend fun joinLobby(lobbyId: Long) = discordManager.joinLobby(lobbyId)

    /**
     * Takes no id: it leaves whatever lobby the manager currently holds.
     */
    override fun leaveLobby() {
        discordManager.leaveCurrentLobby()
    }

    override suspend fun sendUserMessage(userId: Long, text: String) =
        discordManager.client.sendUserMessage(userId, text)

    override suspend fun sendLobbyMessage(lobbyId: Long, text: String) =
        discordManager.client.sendLobbyMessage(lobbyId, text)

    /**
     * Both history reads ask the client for a fixed count of 50 messages.
     */
    override suspend fun getUserMessages(userId: Long) =
        discordManager.client.getUserMessages(userId, 50)

    override suspend fun getLobbyMessages(lobbyId: Long) =
        discordManager.client.getLobbyMessages(lobbyId, 50)

    override fun setLobbyNotificationsMuted(muted: Boolean) {
        discordManager.lobbyNotificationsMuted = muted
    }
}
