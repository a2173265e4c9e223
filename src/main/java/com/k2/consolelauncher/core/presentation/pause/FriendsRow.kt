package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.Presence

/**
 * One rendered line of the friends list.
 */
sealed interface FriendsRow {
    /**
     * Stable identity for list diffing, so each row kind builds its key from its own content.
     */
    val key: String

    data class Header(val presence: Presence, val count: Int) : FriendsRow {
        /**
         * One header per presence, so the presence alone keeps the key unique.
         */
        override val key = "header:$presence"
    }

    /** A group of friend tiles. */
    data class Tiles(val friends: List<PauseFriend?>) : FriendsRow {
        /**
         * Keyed by its first friend, and an empty group gets "tiles:null".
         */
        override val key = "tiles:${friends.firstOrNull()?.key}"
    }

    /** The provider filter chips. */
    data class Chips(val filter: FriendsFilter, val providers: List<String>) : FriendsRow {
        /**
         * Only one chip row exists, so a fixed key is enough.
         */
        override val key = "chips"
    }
}
