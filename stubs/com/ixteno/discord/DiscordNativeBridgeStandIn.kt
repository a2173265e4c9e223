// Stand-in for the native Discord Social SDK bridge (libdiscord_partner_sdk + libdiscord_bridge,
// reached through DiscordNative), which is not available here. Discord's network is
// LocalDiscordNetwork: sign-in (PKCE) is approved for the account the device's Discord is signed in
// as, a token it knows connects as its account (the user, friends and direct messages it holds)
// and reports Ready; without one the client is not connected and signed out. The rich presence set
// while connected is kept on the account, as Discord shows it. A direct message sent is kept on the
// network on the accounts of both sides and raised as created (through runCallbacks, as the SDK
// raises its events) on the connected clients of both; a message the network adds for an account
// arrives the same way. Lobbies fail with ClientNotReady. It makes up no data.
package com.ixteno.discord

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

/**
 * The accounts of the local Discord network, by access token; the device's Discord is signed in as
 * the one added last. It knows none until one is added.
 */
object LocalDiscordNetwork {
    class Account(val user: DiscordUser, val relationships: List<DiscordRelationship>, messages: List<DiscordMessage>) {
        /** The direct messages the account holds, those sent and received since added to them. */
        val messages: MutableList<DiscordMessage> = CopyOnWriteArrayList(messages)

        /** The rich presence the account shows (null when none is set). */
        @Volatile var presence: RichPresenceActivity? = null
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val clients = CopyOnWriteArraySet<DiscordNativeBridgeStandIn>()
    private val lastMessageId = AtomicLong()

    @Volatile internal var deviceAccountToken: String? = null

    fun addAccount(accessToken: String, account: Account) {
        accounts[accessToken] = account
        deviceAccountToken = accessToken
    }

    internal fun account(accessToken: String): Account? = accounts[accessToken]

    /**
     * Delivers a direct message: kept on the accounts of its author and recipient, and raised as
     * created on every connected client of either.
     */
    fun addMessage(message: DiscordMessage) {
        accounts.values.distinct().filter { it.user.id == message.authorId || it.user.id == message.recipientId }.forEach { it.messages += message }
        clients.forEach { it.onMessageCreated(message) }
    }

    /** A new message id, past every id the network holds. */
    internal fun newMessageId(): Long =
        lastMessageId.updateAndGet { last -> maxOf(last, accounts.values.flatMap { it.messages }.maxOfOrNull { it.id } ?: 0) + 1 }

    internal fun connected(client: DiscordNativeBridgeStandIn) { clients += client }
    internal fun disconnected(client: DiscordNativeBridgeStandIn) { clients -= client }
}

class DiscordNativeBridgeStandIn : DiscordNativeBridge {
    private var statusCallback: StatusCallback? = null
    private var messageCreatedCallback: MessageEventCallback? = null
    // The ids of messages created for the account, raised on the next runCallbacks.
    private val createdMessages = ConcurrentLinkedQueue<Long>()
    private var tokenAccount: LocalDiscordNetwork.Account? = null
    @Volatile private var account: LocalDiscordNetwork.Account? = null
    // Authorization codes handed out, with the token and PKCE challenge they were approved for.
    private val codes = ConcurrentHashMap<String, Pair<String, String>>()

    private val notReady = DiscordErrorType.ClientNotReady.nativeValue
    private val message = "Discord is not connected"

    override fun init(): Boolean = true
    override fun createCodeVerifier(): CodeVerifierResult {
        val verifier = base64Url(ByteArray(32).also { SecureRandom().nextBytes(it) })
        return CodeVerifierResult(challengeOf(verifier), verifier)
    }

    private fun challengeOf(verifier: String) = base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    override fun runCallbacks() {
        while (true) {
            val id = createdMessages.poll() ?: return
            messageCreatedCallback?.onEvent(id)
        }
    }
    override fun destroy() {
        LocalDiscordNetwork.disconnected(this)
        statusCallback = null
    }

    internal fun onMessageCreated(message: DiscordMessage) {
        val me = account?.user?.id ?: return
        if (message.authorId == me || message.recipientId == me) createdMessages += message.id
    }

    override fun connect() {
        account = tokenAccount
        if (account != null) {
            LocalDiscordNetwork.connected(this)
            statusCallback?.onStatusChanged(DiscordConnectionStatus.Ready.nativeValue, 0, 0)
            return
        }
        statusCallback?.onStatusChanged(
            DiscordConnectionStatus.Disconnected.nativeValue,
            DiscordConnectionError.ConnectionFailed.nativeValue,
            0
        )
    }
    override fun disconnect() {
        LocalDiscordNetwork.disconnected(this)
        account = null
        statusCallback?.onStatusChanged(DiscordConnectionStatus.Disconnected.nativeValue, 0, 0)
    }
    override fun getStatus(): Int = (if (account != null) DiscordConnectionStatus.Ready else DiscordConnectionStatus.Disconnected).nativeValue
    override fun setStatusChangedCallback(callback: StatusCallback) { statusCallback = callback }

    override fun getCurrentUser(): DiscordUser? = account?.user

    override fun updateToken(tokenType: Int, token: String, callback: ResultCallback) {
        tokenAccount = LocalDiscordNetwork.account(token)
        if (tokenAccount != null) callback.onSuccess() else callback.onError(DiscordErrorType.AuthorizationFailed.nativeValue, "Unknown token", 0)
    }
    override fun authorize(clientId: Long, scopes: String, challenge: String, callback: AuthCallback) {
        // The user approves on the device's Discord, signed in as the network's device account.
        val token = LocalDiscordNetwork.deviceAccountToken ?: return callback.onError(notReady, message, 0)
        val code = UUID.randomUUID().toString()
        codes[code] = token to challenge
        callback.onSuccess(code, "discord-local://authorize")
    }
    override fun getToken(applicationId: Long, code: String, verifier: String, redirectUri: String, callback: TokenCallback) {
        val (token, challenge) = codes.remove(code) ?: return callback.onError(DiscordErrorType.AuthorizationFailed.nativeValue, "Unknown code", 0)
        if (challengeOf(verifier) != challenge) return callback.onError(DiscordErrorType.AuthorizationFailed.nativeValue, "Verifier mismatch", 0)
        callback.onSuccess(token, "", 1, 604800, "openid sdk.social_layer sdk.social_layer_presence")
    }
    override fun refreshToken(applicationId: Long, refreshToken: String, callback: TokenCallback) = callback.onError(notReady, message, 0)

    override fun setRelationshipCreatedCallback(callback: RelationshipEventCallback) {}
    override fun setRelationshipDeletedCallback(callback: RelationshipEventCallback) {}
    override fun getRelationships(): List<DiscordRelationship> = account?.relationships.orEmpty()
    override fun getUser(userId: Long): DiscordUser? = account?.relationships?.firstOrNull { it.userId == userId }?.user

    override fun updateRichPresence(
        name: String?, state: String?, details: String?, largeImage: String?, largeText: String?,
        smallImage: String?, smallText: String?, startTimestamp: Long, endTimestamp: Long, callback: ResultCallback
    ) {
        val account = account ?: return callback.onError(notReady, message, 0)
        account.presence = RichPresenceActivity(name, state, details, largeImage, largeText, smallImage, smallText, startTimestamp, endTimestamp)
        callback.onSuccess()
    }
    override fun clearRichPresence() { account?.presence = null }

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

    override fun setMessageCreatedCallback(callback: MessageEventCallback) { messageCreatedCallback = callback }
    override fun setMessageUpdatedCallback(callback: MessageEventCallback) {}
    override fun setMessageDeletedCallback(callback: MessageDeletedEventCallback) {}
    override fun sendUserMessage(recipientId: Long, content: String, callback: SendMessageCallback) =
        sendUserMessageWithMetadata(recipientId, content, emptyArray(), emptyArray(), callback)
    override fun canOpenMessageInDiscord(messageId: Long): Boolean = false
    override fun getMessage(messageId: Long): DiscordMessage? = account?.messages?.firstOrNull { it.id == messageId }
    override fun openMessageInDiscord(messageId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)

    override fun sendUserMessageWithMetadata(recipientId: Long, content: String, keys: Array<String>, values: Array<String>, callback: SendMessageCallback) {
        val account = account ?: return callback.onError(notReady, message, 0)
        val sent = DiscordMessage(
            LocalDiscordNetwork.newMessageId(), account.user.id, 0, content, content, System.currentTimeMillis(), 0, true,
            keys.zip(values).toMap(), account.user, getUser(recipientId), recipientId
        )
        LocalDiscordNetwork.addMessage(sent)
        callback.onSuccess(sent.id)
    }
    override fun editUserMessage(recipientId: Long, messageId: Long, content: String, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun deleteUserMessage(recipientId: Long, messageId: Long, callback: ResultCallback) = callback.onError(notReady, message, 0)
    override fun getUserMessages(recipientId: Long, limit: Int, callback: GetMessagesCallback) {
        val account = account ?: return callback.onError(notReady, message, 0)
        // The direct messages between the signed-in user and the recipient, the newest [limit].
        val me = account.user.id
        callback.onSuccess(account.messages.filter { it.authorId == recipientId && it.recipientId == me || it.authorId == me && it.recipientId == recipientId }.takeLast(limit).toTypedArray())
    }
    override fun getLobbyMessages(lobbyId: Long, limit: Int, callback: GetMessagesCallback) = callback.onError(notReady, message, 0)

    override fun getChannel(channelId: Long): DiscordChannel? = null
    override fun getGuildChannels(guildId: Long, callback: GetGuildChannelsCallback) = callback.onError(notReady, message, 0)

    override fun setUserUpdatedCallback(callback: UserUpdatedCallback) {}
}
