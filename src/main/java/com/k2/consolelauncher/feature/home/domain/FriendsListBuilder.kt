package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.NotificationDispatcher

/**
 * Builds the home party-bar row - the union of every provider's friends - and decides when online
 * friends pop a notification.
 */
class FriendsListBuilder(
    private val gateway: FriendsGateway,
    private val notifications: NotificationDispatcher,
    private val text: FriendNotificationText,
    private val linker: PersonLinker = PersonLinker(emptySet()),
) {
    /**
     * Friends from the last build, keyed, so the next build can tell who newly came online.
     */
    private var previous: Map<String, ProviderFriend> = emptyMap()
    /**
     * Insertion-ordered keys already notified, to avoid repeating a pop for the same friend.
     */
    private val notifiedKeys = LinkedHashSet<String>()

    companion object {
        // Provider ids used by the RA and Discord mappers.
        val PROVIDER_IDS = setOf("ra", "discord")
    }
}
