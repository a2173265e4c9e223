/*
 * Declares the operations of the native layer as an interface, using the same names as
 * DiscordNative without the native prefix, so an implementation may forward each call to the
 * matching external function. It differs from DiscordNative in types: createCodeVerifier may
 * return null, getRelationships returns a List instead of an Array, and updateRichPresence accepts
 * null strings. As with DiscordNative, asynchronous methods return Unit and answer through their
 * callback argument, and the set...Callback methods register event listeners.
 */
package com.ixteno.discord

interface DiscordNativeBridge {
    fun init(): Boolean
    /**
     * Nullable, unlike nativeCreateCodeVerifier, so an implementation may report failure as null.
     */
    fun createCodeVerifier(): CodeVerifierResult?
    fun runCallbacks()
    fun destroy()

    fun connect()
    fun disconnect()
    fun getStatus(): Int
    fun setStatusChangedCallback(callback: StatusCallback)

    fun getCurrentUser(): DiscordUser?

    fun updateToken(tokenType: Int, token: String, callback: ResultCallback)
    fun authorize(clientId: Long, scopes: String, challenge: String, callback: AuthCallback)
    fun getToken(
        applicationId: Long,
        code: String,
        verifier: String,
        redirectUri: String,
        callback: TokenCallback
    )
    fun refreshToken(applicationId: Long, refreshToken: String, callback: TokenCallback)

    fun setRelationshipCreatedCallback(callback: RelationshipEventCallback)
    fun setRelationshipDeletedCallback(callback: RelationshipEventCallback)
    /**
     * Returns a List, unlike the Array from nativeGetRelationships.
     */
    fun getRelationships(): List<DiscordRelationship>
    fun getUser(userId: Long): DiscordUser?

    fun updateRichPresence(
        name: String?,
        state: String?,
        details: String?,
        largeImage: String?,
        largeText: String?,
        smallImage: String?,
        smallText: String?,
        startTimestamp: Long,
        endTimestamp: Long,
        callback: ResultCallback
    )
    /**
     * Takes no callback and returns Unit, unlike updateRichPresence above, which accepts null for
     * any of its text fields and reports through a ResultCallback.
     */
    fun clearRichPresence()

    fun setLobbyCreatedCallback(callback: LobbyEventCallback)
    fun setLobbyUpdatedCallback(callback: LobbyEventCallback)
    fun setLobbyDeletedCallback(callback: LobbyEventCallback)
    fun createOrJoinLobby(secret: String, callback: LobbyCallback)
    /**
     * Lobby and member metadata come as separate key and value arrays, mirroring
     * nativeCreateOrJoinLobbyWithMetadata.
     */
    fun createOrJoinLobbyWithMetadata(
        secret: String,
        lobbyKeys: Array<String>,
        lobbyValues: Array<String>,
        memberKeys: Array<String>,
        memberValues: Array<String>,
        callback: LobbyCallback
    )
    fun leaveLobby(lobbyId: Long, callback: ResultCallback)
    /**
     * Returns lobby ids directly, and each id can then be passed to getLobby, which returns a
     * nullable DiscordLobby.
     */
    fun getLobbyIds(): LongArray
    fun getLobby(lobbyId: Long): DiscordLobby?
    fun linkChannelToLobby(lobbyId: Long, channelId: Long, callback: ResultCallback)
    fun unlinkChannelFromLobby(lobbyId: Long, callback: ResultCallback)
    fun joinLinkedLobbyGuild(lobbyId: Long, callback: ResultCallback)

    fun setLobbyMemberAddedCallback(callback: LobbyMemberEventCallback)
    fun setLobbyMemberRemovedCallback(callback: LobbyMemberEventCallback)
    fun setLobbyMemberUpdatedCallback(callback: LobbyMemberEventCallback)

    fun sendLobbyMessage(lobbyId: Long, content: String, callback: SendMessageCallback)
    fun sendLobbyMessageWithMetadata(lobbyId: Long, content: String, keys: Array<String>, values: Array<String>, callback: SendMessageCallback)

    fun setMessageCreatedCallback(callback: MessageEventCallback)
    fun setMessageUpdatedCallback(callback: MessageEventCallback)
    fun setMessageDeletedCallback(callback: MessageDeletedEventCallback)
    fun sendUserMessage(recipientId: Long, content: String, callback: SendMessageCallback)
    /**
     * Synchronous Boolean check, whereas openMessageInDiscord reports its outcome through a
     * ResultCallback instead.
     */
    fun canOpenMessageInDiscord(messageId: Long): Boolean
    fun getMessage(messageId: Long): DiscordMessage?
    fun openMessageInDiscord(messageId: Long, callback: ResultCallback)

    fun sendUserMessageWithMetadata(
        recipientId: Long,
        content: String,
        keys: Array<String>,
        values: Array<String>,
        callback: SendMessageCallback
    )
    fun editUserMessage(recipientId: Long, messageId: Long, content: String, callback: ResultCallback)
    fun deleteUserMessage(recipientId: Long, messageId: Long, callback: ResultCallback)
    /**
     * The results arrive through GetMessagesCallback rather than as a return value.
     */
    fun getUserMessages(recipientId: Long, limit: Int, callback: GetMessagesCallback)
    fun getLobbyMessages(lobbyId: Long, limit: Int, callback: GetMessagesCallback)

    fun getChannel(channelId: Long): DiscordChannel?
    fun getGuildChannels(guildId: Long, callback: GetGuildChannelsCallback)

    /**
     * Registers a UserUpdatedCallback, following the same set...Callback pattern as the lobby and
     * message events.
     */
    fun setUserUpdatedCallback(callback: UserUpdatedCallback)
}
