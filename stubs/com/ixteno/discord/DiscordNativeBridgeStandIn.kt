// Stand-in for the native Discord Social SDK bridge (libdiscord_partner_sdk + libdiscord_bridge,
// reached through DiscordNative), which is not available here. It behaves as a client that is
// not connected and signed out: no user, friends, lobbies or messages, every request fails with
// ClientNotReady, and connect reports a failed connection. It makes up no data.
package com.ixteno.discord

class DiscordNativeBridgeStandIn : DiscordNativeBridge {
    private var statusCallback: StatusCallback? = null

    private val notReady = DiscordErrorType.ClientNotReady.nativeValue
    private val message = "Discord is not connected"

    override fun init(): Boolean = true
    override fun createCodeVerifier(): CodeVerifierResult? = null
    override fun runCallbacks() {}
    override fun destroy() { statusCallback = null }

    override fun connect() {
        statusCallback?.onStatusChanged(
            DiscordConnectionStatus.Disconnected.nativeValue,
            DiscordConnectionError.ConnectionFailed.nativeValue,
            0
        )
    }
    override fun disconnect() {}
    override fun getStatus(): Int = DiscordConnectionStatus.Disconnected.nativeValue
    override fun setStatusChangedCallback(callback: StatusCallback) { statusCallback = callback }

    override fun getCurrentUser(): DiscordUser? = null

    override fun updateToken(tokenType: Int, token: String, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun authorize(clientId: Long, scopes: String, challenge: String, callback: AuthCallback) = callback.onError(notReady, message, 0)
    override fun getToken(applicationId: Long, code: String, verifier: String, redirectUri: String, callback: TokenCallback) = callback.onError(notReady, message, 0)
    override fun refreshToken(applicationId: Long, refreshToken: String, callback: TokenCallback) = callback.onError(notReady, message, 0)

    override fun setRelationshipCreatedCallback(callback: RelationshipEventCallback) {}
    override fun setRelationshipDeletedCallback(callback: RelationshipEventCallback) {}
    override fun getRelationships(): List<DiscordRelationship> = emptyList()
    override fun getUser(userId: Long): DiscordUser? = null

    override fun updateRichPresence(
        name: String?, state: String?, details: String?, largeImage: String?, largeText: String?,
        smallImage: String?, smallText: String?, startTimestamp: Long, endTimestamp: Long, callback: ResultCallback
    ) = callback.onError(notReady, message, 0)
    override fun clearRichPresence() {}

    override fun setLobbyCreatedCallback(callback: LobbyEventCallback) {}
    override fun setLobbyUpdatedCallback(callback: LobbyEventCallback) {}
    override fun setLobbyDeletedCallback(callback: LobbyEventCallback) {}
    override fun createOrJoinLobby(secret: String, callback: LobbyCallback) = callback.onError(notReady, message, 0)
    override fun createOrJoinLobbyWithMetadata(
        secret: String, lobbyKeys: Array<String>, lobbyValues: Array<String>,
        memberKeys: Array<String>, memberValues: Array<String>, callback: LobbyCallback
    ) = callback.onError(notReady, message, 0)
    override fun leaveLobby(lobbyId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun getLobbyIds(): LongArray = LongArray(0)
    override fun getLobby(lobbyId: Long): DiscordLobby? = null
    override fun linkChannelToLobby(lobbyId: Long, channelId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun unlinkChannelFromLobby(lobbyId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun joinLinkedLobbyGuild(lobbyId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)

    override fun setLobbyMemberAddedCallback(callback: LobbyMemberEventCallback) {}
    override fun setLobbyMemberRemovedCallback(callback: LobbyMemberEventCallback) {}
    override fun setLobbyMemberUpdatedCallback(callback: LobbyMemberEventCallback) {}

    override fun sendLobbyMessage(lobbyId: Long, content: String, callback: SendMessageCallback) = callback.onError(notReady, message, 0)
    override fun sendLobbyMessageWithMetadata(lobbyId: Long, content: String, keys: Array<String>, values: Array<String>, callback: SendMessageCallback) = callback.onError(notReady, message, 0)

    override fun setMessageCreatedCallback(callback: MessageEventCallback) {}
    override fun setMessageUpdatedCallback(callback: MessageEventCallback) {}
    override fun setMessageDeletedCallback(callback: MessageDeletedEventCallback) {}
    override fun sendUserMessage(recipientId: Long, content: String, callback: SendMessageCallback) = callback.onError(notReady, message, 0)
    override fun canOpenMessageInDiscord(messageId: Long): Boolean = false
    override fun getMessage(messageId: Long): DiscordMessage? = null
    override fun openMessageInDiscord(messageId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)

    override fun sendUserMessageWithMetadata(recipientId: Long, content: String, keys: Array<String>, values: Array<String>, callback: SendMessageCallback) = callback.onError(notReady, message, 0)
    override fun editUserMessage(recipientId: Long, messageId: Long, content: String, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun deleteUserMessage(recipientId: Long, messageId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun getUserMessages(recipientId: Long, limit: Int, callback: GetMessagesCallback) = callback.onError(notReady, message, 0)
    override fun getLobbyMessages(lobbyId: Long, limit: Int, callback: GetMessagesCallback) = callback.onError(notReady, message, 0)

    override fun getChannel(channelId: Long): DiscordChannel? = null
    override fun getGuildChannels(guildId: Long, callback: GetGuildChannelsCallback) = callback.onError(notReady, message, 0)

    override fun setUserUpdatedCallback(callback: UserUpdatedCallback) {}
}
