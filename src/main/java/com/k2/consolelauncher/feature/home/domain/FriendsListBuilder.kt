package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.Presence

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

    /**
     * The party-bar list: Discord friends, then the other providers' friends, most active first.
     * Friends who came online since the previous build pop one notification; the first build
     * after a start or a reset only records who is online.
     */
    @Synchronized
    fun build(): List<MetaFriend> {
        val friends = gateway.friends.map { MetaFriend(discordRelationship = it) } +
            gateway.pendingRequests.map { MetaFriend(providerFriend = it) }
        val current = friends.flatMap { it.toProviderFriends() }
            .associateBy { it.toIdentityRef().toCompositeKey() }
        val cameOnline = current.filter { (key, friend) ->
            friend.presence != Presence.OFFLINE &&
                (previous[key]?.presence ?: Presence.OFFLINE) == Presence.OFFLINE &&
                key !in notifiedKeys
        }
        notifiedKeys.addAll(cameOnline.keys)
        if (previous.isNotEmpty() && cameOnline.isNotEmpty()) {
            notifications.onNotification(NotificationIcon.Social, "${text.title}: ${text.formatCount(cameOnline.size)}")
        }
        previous = current
        return friends.sortedBy { it.sortRank }
    }

    /** Forgets who was seen and notified, so the next build starts afresh. */
    @Synchronized
    fun clearSeenKeys() {
        notifiedKeys.clear()
        previous = emptyMap()
    }

    companion object {
        // Provider ids used by the RA and Discord mappers.
        val PROVIDER_IDS = setOf("ra", "discord")
    }
}
