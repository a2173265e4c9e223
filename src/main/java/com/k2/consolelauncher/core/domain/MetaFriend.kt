/*
 * Merges one person's RetroAchievements user and Discord relationship, either of which may be
 * null, into a single friend entry. Each property reads both sources in a fixed order: the display
 * name prefers Discord, the key joins both identities, isOnline is true if either source reports
 * activity, and sortPriority ranks entries for lists.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.Status
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordStatusType

data class MetaFriend(
    val raUser: RAUser? = null,
    val discordRelationship: DiscordRelationship? = null
) {
    val displayName: String
        get() = discordRelationship?.user?.displayName ?: raUser?.let { it.username } ?: "Unknown"

    /**
     * E.g. Discord id 42 with RA username bob gives "d42rbob"; with neither source the empty
     * result becomes "unknown".
     */
    val key: String
        get() = buildString {
            discordRelationship?.let { append("d${it.userId}") }
            raUser?.let { append("r${it.username}") }
        }.ifEmpty { "unknown" }
    val isOnline: Boolean
        get() {
            val isRAOnline = raUser?.status == Status.Online
            val isDiscordOnline = listOf(
                DiscordStatusType.Online,
                DiscordStatusType.Streaming,
                DiscordStatusType.Idle,
                DiscordStatusType.Dnd
            ).any { it == discordRelationship?.user?.status }

            return isRAOnline || isDiscordOnline
        }

    // Lowest priority vals are more important to surface in lists
    val sortPriority: Int
        get() {
            // RA online outranks every Discord status: RA online plus Discord Dnd yields 0, not 4.
            if (raUser?.status == Status.Online) return 0
            val discordSortWeight = when (discordRelationship?.user?.status) {
                DiscordStatusType.Online -> 1
                DiscordStatusType.Streaming -> 2
                DiscordStatusType.Idle -> 3
                DiscordStatusType.Dnd -> 4
                else -> null
            }
            if (discordSortWeight != null) return discordSortWeight
            if (raUser?.status == Status.Unknown) return 5
            if (raUser?.status == Status.Offline) return 6
            // Reached only when Discord reports none of the four active statuses and RA is neither
            // Unknown nor Offline, so RA Offline with a Discord relationship yields 6.
            if (discordRelationship != null) return 7

            // unknown
            return Int.MAX_VALUE
        }

    val name: String?
        get() {
            // Returns the RA display name when set, otherwise a label for the Discord status, and
            // null when neither applies.
            val raName = raUser?.displayName
            if (raName != null) return raName

            val discordUser = discordRelationship?.user ?: return null
            return when (discordUser.status) {
                DiscordStatusType.Online -> "Online"
                DiscordStatusType.Idle -> "Idle"
                DiscordStatusType.Dnd -> "Do Not Disturb"
                DiscordStatusType.Streaming -> "Streaming"
                DiscordStatusType.Offline -> "Offline"
                else -> null
            }
        }
}
