/*
 * Turns a MetaFriend and raw RetroAchievements and Discord records into ProviderFriend rows for
 * the home party bar. toProviderFriends collects whichever sources are present, and each mapper
 * fills in a providerId, a key, a clamped Presence and the capabilities that row offers.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.FriendCapability
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.Status
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordStatusType
import java.util.Locale

/**
 * Null sources are dropped, so one MetaFriend yields zero to three rows, in the order
 * providerFriend, RA, Discord. The RA row takes raActivity as its activity text.
 */
internal fun MetaFriend.toProviderFriends(): List<ProviderFriend> =
        listOfNotNull(
                providerFriend,
                raUser?.let { it.toRaFriend(raActivity) },
                discordRelationship?.toDiscordFriend(),
            )

/**
 * An RA account as a home-screen party row. An online player shows as IN_GAME; anyone else folds
 * to OFFLINE. Keyed by the lowercased username; the last played game's box art is attached when
 * present.
 */
fun RAUser.toRaFriend(activity: String?): ProviderFriend =
        ProviderFriend(
                providerId = "ra",
                key = username.lowercase(Locale.ROOT),
                name = username,
                avatarUrl = getUserPicUrl(),
                presence = if (getStatus() == Status.Online) Presence.IN_GAME else Presence.OFFLINE,
                activity = activity,
                gameId = getLastPlayedGame()?.gameId?.toString(),
                capabilities = setOf(FriendCapability.PROFILE),
                gameImageUrl =
                        getLastPlayedGame()?.imageBoxArt?.takeIf { it.isNotBlank() }?.let {
                            "https://retroachievements.org" + it
                        },
            )

/** A Discord relationship as a party row, clamped to online/away/offline. */
fun DiscordRelationship.toDiscordFriend(): ProviderFriend {
    // The status is read once so that presence and activity come from the same value. A null user
    // gives a null status, which maps to OFFLINE with no activity.
    val status = user?.status
    return ProviderFriend(
            providerId = "discord",
            key = userId.toString(),
            name = user?.displayName ?: "Unknown",
            avatarUrl = user?.avatarUrl,
            presence =
                    when (status) {
                        // Streaming counts as ONLINE, so a streaming friend shows ONLINE with the
                        // activity "Streaming".
                        DiscordStatusType.Online,
                        DiscordStatusType.Streaming -> Presence.ONLINE
                        // Idle and Dnd both map to AWAY, and the activity label keeps them apart.
                        DiscordStatusType.Idle,
                        DiscordStatusType.Dnd -> Presence.AWAY
                        else -> Presence.OFFLINE
                    },
            activity =
                    when (status) {
                        DiscordStatusType.Online -> "Online"
                        DiscordStatusType.Streaming -> "Streaming"
                        DiscordStatusType.Idle -> "Idle"
                        DiscordStatusType.Dnd -> "Do Not Disturb"
                        // Offline gets a label, but any other status, or a null one, gets no
                        // activity.
                        DiscordStatusType.Offline -> "Offline"
                        else -> null
                    },
            capabilities = setOf(FriendCapability.MESSAGE, FriendCapability.INVITE),
        )
}
