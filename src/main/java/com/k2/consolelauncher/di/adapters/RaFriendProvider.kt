package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.feature.home.domain.toRaFriend
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabels
import kotlinx.coroutines.flow.Flow

/**
 * [FriendProvider] backed by the RetroAchievements friend list. Reads stay
 * lambdas (called per load, not captured) so a later sign-in or label
 * change is picked up.
 */
class RaFriendProvider(
    private val signedIn: () -> Boolean,
    private val raFriends: () -> List<RAUser>,
    private val labels: () -> RaPresenceLabels,
    private val changes: Flow<Any>,
) : FriendProvider {
    /**
     * Emissions carry no data; collectors call friends() again on each one.
     */
    override val friendsFlow: Flow<Any> get() = changes

    /**
     * Loaded only tracks sign-in; an empty friend list while signed in still counts as loaded.
     */
    override val isLoaded: Boolean get() = signedIn()

    override fun getFriends(): List<ProviderFriend> =
        if (isLoaded) {
            // Labels are fetched per friend, so a label change between loads shows up on the next
            // call.
            raFriends()
                .map { it.toRaFriend(it.formatPresence(labels())) }
        } else {
            emptyList()
        }
}
