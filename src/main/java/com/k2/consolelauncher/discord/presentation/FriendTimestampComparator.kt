/*
 * Orders friends newest first by the timestamp stored under each user id as a string; a missing
 * entry counts as 0, placing it after any positive timestamp.
 */
package com.k2.consolelauncher.discord.presentation

import com.ixteno.discord.DiscordRelationship

class FriendTimestampComparator(
    private val timestamps: Map<String, Long>,
) : Comparator<DiscordRelationship> {

    override fun compare(a: DiscordRelationship, b: DiscordRelationship): Int {
        val timeB = timestamps[b.userId.toString()] ?: 0L
        val timeA = timestamps[a.userId.toString()] ?: 0L
        return compareValues(timeB, timeA)
    }
}
