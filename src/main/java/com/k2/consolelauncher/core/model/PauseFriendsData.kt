package com.k2.consolelauncher.core.model

/** Friends state for the pause screen. */
sealed interface PauseFriendsData {
    data class Loaded(val friends: List<PauseFriend>) : PauseFriendsData
    /**
     * A failed load still carries friend rows, and the list may be empty.
     */
    data class Failed(val friends: List<PauseFriend>) : PauseFriendsData
    data object SignedOut : PauseFriendsData
}
