/*
 * Orders relationships by descending count, looked up by user id string, with a missing id counted
 * as 0, so higher counts sort first.
 */
package com.k2.consolelauncher.discord.presentation

import com.ixteno.discord.DiscordRelationship

class FriendCountComparator(private val counts: Map<String, Long>) : Comparator<DiscordRelationship> {
    override fun compare(left: DiscordRelationship, right: DiscordRelationship): Int =
        compareValues(
            counts[right.userId.toString()] ?: 0L,
            counts[left.userId.toString()] ?: 0L,
        )
}
