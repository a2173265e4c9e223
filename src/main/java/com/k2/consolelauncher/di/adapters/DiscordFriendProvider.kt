/*
 * Exposes Discord friends to core-domain, but only while the connection status is Ready. The
 * relationships lambda is called anew on each getFriends, so results reflect the latest list, and
 * friendsFlow is passed through untouched.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.feature.home.domain.toDiscordFriend
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapts Discord presence to core-domain's [FriendProvider] contract.
 */
internal class DiscordFriendProvider(
    private val connectionStatus: StateFlow<DiscordConnectionStatus>,
    private val relationships: () -> List<DiscordRelationship>,
    override val friendsFlow: Flow<Unit>,
) : FriendProvider {
    /**
     * Reads the flow's current value on each call, so the answer changes with the connection.
     */
    override val isLoaded: Boolean get() = (connectionStatus.value == DiscordConnectionStatus.Ready)

    override fun getFriends() =
        if (!isLoaded) {
            emptyList()
        } else {
            // Keeps only Friend relationships before converting each one.
            relationships()
                .filter { it.type == DiscordRelationshipType.Friend }
                .map { it.toDiscordFriend() }
        }
}
