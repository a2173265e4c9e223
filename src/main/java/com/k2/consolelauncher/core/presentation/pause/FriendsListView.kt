package com.k2.consolelauncher.core.presentation.pause

/**
 * What the friends page renders.
 */
data class FriendsListView(
    val filter: FriendsFilter,
    /** The providers shown as filter chips. */
    val providers: List<String>,
    val sections: List<FriendSection>,
)
