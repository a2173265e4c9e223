package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.PauseFriendsData

/**
 * The states the Friends panel can show. Derived from the loaded data via
 * [from] and matched with an exhaustive `when`.
 */
sealed interface PauseFriendsState {

    /** No signed-in account. */
    data object SignedOut : PauseFriendsState

    /** A load is in flight. */
    data object Loading : PauseFriendsState

    /** A load that came back with no friends. */
    data object Empty : PauseFriendsState

    /**
     * friends is never empty here. Online friends come first, and onlineCount is where that block
     * ends: with five friends, two online, the first two rows are online.
     */
    data class Ready(val onlineCount: Int, val friends: List<PauseFriend>) : PauseFriendsState

    /** A load failed; [friends] holds whatever rows came with the failure and may be empty. */
    data class Failed(val friends: List<PauseFriend>) : PauseFriendsState

    companion object {
        /**
         * Loading is never produced here; the caller sets it while a load is in flight. Failed
         * keeps any rows that came back, sorted the same online-first way, so a failure with rows
         * still shows them.
         */
        fun from(data: PauseFriendsData): PauseFriendsState = when (data) {
            PauseFriendsData.SignedOut -> SignedOut
            is PauseFriendsData.Loaded ->
                if (data.friends.isEmpty()) Empty
                // Online-first partition. `sortedBy` is stable, so the
                // incoming order survives within each partition.
                else Ready(
                    onlineCount = data.friends.count { it.online },
                    friends = data.friends.sortedBy { !it.online },
                )

            is PauseFriendsData.Failed ->
                Failed(data.friends.sortedBy { !it.online })
        }
    }
}
