/*
 * Binds Kotlin to native code through JNI: every member is an external function, and the first use
 * of the object loads the shared libraries behind them. Calls split into synchronous queries,
 * which return a value or a nullable model directly, and asynchronous operations, which return
 * Unit and report through the callback object they are given. The nativeSet...Callback functions
 * register listeners for events raised from native code. DiscordNativeBridge declares the same
 * operations, so an implementation can forward to these functions.
 */
package com.ixteno.discord

object DiscordNative {
    /**
     * Runs once, on first access to the object and before any external function can run; if a
     * library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the object fails
     * to initialize.
     */
    init {
        System.loadLibrary("discord_partner_sdk")
        System.loadLibrary("discord_bridge")
    }

    external fun nativeInit(): Boolean
    /**
     * Returns a non-null CodeVerifierResult, while the bridge's createCodeVerifier is nullable, so
     * callers of the interface must still handle null.
     */
    external fun nativeCreateCodeVerifier(): CodeVerifierResult
    external fun nativeRunCallbacks()
    external fun nativeDestroy()

    external fun nativeConnect()
    external fun nativeDisconnect()
    external fun nativeGetStatus(): Int
    external fun nativeSetStatusChangedCallback(callback: StatusCallback)

    external fun nativeGetCurrentUser(): DiscordUser?

    external fun nativeUpdateToken(tokenType: Int, token: String, callback: ResultCallback)
    external fun nativeAuthorize(
        clientId: Long,
        scopes: String,
        challenge: String,
        callback: AuthCallback
    )
    external fun nativeGetToken(
        applicationId: Long,
        code: String,
        verifier: String,
        redirectUri: String,
        callback: TokenCallback
    )
    external fun nativeRefreshToken(
        applicationId: Long,
        refreshToken: String,
        callback: TokenCallback
    )

    external fun nativeSetRelationshipCreatedCallback(callback: RelationshipEventCallback)
    external fun nativeSetRelationshipDeletedCallback(callback: RelationshipEventCallback)
    /**
     * Returns an Array here, while DiscordNativeBridge.getRelationships exposes a List, so an
     * implementation converts between them.
     */
    external fun nativeGetRelationships(): Array<DiscordRelationship>
    external fun nativeGetUser(userId: Long): DiscordUser?

    external fun nativeUpdateRichPresence(
        name: String,
        state: String,
        details: String,
        largeImage: String,
        largeText: String,
        smallImage: String,
        smallText: String,
        startTimestamp: Long,
        endTimestamp: Long,
        callback: ResultCallback
    )
    /**
     * nativeUpdateRichPresence above takes every text field as a non-null String, while the bridge
     * version accepts String?, so a forwarding implementation has to replace each null before
     * calling it.
     */
    external fun nativeClearRichPresence()

    external fun nativeSetLobbyCreatedCallback(callback: LobbyEventCallback)
    external fun nativeSetLobbyUpdatedCallback(callback: LobbyEventCallback)
    external fun nativeSetLobbyDeletedCallback(callback: LobbyEventCallback)
    external fun nativeCreateOrJoinLobby(secret: String, callback: LobbyCallback)
    /**
     * Lobby and member metadata are each passed as separate key and value String arrays rather
     * than as a Map.
     */
    external fun nativeCreateOrJoinLobbyWithMetadata(
        secret: String,
        lobbyKeys: Array<String>,
        lobbyValues: Array<String>,
        memberKeys: Array<String>,
        memberValues: Array<String>,
        callback: LobbyCallback
    )
    external fun nativeLeaveLobby(lobbyId: Long, callback: ResultCallback)
    external fun nativeGetLobbyIds(): LongArray
    external fun nativeGetLobby(lobbyId: Long): DiscordLobby?
    external fun nativeLinkChannelToLobby(lobbyId: Long, channelId: Long, callback: ResultCallback)
    external fun nativeUnlinkChannelFromLobby(lobbyId: Long, callback: ResultCallback)
    external fun nativeJoinLinkedLobbyGuild(lobbyId: Long, callback: ResultCallback)

    external fun nativeSetLobbyMemberAddedCallback(callback: LobbyMemberEventCallback)
    external fun nativeSetLobbyMemberRemovedCallback(callback: LobbyMemberEventCallback)
    external fun nativeSetLobbyMemberUpdatedCallback(callback: LobbyMemberEventCallback)

    external fun nativeSendLobbyMessage(lobbyId: Long, content: String, callback: SendMessageCallback)
    external fun nativeSendLobbyMessageWithMetadata(
        lobbyId: Long,
        content: String,
        keys: Array<String>,
        values: Array<String>,
        callback: SendMessageCallback
    )

    external fun nativeSetMessageCreatedCallback(callback: MessageEventCallback)
    external fun nativeSetMessageUpdatedCallback(callback: MessageEventCallback)
    external fun nativeSetMessageDeletedCallback(callback: MessageDeletedEventCallback)
    external fun nativeSendUserMessage(recipientId: Long, content: String, callback: SendMessageCallback)
    /**
     * Synchronous Boolean check, whereas nativeOpenMessageInDiscord reports its outcome later
     * through a ResultCallback.
     */
    external fun nativeCanOpenMessageInDiscord(messageId: Long): Boolean
    external fun nativeGetMessage(messageId: Long): DiscordMessage?
    external fun nativeOpenMessageInDiscord(messageId: Long, callback: ResultCallback)

    external fun nativeSendUserMessageWithMetadata(
        recipientId: Long,
        content: String,
        keys: Array<String>, values: Array<String>,
        callback: SendMessageCallback
    )
    external fun nativeEditUserMessage(recipientId: Long, messageId: Long, content: String, callback: ResultCallback)
    external fun nativeDeleteUserMessage(recipientId: Long, messageId: Long, callback: ResultCallback)
    /**
     * The messages arrive through GetMessagesCallback rather than as a return value.
     */
    external fun nativeGetUserMessages(
        recipientId: Long, limit: Int, callback: GetMessagesCallback
    )
    external fun nativeGetLobbyMessages(lobbyId: Long, limit: Int, callback: GetMessagesCallback)

    /**
     * Looks up one channel synchronously and may return null; nativeGetGuildChannels below is the
     * asynchronous lookup for a whole guild.
     */
    external fun nativeGetChannel(channelId: Long): DiscordChannel?
    external fun nativeGetGuildChannels(guildId: Long, callback: GetGuildChannelsCallback)

    external fun nativeSetUserUpdatedCallback(callback: UserUpdatedCallback)
}
