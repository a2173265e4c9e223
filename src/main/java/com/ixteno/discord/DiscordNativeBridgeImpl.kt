/*
 * Implements DiscordNativeBridge by forwarding each call to the matching DiscordNative function,
 * so callers can depend on the interface instead of the native functions. Nearly all arguments and
 * results pass through unchanged. Only getRelationships and updateRichPresence reshape data: the
 * first copies the native array into a List, and the second turns null strings into empty ones.
 * Results arrive in one of two ways: as plain return values for lookups, status and flags, or
 * later through callback objects handed to the native side. The setXxxCallback methods register
 * listeners for events that originate in native code.
 */
package com.ixteno.discord

/**
 * Has no fields, so every bit of state lives behind DiscordNative and any two instances behave the
 * same.
 */
class DiscordNativeBridgeImpl : DiscordNativeBridge {
    /**
     * The native Boolean is returned as is; this method does not interpret it or throw on false.
     */
    override fun init(): Boolean = DiscordNative.nativeInit()

    override fun runCallbacks() {
        DiscordNative.nativeRunCallbacks()
    }

    override fun connect() {
        DiscordNative.nativeConnect()
    }

    override fun disconnect() {
        DiscordNative.nativeDisconnect()
    }

    override fun destroy() {
        DiscordNative.nativeDestroy()
    }

    /**
     * Status comes back as a raw Int with no conversion to an enum, so callers must map the code
     * themselves.
     */
    override fun getStatus(): Int = DiscordNative.nativeGetStatus()

    /**
     * A null from the native side is returned as null, not turned into an error or exception.
     */
    override fun createCodeVerifier(): CodeVerifierResult? = DiscordNative.nativeCreateCodeVerifier()

    override fun authorize(
        clientId: Long,
        scopes: String,
        challenge: String,
        callback: AuthCallback
    ) {
        // Nothing is returned here; the outcome is only delivered through the callback.
        DiscordNative.nativeAuthorize(clientId, scopes, challenge, callback)
    }

    override fun getToken(
        applicationId: Long,
        code: String,
        verifier: String,
        redirectUri: String,
        callback: TokenCallback
    ) {
        // The code, verifier and redirect URI are forwarded verbatim; this method does not check
        // that they are non-blank or belong together.
        DiscordNative.nativeGetToken(applicationId, code, verifier, redirectUri, callback)
    }

    override fun refreshToken(applicationId: Long, refreshToken: String, callback: TokenCallback) {
        DiscordNative.nativeRefreshToken(applicationId, refreshToken, callback)
    }

    override fun updateToken(tokenType: Int, token: String, callback: ResultCallback) {
        DiscordNative.nativeUpdateToken(tokenType, token, callback)
    }

    /**
     * Null from native is passed on unchanged, so callers must handle a missing current user.
     */
    override fun getCurrentUser(): DiscordUser? = DiscordNative.nativeGetCurrentUser()

    override fun getUser(userId: Long): DiscordUser? = DiscordNative.nativeGetUser(userId)

    /**
     * toList copies the native array into a new List, so callers get a List rather than the raw
     * array; an empty array gives an empty list.
     */
    override fun getRelationships(): List<DiscordRelationship> = DiscordNative.nativeGetRelationships().toList()

    override fun setStatusChangedCallback(callback: StatusCallback) {
        // This and every setter below pass the callback straight to its own native function; the
        // bridge keeps no reference to any callback itself.
        DiscordNative.nativeSetStatusChangedCallback(callback)
    }

    override fun setUserUpdatedCallback(callback: UserUpdatedCallback) {
        DiscordNative.nativeSetUserUpdatedCallback(callback)
    }

    override fun setRelationshipCreatedCallback(callback: RelationshipEventCallback) {
        DiscordNative.nativeSetRelationshipCreatedCallback(callback)
    }

    override fun setRelationshipDeletedCallback(callback: RelationshipEventCallback) {
        DiscordNative.nativeSetRelationshipDeletedCallback(callback)
    }

    override fun setLobbyCreatedCallback(callback: LobbyEventCallback) {
        DiscordNative.nativeSetLobbyCreatedCallback(callback)
    }

    override fun setLobbyUpdatedCallback(callback: LobbyEventCallback) {
        DiscordNative.nativeSetLobbyUpdatedCallback(callback)
    }

    override fun setLobbyDeletedCallback(callback: LobbyEventCallback) {
        DiscordNative.nativeSetLobbyDeletedCallback(callback)
    }

    override fun setLobbyMemberUpdatedCallback(callback: LobbyMemberEventCallback) {
        DiscordNative.nativeSetLobbyMemberUpdatedCallback(callback)
    }

    override fun setLobbyMemberAddedCallback(callback: LobbyMemberEventCallback) {
        DiscordNative.nativeSetLobbyMemberAddedCallback(callback)
    }

    override fun setLobbyMemberRemovedCallback(callback: LobbyMemberEventCallback) {
        DiscordNative.nativeSetLobbyMemberRemovedCallback(callback)
    }

    override fun setMessageCreatedCallback(callback: MessageEventCallback) {
        DiscordNative.nativeSetMessageCreatedCallback(callback)
    }

    override fun setMessageUpdatedCallback(callback: MessageEventCallback) {
        DiscordNative.nativeSetMessageUpdatedCallback(callback)
    }

    override fun setMessageDeletedCallback(callback: MessageDeletedEventCallback) {
        DiscordNative.nativeSetMessageDeletedCallback(callback)
    }

    /**
     * Null strings reach the native side as empty strings; both timestamps go through exactly as
     * given, with no range checks.
     */
    override fun updateRichPresence(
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
    ) {
        // Each nullable string is flattened with orEmpty, so for example a null largeText reaches
        // native code as "" while "Level 3" passes unchanged.
        DiscordNative.nativeUpdateRichPresence(
            name.orEmpty(),
            state.orEmpty(),
            details.orEmpty(),
            largeImage.orEmpty(),
            largeText.orEmpty(),
            smallImage.orEmpty(),
            smallText.orEmpty(),
            startTimestamp,
            endTimestamp,
            callback
        )
    }

    override fun clearRichPresence() {
        DiscordNative.nativeClearRichPresence()
    }

    /**
     * Unlike getRelationships, the native LongArray is returned directly with no copy.
     */
    override fun getLobbyIds(): LongArray = DiscordNative.nativeGetLobbyIds()

    override fun getLobby(lobbyId: Long): DiscordLobby? = DiscordNative.nativeGetLobby(lobbyId)

    override fun leaveLobby(lobbyId: Long, callback: ResultCallback) {
        DiscordNative.nativeLeaveLobby(lobbyId, callback)
    }

    override fun joinLinkedLobbyGuild(lobbyId: Long, callback: ResultCallback) {
        DiscordNative.nativeJoinLinkedLobbyGuild(lobbyId, callback)
    }

    override fun createOrJoinLobby(secret: String, callback: LobbyCallback) {
        DiscordNative.nativeCreateOrJoinLobby(secret, callback)
    }

    override fun createOrJoinLobbyWithMetadata(
        secret: String,
        lobbyKeys: Array<String>,
        lobbyValues: Array<String>,
        memberKeys: Array<String>,
        memberValues: Array<String>,
        callback: LobbyCallback
    ) {
        // Lobby metadata and member metadata each travel as a separate key array and value array,
        // forwarded unchanged without merging them into maps.
        DiscordNative.nativeCreateOrJoinLobbyWithMetadata(
            secret,
            lobbyKeys,
            lobbyValues,
            memberKeys,
            memberValues,
            callback
        )
    }

    override fun sendLobbyMessage(lobbyId: Long, content: String, callback: SendMessageCallback) {
        DiscordNative.nativeSendLobbyMessage(lobbyId, content, callback)
    }

    override fun sendLobbyMessageWithMetadata(
        lobbyId: Long,
        content: String,
        keys: Array<String>,
        values: Array<String>,
        callback: SendMessageCallback
    ) {
        // Keys and values go through as two arrays exactly as given, matching the user-message
        // variant below.
        DiscordNative.nativeSendLobbyMessageWithMetadata(
            lobbyId,
            content,
            keys,
            values,
            callback
        )
    }

    override fun sendUserMessage(recipientId: Long, content: String, callback: SendMessageCallback) {
        DiscordNative.nativeSendUserMessage(recipientId, content, callback)
    }

    override fun sendUserMessageWithMetadata(
        recipientId: Long,
        content: String,
        keys: Array<String>,
        values: Array<String>,
        callback: SendMessageCallback
    ) {
        DiscordNative.nativeSendUserMessageWithMetadata(
            recipientId,
            content,
            keys,
            values,
            callback
        )
    }

    override fun getMessage(messageId: Long): DiscordMessage? = DiscordNative.nativeGetMessage(messageId)

    override fun getUserMessages(
        recipientId: Long,
        limit: Int,
        callback: GetMessagesCallback
    ) {
        // The limit is forwarded without bounds checks; the messages arrive only through the
        // callback.
        DiscordNative.nativeGetUserMessages(recipientId, limit, callback)
    }

    override fun getLobbyMessages(lobbyId: Long, limit: Int, callback: GetMessagesCallback) {
        DiscordNative.nativeGetLobbyMessages(lobbyId, limit, callback)
    }

    override fun editUserMessage(
        recipientId: Long,
        messageId: Long,
        content: String,
        callback: ResultCallback
    ) {
        DiscordNative.nativeEditUserMessage(recipientId, messageId, content, callback)
    }

    override fun deleteUserMessage(
        recipientId: Long,
        messageId: Long,
        callback: ResultCallback
    ) {
        DiscordNative.nativeDeleteUserMessage(recipientId, messageId, callback)
    }

    /**
     * Returns a synchronous flag, while openMessageInDiscord below reports its outcome later
     * through a callback.
     */
    override fun canOpenMessageInDiscord(messageId: Long): Boolean =
        DiscordNative.nativeCanOpenMessageInDiscord(messageId)

    override fun openMessageInDiscord(messageId: Long, callback: ResultCallback) {
        DiscordNative.nativeOpenMessageInDiscord(messageId, callback)
    }

    override fun linkChannelToLobby(lobbyId: Long, channelId: Long, callback: ResultCallback) {
        DiscordNative.nativeLinkChannelToLobby(lobbyId, channelId, callback)
    }

    override fun unlinkChannelFromLobby(lobbyId: Long, callback: ResultCallback) {
        DiscordNative.nativeUnlinkChannelFromLobby(lobbyId, callback)
    }

    /**
     * A missing channel comes back as null from native, and that null is passed straight on.
     */
    override fun getChannel(channelId: Long): DiscordChannel? =
        DiscordNative.nativeGetChannel(channelId)

    override fun getGuildChannels(guildId: Long, callback: GetGuildChannelsCallback) {
        DiscordNative.nativeGetGuildChannels(guildId, callback)
    }
}
