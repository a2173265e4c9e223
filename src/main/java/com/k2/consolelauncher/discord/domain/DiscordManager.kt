/*
 * Wraps a DiscordClient to handle OAuth sign-in, session restore from a persisted token, rich
 * presence, and membership in one lobby chat at a time through server functions called via
 * superClient. The client must be initialized, given a token and then connected, in that order, in
 * both signIn and restoreSession. The current lobby lives in _joinedLobbyId, while the persisted
 * lastChatTarget of the form "lobby:<id>" drives rejoining when the status becomes Ready and on
 * onAppResume. Construction starts three coroutines in scope: session restore, lobby rejoin, and a
 * filter that passes lobby messages to _messageEvents and the notification overlay.
 */
package com.k2.consolelauncher.discord.domain

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.DiscordLoginInfo
import com.k2.consolelauncher.discord.presence.DiscordPresenceSource
import com.ixteno.discord.DiscordClient
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordError
import com.ixteno.discord.DiscordErrorType
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordNative
import com.ixteno.discord.DiscordNativeBridgeImpl
import com.ixteno.discord.DiscordNativeBridgeStandIn
import com.ixteno.discord.DiscordResult
import com.ixteno.discord.DiscordUser
import com.ixteno.discord.RichPresenceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Manager for the Discord Social SDK client.
 * Owns the DiscordClient lifecycle and provides presence + lobby chat capabilities.
 */
class DiscordManager(
    private val accountsSettingsManager: AccountsSettingsManager,
    private val settingsRepository: SettingsRepository,
    private val superClient: SuperClient,
    buildInfo: AppBuildInfo,
    private val scope: CoroutineScope,
) : DiscordPresenceSource {

    // Without the native Discord libraries (UnsatisfiedLinkError on load) the stand-in bridge is
    // used, which reports the client as not connected.
    val client: DiscordClient = DiscordClient(
        buildInfo.getBuildTimestamp(),
        try { DiscordNative.hashCode(); DiscordNativeBridgeImpl() } catch (e: LinkageError) { DiscordNativeBridgeStandIn() },
        scope,
    )
    /**
     * Unknown fields in function responses are ignored, and a missing member_count falls back to
     * the default of 0 declared on LobbyEntry.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * This is the client's own StateFlow, so the rejoin coroutine in init and presence consumers
     * observe the same status.
     */
    override val connectionStatus: StateFlow<DiscordConnectionStatus> = client.connectionStatus

    // Public flows from DiscordClient
    val relationshipChanged = client.relationshipChanged
    /**
     * These flows carry only 64-bit IDs, so subscribers look up the full object from client, as
     * the message observer does with getMessage.
     */
    val userUpdated: SharedFlow<Long> = client.userUpdated
    val messageCreated: SharedFlow<Long> = client.messageCreated
    val messageUpdated: SharedFlow<Long> = client.messageUpdated
    val messageDeleted = client.messageDeleted
    val lobbyMemberAdded = client.lobbyMemberAdded
    val lobbyMemberRemoved = client.lobbyMemberRemoved

    /** Messages received in the user's currently joined lobby. */
    private val _messageEvents = MutableSharedFlow<DiscordMessage>(
        extraBufferCapacity = 16,
    )

    /** When true, the lobby message observer does not show notifications. */
    @Volatile
    var lobbyNotificationsMuted = false

    /** The lobby's 64-bit ID we joined, or null if not in a lobby. */
    private val _joinedLobbyId = MutableStateFlow<Long?>(null)

    /**
     * The three coroutines run concurrently in scope, and nothing orders them relative to each
     * other or to a later signIn call.
     */
    init {
        // Restore Discord session on app startup if we have a persisted token
        scope.launch {
            // Returns at once when no access token is stored, leaving the client unconnected until
            // signIn.
            restoreSession()
        }

        // Rejoin persisted lobby when Discord connection becomes Ready.
        scope.launch {
            // The block runs for each new status value, but only while no lobby is joined. For
            // example, lastChatTarget "lobby:123" calls joinLobby(123), while "lobby:abc" fails
            // toLongOrNull and skips this emission.
            connectionStatus.collect { status ->
                if (status == DiscordConnectionStatus.Ready && _joinedLobbyId.value == null) {
                    // Only the current settings snapshot is read, so a later change to
                    // lastChatTarget alone does not cause a rejoin until the next status emission.
                    val settings = settingsRepository.accountsFlow.value
                    val lastTarget = settings.lastChatTarget
                    if (lastTarget != null && lastTarget.startsWith("lobby:")) {
                        val lobbyId = lastTarget.removePrefix("lobby:").toLongOrNull() ?: return@collect
                        // joinLobby suspends here, so the next status value is not handled until
                        // the proxy calls finish.
                        joinLobby(lobbyId)
                        ClLog.debug(LogCategory.Online, "DiscordManager", "init: Rejoined persisted lobby $lobbyId after connection ready")
                    }
                }
            }
        }

        // Forward lobby messages to the notification overlay (backed by MutableSharedFlow)
        scope.launch {
            // Each created message ID is handled only while a lobby is joined.
            messageCreated.collect { messageId ->
                val lobbyId = _joinedLobbyId.value ?: return@collect
                // When lobbyNotificationsMuted is true, the message is not forwarded to the event
                // flow either, because this check comes before tryEmit.
                if (lobbyNotificationsMuted) return@collect
                val message = client.getMessage(messageId) ?: return@collect
                // Only messages whose recipientId is 0 pass this check, and all others are
                // skipped.
                if (message.recipientId != 0L) return@collect
                val currentUser = client.getCurrentUser()
                // Messages written by the signed-in user are dropped. When getCurrentUser returns
                // null, no author filter is applied.
                if (currentUser != null && message.authorId == currentUser.id) return@collect
                // tryEmit never suspends. With no subscribers the message is simply dropped, and
                // when the 16 extra buffer slots are full the call returns false and the message
                // is lost, because the result is ignored.
                _messageEvents.tryEmit(message)

                // Show in-game notification overlay for all lobby messages
                val lobby = client.getLobby(lobbyId)
                // Fallback example: a lobby with no linked channel, an author whose displayName is
                // X and content "hi" produce the text "#Lobby\nX\nhi".
                val lobbyName = lobby?.linkedChannel?.name ?: "Lobby"
                val displayName = message.author?.displayName ?: "Someone"
                NotificationManager.show(
                    icon = NotificationIcon.Game,
                    message = "#$lobbyName\n$displayName\n${message.content}",
                    duration = NotificationDuration.Normal
                )
            }
        }
    }

    /**
     * The stored token and tokenType are reused as saved, following the same initialize,
     * updateToken, connect order as the end of signIn.
     */
    private suspend fun restoreSession() {
        val settings = accountsSettingsManager.settingsGateway.settings.value
        val discordInfo = settings.discordLoginInfo
        val token = discordInfo.accessToken ?: return

        ClLog.debug(LogCategory.Online, "DiscordManager", "restoreSession: Found persisted token, reconnecting")
        Firebase.crashlytics.log("Discord restoreSession: Reconnecting with persisted token")

        try {
            // Throwable is caught so that errors raised while loading the native library end the
            // restore instead of failing the coroutine.
            client.initialize()
        } catch (e: Throwable) {
            ClLog.error(LogCategory.Online, "DiscordManager", "restoreSession: Failed to initialize Discord native library", e)
            Firebase.crashlytics.recordException(Exception("Discord restoreSession: Native library init failed", e))
            return
        }

        val updateResult = client.updateToken(token, discordInfo.tokenType)
        if (updateResult is DiscordResult.Failure) {
            ClLog.error(LogCategory.Online, "DiscordManager", "restoreSession: Token update failed - ${updateResult.error.message}")
            Firebase.crashlytics.recordException(Exception("Discord restoreSession: Token update failed - type=${updateResult.error.type}, code=${updateResult.error.errorCode}, msg=${updateResult.error.message}"))
            return
        }

        // connect only starts the connection. Progress arrives later through connectionStatus,
        // which in turn triggers the lobby rejoin in init.
        client.connect()
        ClLog.debug(LogCategory.Online, "DiscordManager", "restoreSession: Reconnecting with persisted token")
    }

    /**
     * Delegates directly to the client, and the client's result is returned unchanged.
     */
    override suspend fun updatePresence(activity: RichPresenceActivity): DiscordResult<Unit> {
        return client.updateRichPresence(activity)
    }

    override fun clearRichPresence() {
        ClLog.debug(LogCategory.Online, "DiscordManager", "clearRichPresence: Clearing activity")
        client.clearRichPresence()
    }

    /** Fetches the list of available lobbies via the discord-lobby/list function. */
    suspend fun getAvailableLobbies(): List<AvailableLobby> {
        // Any failure, whether from the network call or from decoding, yields an empty list, so
        // callers cannot tell an error apart from having no lobbies.
        return try {
            val body = superClient.invokeFunction("discord-lobby/list", emptyMap())
            val parsed = json.decodeFromString<LobbyListResponse>(body)
            // Lobby IDs arrive as JSON strings. "123" becomes 123, while an entry such as "x" is
            // dropped instead of failing the whole list.
            parsed.lobbies.mapNotNull { entry ->
                val id = entry.id.toLongOrNull() ?: return@mapNotNull null
                AvailableLobby(
                    id = id,
                    name = entry.name,
                    memberCount = entry.member_count,
                )
            }
        } catch (e: Exception) {
            ClLog.error(LogCategory.Online, "DiscordManager", "getAvailableLobbies: Failed - ${e.message}")
            emptyList()
        }
    }

    /**
     * Joins a lobby by its 64-bit ID via the discord-lobby/join function,
     * leaving any previously joined lobby first.
     */
    suspend fun joinLobby(lobbyId: Long): Boolean {
        // Without a signed-in user this returns false and leaves all state unchanged.
        val userId = client.getCurrentUser()?.id ?: return false

        val previousLobbyId = _joinedLobbyId.value
        // Joining the lobby already held is a no-op that returns true.
        if (previousLobbyId == lobbyId) return true

        // Leave previous lobby if any
        if (previousLobbyId != null) {
            // A failed leave is only logged, so the join below goes ahead regardless.
            leaveLobbyViaProxy(previousLobbyId, userId)
        }

        val joined = joinLobbyViaProxy(lobbyId, userId)
        if (!joined) {
            ClLog.error(LogCategory.Online, "DiscordManager", "joinLobby: Failed to join lobby $lobbyId")
            return false
        }

        // State is updated only after the proxy call succeeds. joinLobby itself never writes
        // lastChatTarget.
        _joinedLobbyId.value = lobbyId
        ClLog.debug(LogCategory.Online, "DiscordManager", "joinLobby: Joined lobby $lobbyId")
        return true
    }

    /**
     * The response body is ignored, so any call that does not throw counts as a successful join.
     */
    private suspend fun joinLobbyViaProxy(lobbyId: Long, userId: Long): Boolean {
        try {
            superClient.invokeFunction(
                "discord-lobby/join",
                mapOf(
                    "user_id" to userId.toString(),
                    "lobby_id" to lobbyId.toString(),
                ),
            )
        } catch (e: Exception) {
            ClLog.error(LogCategory.Online, "DiscordManager", "joinLobbyViaProxy: Failed - ${e.message}")
            return false
        }
        ClLog.debug(LogCategory.Online, "DiscordManager", "joinLobbyViaProxy: Added a user to lobby $lobbyId")
        return true
    }

    /** Leaves the currently joined lobby. */
    fun leaveCurrentLobby() {
        // Both a joined lobby and a signed-in user are required, otherwise nothing changes.
        val lobbyId = _joinedLobbyId.value ?: return
        val userId = client.getCurrentUser()?.id ?: return
        // Local state is cleared at once, before the network leave, so the message observer stops
        // forwarding right away and the mute flag starts fresh for the next lobby.
        _joinedLobbyId.value = null
        lobbyNotificationsMuted = false
        // Clearing lastChatTarget stops both the Ready-time rejoin and onAppResume from returning
        // to this lobby, which is how this method differs from onAppPause.
        settingsRepository.updateAccounts { it.copy(lastChatTarget = null) }
        // The server-side leave runs without being awaited, and its failure is only logged.
        scope.launch {
            leaveLobbyViaProxy(lobbyId, userId)
        }
        ClLog.debug(LogCategory.Online, "DiscordManager", "leaveCurrentLobby: Left lobby $lobbyId")
    }

    /**
     * Errors are swallowed so that joinLobby can move on to the new lobby even when leaving the
     * old one fails.
     */
    private suspend fun leaveLobbyViaProxy(lobbyId: Long, userId: Long) {
        try {
            superClient.invokeFunction(
                "discord-lobby/leave",
                mapOf("user_id" to userId.toString(), "lobby_id" to lobbyId.toString()),
            )
            ClLog.debug(LogCategory.Online, "DiscordManager", "leaveLobbyViaProxy: Removed a user from lobby $lobbyId")
        } catch (e: Exception) {
            ClLog.error(LogCategory.Online, "DiscordManager", "leaveLobbyViaProxy: Failed - ${e.message}")
        }
    }

    /**
     * Removes the user from the lobby when the app is backgrounded.
     * The persisted chat target is kept so the lobby can be rejoined via [onAppResume].
     */
    fun onAppPause() {
        // Uses the same guards and local reset as leaveCurrentLobby.
        val lobbyId = _joinedLobbyId.value ?: return
        val userId = client.getCurrentUser()?.id ?: return
        _joinedLobbyId.value = null
        lobbyNotificationsMuted = false
        // lastChatTarget is left untouched here, which lets onAppResume find the lobby again.
        scope.launch { leaveLobbyViaProxy(lobbyId, userId) }
        ClLog.debug(LogCategory.Online, "DiscordManager", "onAppPause: Left lobby $lobbyId (will restore on resume)")
    }

    /**
     * Re-adds the user to the lobby when the app returns to foreground,
     * if they were in a lobby before pausing.
     */
    fun onAppResume() {
        // Parses the persisted target. For example, "lobby:42" yields 42, while a missing target,
        // another prefix or a non-numeric ID returns early.
        val settings = settingsRepository.accountsFlow.value
        val lastTarget = settings.lastChatTarget ?: return
        if (!lastTarget.startsWith("lobby:")) return
        val lobbyId = lastTarget.removePrefix("lobby:").toLongOrNull() ?: return
        // Skips launching when the lobby is already joined. joinLobby repeats this check itself.
        if (_joinedLobbyId.value != lobbyId) {
            scope.launch {
                joinLobby(lobbyId)
                ClLog.debug(LogCategory.Online, "DiscordManager", "onAppResume: Rejoined lobby $lobbyId")
            }
        }
    }

    /**
     * Decodes a response shaped like {"lobbies":[{"id":"…","name":"…","member_count":n}]}. The
     * snake_case property name matches the JSON key directly.
     */
    @Serializable
    private data class LobbyListResponse(val lobbies: List<LobbyEntry>)

    @Serializable
    private data class LobbyEntry(
        val id: String,
        val name: String,
        val member_count: Int = 0,
    )

    /** Runs the Discord OAuth sign-in flow and connects the client. */
    suspend fun signIn(onAuthStarted: () -> Unit): DiscordResult<Unit> {
        /**
         * Runs destroy, initialize, code verifier, authorize, token exchange, persist, updateToken
         * and connect in that order, and returns the first failure met.
         */
        ClLog.debug(LogCategory.Online, "DiscordManager", "signIn: Starting Discord OAuth flow")
        Firebase.crashlytics.log("Discord signIn: Starting OAuth flow")

        // Destroy and re-initialize the client so createCodeVerifier/authorize/exchangeToken
        // all work against a live native instance.
        client.destroy()
        /**
         * The client is destroyed and recreated so that the OAuth calls below run against a
         * freshly initialized native instance.
         */
        try {
            client.initialize()
        } catch (e: Throwable) {
            ClLog.error(LogCategory.Online, "DiscordManager", "signIn: Failed to initialize Discord native library", e)
            Firebase.crashlytics.recordException(Exception("Discord signIn: Native library init failed", e))
            return DiscordResult.Failure(
                DiscordError(
                    type = DiscordErrorType.ClientNotReady,
                    message = "Failed to initialize Discord: ${e.message}",
                    errorCode = 0,
                ),
            )
        }

        /**
         * A null verifier is reported as a ClientNotReady failure.
         */
        val verifier = client.createCodeVerifier() ?: return DiscordResult.Failure(
            DiscordError(type = DiscordErrorType.ClientNotReady, message = "Discord is not connected", errorCode = 0),
        )
        /**
         * The challenge is sent now and the matching verifier is sent later in exchangeToken,
         * following the OAuth PKCE pairing.
         */
        val authResult = client.authorize(
            "openid sdk.social_layer sdk.social_layer_presence",
            verifier.challenge,
        )
        if (authResult is DiscordResult.Failure) {
            ClLog.error(LogCategory.Online, "DiscordManager", "signIn: Authorization failed - ${authResult.error.message}")
            Firebase.crashlytics.recordException(Exception("Discord signIn: Authorization failed - type=${authResult.error.type}, code=${authResult.error.errorCode}, msg=${authResult.error.message}"))
            return authResult
        }
        /**
         * This cast relies on the Failure case having already returned above.
         */
        authResult as DiscordResult.Success

        // Notify caller that authorization succeeded
        onAuthStarted()

        val tokenResult = client.exchangeToken(
            code = authResult.value.code,
            verifier = verifier.verifier,
            redirectUri = authResult.value.redirectUri,
        )
        if (tokenResult is DiscordResult.Failure) {
            ClLog.error(LogCategory.Online, "DiscordManager", "signIn: Token exchange failed - ${tokenResult.error.message}")
            Firebase.crashlytics.recordException(Exception("Discord signIn: Token exchange failed - type=${tokenResult.error.type}, code=${tokenResult.error.errorCode}, msg=${tokenResult.error.message}"))
            return tokenResult
        }
        tokenResult as DiscordResult.Success

        /**
         * The token is saved before updateToken runs, so if updateToken fails the stored token
         * remains and restoreSession will try it on the next start.
         */
        val discordInfo = DiscordLoginInfo(
            accessToken = tokenResult.value.accessToken,
            refreshToken = tokenResult.value.refreshToken,
            tokenType = tokenResult.value.tokenType,
            expiresIn = tokenResult.value.expiresIn,
            scopes = tokenResult.value.scopes,
        )
        accountsSettingsManager.settingsGateway.updateAccountsSettings { it.copy(discordLoginInfo = discordInfo) }

        // Set up token and connect
        val updateResult = client.updateToken(tokenResult.value.accessToken, tokenResult.value.tokenType)
        if (updateResult is DiscordResult.Failure) {
            ClLog.error(LogCategory.Online, "DiscordManager", "signIn: Token update failed - ${updateResult.error.message}")
            Firebase.crashlytics.recordException(Exception("Discord signIn: Token update failed - type=${updateResult.error.type}, code=${updateResult.error.errorCode}, msg=${updateResult.error.message}"))
            return updateResult
        }
        client.connect()
        ClLog.debug(LogCategory.Online, "DiscordManager", "signIn: Complete, connecting...")
        Firebase.crashlytics.log("Discord signIn: Complete, connecting")
        /**
         * Success means the connection was requested, not that the status has reached Ready.
         */
        return DiscordResult.Success(Unit)
    }

    /** Disconnects the client and forgets the persisted Discord token. */
    fun signOut() {
        // Only the client and the stored login info are reset here. The joined lobby and
        // lastChatTarget are left as they are.
        client.disconnect()
        accountsSettingsManager.settingsGateway.updateAccountsSettings { it.copy(discordLoginInfo = DiscordLoginInfo()) }
    }

    /**
     * A lobby available on the Discord Application that the user can join.
     */
    data class AvailableLobby(
        val id: Long,
        val name: String,
        val memberCount: Int,
    )

}
