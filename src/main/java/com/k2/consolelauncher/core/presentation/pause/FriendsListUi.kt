package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.Presence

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
     * What the list shows of [friends]: the providers present (each friend's [PauseFriend.badge]) as
     * chips in [providerOrder], and the friends the [filter] lets through grouped by presence, in
     * presence order, leaving out empty groups.
     */
    fun view(friends: List<PauseFriend>): FriendsListView {
        val providers = friends.mapNotNull { it.badge }.distinct()
            .sortedBy { providerOrder.indexOf(it).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }
        val shown = when (val f = filter) {
            FriendsFilter.All -> friends
            is FriendsFilter.Provider -> friends.filter { it.badge == f.providerId }
        }
        val sections = Presence.entries.mapNotNull { presence ->
            shown.filter { it.presence == presence }.takeIf { it.isNotEmpty() }?.let { FriendSection(presence, it) }
        }
        return FriendsListView(filter, providers, sections)
    }

    /**
     * Chips follow this order, so the same providers always appear in the same place.
     */
    companion object {
        /** Canonical provider chip order for display. */
        val providerOrder = listOf("steam", "ra", "discord")
    }
}
