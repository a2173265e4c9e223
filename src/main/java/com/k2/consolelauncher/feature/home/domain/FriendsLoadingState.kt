package com.k2.consolelauncher.feature.home.domain

/** Whether the friends list is still [Loading] or [Ready]. */
enum class FriendsLoadingState {
    /**
     * Held until the first friends result arrives.
     */
    Loading,
    Ready,
}
