package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabels
import com.ixteno.discord.DiscordRelationship
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/** Everything the friends logic needs from the outside world, abstracted behind an interface. */
interface FriendsGateway {
    /**
     * Emits null until friends are first known, so consumers can tell loading apart from an empty
     * list.
     */
    val observeFriends: Flow<MetaFriends?>
    val friends: List<MetaFriend>
    val observeStatus: StateFlow<ClientStatus>

    val isConnected: Boolean
    val isRaLinked: Boolean
    val isSignedIn: Boolean
    val raPresenceLabels: RaPresenceLabels

    /**
     * Null before any relationships arrive, as with observeFriends.
     */
    val observeRelationships: Flow<List<DiscordRelationship>?>

    /**
     * Providers without suggestions need not override this; it defaults to empty.
     */
    val suggestions: List<ProviderFriend> get() = emptyList()

    val pendingRequests: List<DiscordRelationship>

    /**
     * Off unless a gateway opts in.
     */
    val isPollingEnabled: Boolean get() = false

    /**
     * Defaults to a flow that never emits, so collectors see no presence updates.
     */
    val presenceFlow: Flow<UserPresenceEntry?> get() = emptyFlow()
}
