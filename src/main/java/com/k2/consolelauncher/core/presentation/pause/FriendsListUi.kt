package com.k2.consolelauncher.core.presentation.pause

/** UI state of the friends list. */
data class FriendsListUi(
    val filter: FriendsFilter = FriendsFilter.All,
    /** Key of the expanded friend, or null when none is open. Only one opens at a time. */
    val expandedKey: String? = null,
    val joinNotice: PartyJoinNotice? = null,
    /** The pending friend change, if any. */
    val pending: PendingFriendChange? = null,
) {
    /**
     * Chips follow this order, so the same providers always appear in the same place.
     */
    companion object {
        /** Canonical provider chip order for display. */
        val providerOrder = listOf("steam", "ra", "discord")
    }
}
