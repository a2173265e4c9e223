/*
 * Names what a chat opens on: either a lobby or a direct-message friend.
 */
package com.k2.consolelauncher.discord.presentation

import com.ixteno.discord.DiscordRelationship

public sealed class ChatTarget {
    public data class Lobby(val lobbyInfo: LobbyInfo) : ChatTarget()
    public data class DirectMessage(val friend: DiscordRelationship) : ChatTarget()
}
