/*
 * Sorts relationships whose user status native value is 0 ahead of all others, and a null user or
 * status counts as not 0.
 */
package com.k2.consolelauncher.discord.presentation

import com.ixteno.discord.DiscordRelationship

class FriendStatusComparator : Comparator<DiscordRelationship> {
    override fun compare(left: DiscordRelationship, right: DiscordRelationship): Int =
        compareValues(
            right.user?.status?.nativeValue == 0,
            left.user?.status?.nativeValue == 0,
        )
}
