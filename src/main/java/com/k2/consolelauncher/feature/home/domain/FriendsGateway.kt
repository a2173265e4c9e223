package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabels
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordRelationship
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/** Everything the friends logic needs from the outside world, abstracted behind an interface. */
interface FriendsGateway {
    /**
     * Emits whenever the Discord friends change; collectors re-read [friends].
     */
    val observeFriends: Flow<Unit>
    val friends: List<DiscordRelationship>
    fun observeStatus(): StateFlow<DiscordConnectionStatus>

    val isConnected: Boolean
    val isRaLinked: Boolean
    val isSignedIn: Boolean
    val raPresenceLabels: RaPresenceLabels

    /**
     * Incoming direct messages from other users.
     */
    val observeRelationships: Flow<DiscordDirectMessage>

    /**
     * Providers without suggestions need not override this; it defaults to empty.
     */
    val suggestions: List<ProviderFriend> get() = emptyList()

    val pendingRequests: List<ProviderFriend>

    /**
     * Off unless a gateway opts in.
     */
    val isPollingEnabled: Boolean get() = false

    /**
     * Defaults to a flow that never emits, so collectors see no presence updates.
     */
    val presenceFlow: Flow<Unit> get() = emptyFlow()
}
