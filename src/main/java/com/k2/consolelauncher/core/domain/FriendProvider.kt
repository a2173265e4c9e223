package com.k2.consolelauncher.core.domain

import unnamed.ry2

/**
 * Online friend identifiers.
 */
interface FriendProvider {
    /**
     * Updates as the friend list changes; friends holds the current value.
     */
    val friendsFlow: ry2<List<String>>

    /** Current friend ids. */
    val friends: List<String>

    /** True once the provider has loaded its friends. */
    val isLoaded: Boolean
}
