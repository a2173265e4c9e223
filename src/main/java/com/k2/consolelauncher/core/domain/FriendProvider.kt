package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow

/**
 * Online friend identifiers.
 */
interface FriendProvider {
    /**
     * Updates as the friend list changes; friends holds the current value.
     */
    val friendsFlow: Flow<Any>

    /** Current friends. */
    fun getFriends(): List<ProviderFriend>

    /** True once the provider has loaded its friends. */
    val isLoaded: Boolean
}
