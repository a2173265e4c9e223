/*
 * Adapts the Discord manager, the RetroAchievements handler, the settings repository and a list of
 * friend providers to the home screen's FriendsGateway contract. The change flows emit Unit, so
 * collectors only learn that something changed and must then re-read snapshot properties such as
 * friends, pendingRequests and suggestions. Those properties query their sources again on every
 * access. Discord-backed reads return empty unless the connection status is Ready, and
 * RetroAchievements-backed suggestions stay empty until the handler is initialized.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.feature.home.domain.DiscordDirectMessage
import com.k2.consolelauncher.feature.home.domain.FriendsGateway
import com.k2.consolelauncher.feature.home.domain.toRaFriend
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabels
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge


internal class FriendsGatewayAdapter(
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val discordManager: DiscordManager,
    private val settingsRepository: SettingsRepository,
    private val providers: List<FriendProvider>,
    override val raPresenceLabels: RaPresenceLabels,
) : FriendsGateway {
    /**
     * Merges relationship and user-update events and drops their payloads, so any Discord friend
     * or user change produces one tick.
     */
    override val observeFriends: Flow<Unit>
        get() = merge(discordManager.relationshipChanged, discordManager.userUpdated).map { }

    /**
     * One tick per emission of any provider's friendsFlow; with an empty providers list the merged
     * flow completes without emitting.
     */
    override val presenceFlow: Flow<Unit>
        get() = merge(*providers.map { it.friendsFlow }.toTypedArray()).map { }

    override val friends: List<DiscordRelationship>
        get() = if (isConnected) {
            // A null relationship list becomes empty, and only entries of type Friend are kept.
            discordManager.client.getRelationships().orEmpty().filter { it.type == DiscordRelationshipType.Friend }
        } else {
            emptyList()
        }

    override fun observeStatus() = discordManager.connectionStatus

    /**
     * Concatenates every provider's getFriends() result in provider order; entries that appear in
     * more than one provider are kept twice.
     */
    override val pendingRequests
        get() = providers.flatMap { it.getFriends() }

    override val isConnected: Boolean
        get() = discordManager.connectionStatus.value == DiscordConnectionStatus.Ready

    override val isSignedIn: Boolean
        get() = retroAchievementsHandler.isInitialized

    // Incoming direct messages from other users, built from created-message ids.
    override val observeRelationships: Flow<DiscordDirectMessage>
        get() = discordManager.messageCreated.mapNotNull { messageId ->
            val message = discordManager.client.getMessage(messageId)
            // Drops messages that cannot be fetched or whose recipientId is 0, so only messages
            // carrying a nonzero recipient id go on.
            if (message == null || message.recipientId == 0L) return@mapNotNull null
            // Without a current user there is no id to compare authors against, so the message is
            // dropped.
            val selfId = discordManager.client.getCurrentUser()?.id ?: return@mapNotNull null
            // Skips messages written by the current user, so messages it sent itself are not
            // reported as incoming.
            if (message.authorId == selfId) return@mapNotNull null
            DiscordDirectMessage(
                authorId = message.authorId,
                senderName = message.author?.displayName,
                content = message.content,
            )
        }

    override val suggestions
        get() = if (retroAchievementsHandler.isInitialized) {
            // Formats each friend's presence with the shared raPresenceLabels before converting
            // it.
            retroAchievementsHandler.friends.toList().map { it.toRaFriend(it.formatPresence(raPresenceLabels)) }
        } else {
            emptyList()
        }

    override val isRaLinked: Boolean
        get() = settingsRepository.accountsFlow.value
            .discordNotifications.contains(DiscordNotification.FriendActivity)

    /**
     * True once any provider reports loaded; always false when the providers list is empty.
     */
    override val isPollingEnabled: Boolean
        get() = providers.any { provider -> provider.isLoaded }
}
