/*
 * Orders provider friends by presence only, from in game to offline; equal presence returns 0,
 * which leaves the tie for a wrapping comparator.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.Presence

class PersonBestFirstCompareBy : Comparator<ProviderFriend> {
    override fun compare(first: ProviderFriend, second: ProviderFriend): Int = compareValues(first.presence.sortKey, second.presence.sortKey)
}

// In game ranks best, then online, away and offline.
private val Presence.sortKey: Int
    get() = when (this) {
        // IN_GAME against AWAY gives compareValues(0, 2), a negative result, so the in-game friend
        // sorts first.
        Presence.IN_GAME -> 0
        Presence.ONLINE -> 1
        Presence.AWAY -> 2
        Presence.OFFLINE -> 3
    }
