/*
 * Merges one friend's records from an RA user, a Discord relationship and a provider friend, any
 * of which may be absent, into a status text, avatar, name, sort rank and online flag. Each getter
 * checks the sources in its own fixed order, so one friend can take its name from Discord but its
 * status from the RA activity.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.Status
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordStatusType

data class MetaFriend(
    val raUser: RAUser? = null,
    val discordRelationship: DiscordRelationship? = null,
    val providerFriend: ProviderFriend? = null,
    val raActivity: String? = null,
) {
    /**
     * The first non-null value wins: the RA activity, then the provider activity, then a label for
     * the Discord status. Any other Discord status gives null.
     */
    val statusText: String?
        get() = raActivity ?: providerFriend?.activity ?: discordRelationship?.user?.let {
            when (it.status) {
                DiscordStatusType.Online -> "Online"
                DiscordStatusType.Idle -> "Idle"
                DiscordStatusType.Dnd -> "Do Not Disturb"
                DiscordStatusType.Streaming -> "Streaming"
                DiscordStatusType.Offline -> "Offline"
                else -> null
            }
        }

    val avatarUrl: String?
        get() = discordRelationship?.user?.avatarUrl ?: raUser?.getUserPicUrl() ?: providerFriend?.avatarUrl

    /**
     * Falls back to "Unknown" when no source has a name, so it is never null despite its type.
     */
    val displayName: String?
        get() = discordRelationship?.user?.displayName ?: raUser?.username ?: providerFriend?.name ?: "Unknown"

    /**
     * A lower rank sorts first. Branches are checked in order, so an online RA user ranks 0 even
     * if Discord shows them idle.
     */
    val sortRank: Int
        get() = when {
            raUser?.getStatus() == Status.Online -> 0

            // An in-game provider friend ranks 0; any other non-offline presence ranks 1.
            providerFriend != null && providerFriend.presence != Presence.OFFLINE -> when (providerFriend.presence) {
                Presence.IN_GAME -> 0
                else -> 1
            }

            discordRelationship?.user?.status == DiscordStatusType.Online -> 1
            discordRelationship?.user?.status == DiscordStatusType.Streaming -> 2
            discordRelationship?.user?.status == DiscordStatusType.Idle -> 3
            discordRelationship?.user?.status == DiscordStatusType.Dnd -> 4
            raUser?.getStatus() == Status.Unknown -> 5
            raUser?.getStatus() == Status.Offline -> 6
            // With no Discord or provider record, and no RA status matched above, the friend sinks
            // to the end.
            discordRelationship == null && providerFriend == null -> Int.MAX_VALUE
            else -> 7
        }

    /**
     * Key of the first provider friend from toProviderFriends, or "unknown" when there is none.
     */
    val personName: String
        get() = toProviderFriends().firstOrNull()?.toIdentityRef()?.toCompositeKey() ?: "unknown"

    /**
     * True for an online RA user, a Discord status of Online, Streaming, Idle or Dnd, or a
     * non-offline provider friend.
     */
    val isOnline: Boolean
        get() = raUser?.getStatus() == Status.Online ||
            discordRelationship?.user?.status == DiscordStatusType.Online ||
            discordRelationship?.user?.status == DiscordStatusType.Streaming ||
            discordRelationship?.user?.status == DiscordStatusType.Idle ||
            discordRelationship?.user?.status == DiscordStatusType.Dnd ||
            (providerFriend != null && providerFriend.presence != Presence.OFFLINE)
}
