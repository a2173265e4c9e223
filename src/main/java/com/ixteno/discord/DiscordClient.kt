/*
 * Wraps a native Discord bridge in a Kotlin API that exposes state, events and operations.
 * initialize() starts the native side, registers one listener per native event that forwards into
 * a StateFlow or SharedFlow, and launches a coroutine that calls runCallbacks every 100 ms.
 * Synchronous getters throw IllegalStateException until initialization succeeds. Callback-based
 * native operations become suspend functions that return DiscordResult, through
 * suspendCancellableCoroutine and resumeIfActive. Connecting goes through an EngineActivityGate
 * whose pending work disconnect and destroy cancel. The expected order is initialize, then connect
 * and other calls, then destroy; destroy clears the initialized flag, so initialize can run the
 * whole setup again.
 */
package com.ixteno.discord

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @param applicationId Discord application ID from Developer Portal
 * @param bridge Native bridge implementation
 * @param scope Coroutine scope for async operations and callback polling
 * @param gate Engine activity gate for safe deferred execution
 */
class DiscordClient constructor(
    private val applicationId: Long,
    private val bridge: DiscordNativeBridge,
    private val scope: CoroutineScope,
    private val gate: EngineActivityGate = EngineActivityGate.shared
) {

    /** Secondary constructor: default scope with [Dispatchers.Main], [DiscordNativeBridgeImpl]. */
    constructor(applicationId: Long, scope: CoroutineScope = CoroutineScope(Dispatchers.Main)) :
        this(applicationId, DiscordNativeBridgeImpl(), scope)
    /**
     * Single source of truth for the Discord connection lifecycle.
     */
    private val _connectionStatus = MutableStateFlow(DiscordConnectionStatus.Disconnected)
    /**
     * Holds the latest status mapped from the native status callback, and destroy resets it to
     * Disconnected. Being a StateFlow, it conflates: a slow collector sees only the newest status,
     * and assigning an equal value emits nothing.
     */
    val connectionStatus: StateFlow<DiscordConnectionStatus> = _connectionStatus.asStateFlow()

    /**
     * Fires with the user ID when a relationship is created or deleted.
     */
    private val _relationshipChanged = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    /**
     * Created and deleted relationship events both land here with only the user ID, so a collector
     * cannot tell which happened and has to re-read getRelationships. With replay 0, an event
     * emitted while nobody collects is lost. With collectors present, up to 16 events wait in the
     * buffer, and tryEmit drops any further ones because the default overflow policy suspends,
     * which tryEmit cannot do.
     */
    val relationshipChanged: SharedFlow<Long> = _relationshipChanged.asSharedFlow()

    /**
     * Fires when a user's data changed.
     * The emission carries the affected user ID.
     */
    private val _userUpdated = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    /**
     * Carries only the user ID, so the new data has to be read back, for example through getUser.
     * It uses the same no-replay, 16-slot buffering as relationshipChanged.
     */
    val userUpdated: SharedFlow<Long> = _userUpdated.asSharedFlow()

    /**
     * Fires with the message ID when a new message is created.
     */
    private val _messageCreated = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    /**
     * Only the ID is emitted; getMessage turns it into a DiscordMessage.
     */
    val messageCreated: SharedFlow<Long> = _messageCreated.asSharedFlow()

    /**
     * Fires when a message is deleted.
     * The emission carries the message ID **and** the channel ID the
     * message belonged to.
     */
    private val _messageDeleted = MutableSharedFlow<Pair<Long, Long>>(replay = 0, extraBufferCapacity = 16)
    /**
     * Unlike the other message flows, this one also carries the channel, which getChannel can
     * resolve.
     */
    val messageDeleted: SharedFlow<Pair<Long, Long>> = _messageDeleted.asSharedFlow()

    /**
     * Fires with the message ID when a message was updated.
     */
    private val _messageUpdated = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    /**
     * Only the ID is sent, so the edited content has to be re-read with getMessage.
     */
    val messageUpdated: SharedFlow<Long> = _messageUpdated.asSharedFlow()

    /** Fires when a new lobby is created. */
    private val _lobbyCreated = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    /**
     * Each lobby flow emits just the lobby ID, and getLobby resolves the details.
     */
    val lobbyCreated: SharedFlow<Long> = _lobbyCreated.asSharedFlow()

    /** Fires when a lobby is deleted. */
    private val _lobbyDeleted = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    val lobbyDeleted: SharedFlow<Long> = _lobbyDeleted.asSharedFlow()

    /** Fires when a lobby is updated. */
    private val _lobbyUpdated = MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 16)
    val lobbyUpdated: SharedFlow<Long> = _lobbyUpdated.asSharedFlow()

    /**
     * Fires when a member joins a lobby.
     * Emission: (lobbyId, memberId)
     */
    private val _lobbyMemberAdded = MutableSharedFlow<Pair<Long, Long>>(replay = 0, extraBufferCapacity = 16)
    /**
     * The member flows share one pair order, lobby first and member second, so first is never the
     * member.
     */
    val lobbyMemberAdded: SharedFlow<Pair<Long, Long>> = _lobbyMemberAdded.asSharedFlow()

    /**
     * Fires when a member leaves a lobby.
     * Emission: (lobbyId, memberId)
     */
    private val _lobbyMemberRemoved = MutableSharedFlow<Pair<Long, Long>>(replay = 0, extraBufferCapacity = 16)
    val lobbyMemberRemoved: SharedFlow<Pair<Long, Long>> = _lobbyMemberRemoved.asSharedFlow()

    /**
     * Fires when a lobby member is updated.
     * Emission: (lobbyId, memberId)
     */
    private val _lobbyMemberUpdated = MutableSharedFlow<Pair<Long, Long>>(replay = 0, extraBufferCapacity = 16)
    val lobbyMemberUpdated: SharedFlow<Pair<Long, Long>> = _lobbyMemberUpdated.asSharedFlow()

    /**
     * Set only after bridge.init succeeds, and cleared only by destroy. While it is false, the
     * synchronous getters throw, connect throws, and disconnect and clearRichPresence return
     * quietly.
     */
    private var initialized = false
    /**
     * Holds the polling coroutine launched on scope so that a restart and destroy can cancel it.
     * It is null before initialize and after destroy.
     */
    private var callbackJob: Job? = null

    /**
     * Initialize the Discord SDK.
     * Must be called before any other method.
     *
     * @return true if initialization succeeded
     */
    fun initialize(): Boolean {
        // A repeated call returns true without calling bridge.init again, so listeners are
        // registered and the loop started only once per initialized lifetime.
        if (initialized) return true

        // On failure nothing is registered, the flag stays false and no loop starts, so a later
        // call retries bridge.init from the beginning.
        val success = bridge.init()
        if (success) {
            initialized = true

            // Register status change callback
            bridge.setStatusChangedCallback(object : StatusCallback {
                // Only status is mapped; error and errorDetail are received but dropped, so
                // connectionStatus reports the new state without its reason.
                override fun onStatusChanged(status: Int, error: Int, errorDetail: Int) {
                    val newStatus = DiscordConnectionStatus.fromNative(status)
                    _connectionStatus.value = newStatus
                }
            })

            // Register relationship event callbacks → forward to SharedFlow
            bridge.setRelationshipCreatedCallback(object : RelationshipEventCallback {
                override fun onEvent(userId: Long) {
                    // tryEmit is used because a callback is not a suspend function. Its Boolean
                    // result is ignored, so an event that does not fit the buffer is lost without
                    // notice.
                    _relationshipChanged.tryEmit(userId)
                }
            })
            // Deletions go into the same flow as creations, which is why relationshipChanged
            // cannot tell them apart.
            bridge.setRelationshipDeletedCallback(object : RelationshipEventCallback {
                override fun onEvent(userId: Long) {
                    _relationshipChanged.tryEmit(userId)
                }
            })

            // Register user updated callback → forward to SharedFlow
            bridge.setUserUpdatedCallback(object : UserUpdatedCallback {
                override fun onEvent(userId: Long) {
                    // The returned Boolean is ignored here as well, so this flow's overflow is
                    // also silent.
                    _userUpdated.tryEmit(userId)
                }
            })

            // Register message event callbacks → forward to SharedFlows
            bridge.setMessageCreatedCallback(object : MessageEventCallback {
                override fun onEvent(messageId: Long) {
                    _messageCreated.tryEmit(messageId)
                }
            })
            bridge.setMessageDeletedCallback(object : MessageDeletedEventCallback {
                override fun onEvent(messageId: Long, channelId: Long) {
                    // The pair is built as messageId to channelId, so collectors read first as the
                    // message and second as the channel.
                    _messageDeleted.tryEmit(messageId to channelId)
                }
            })
            bridge.setMessageUpdatedCallback(object : MessageEventCallback {
                override fun onEvent(messageId: Long) {
                    _messageUpdated.tryEmit(messageId)
                }
            })

            // Register lobby event callbacks → forward to SharedFlows
            bridge.setLobbyCreatedCallback(object : LobbyEventCallback {
                override fun onEvent(lobbyId: Long) {
                    _lobbyCreated.tryEmit(lobbyId)
                }
            })
            bridge.setLobbyDeletedCallback(object : LobbyEventCallback {
                override fun onEvent(lobbyId: Long) {
                    _lobbyDeleted.tryEmit(lobbyId)
                }
            })
            bridge.setLobbyUpdatedCallback(object : LobbyEventCallback {
                override fun onEvent(lobbyId: Long) {
                    _lobbyUpdated.tryEmit(lobbyId)
                }
            })
            bridge.setLobbyMemberAddedCallback(object : LobbyMemberEventCallback {
                override fun onEvent(lobbyId: Long, memberId: Long) {
                    // The lobby and member IDs are paired in argument order, and the removed and
                    // updated callbacks below build the same order.
                    _lobbyMemberAdded.tryEmit(lobbyId to memberId)
                }
            })
            bridge.setLobbyMemberRemovedCallback(object : LobbyMemberEventCallback {
                override fun onEvent(lobbyId: Long, memberId: Long) {
                    _lobbyMemberRemoved.tryEmit(lobbyId to memberId)
                }
            })
            bridge.setLobbyMemberUpdatedCallback(object : LobbyMemberEventCallback {
                override fun onEvent(lobbyId: Long, memberId: Long) {
                    _lobbyMemberUpdated.tryEmit(lobbyId to memberId)
                }
            })

            // Start callback polling loop
            startCallbackLoop()
        }
        // The bridge result is returned on the first path; true also comes from the early return
        // when the client is already initialized.
        return success
    }

    /**
     * Start the callback polling loop.
     * This runs the Discord SDK callbacks every 100 ms.
     */
    private fun startCallbackLoop() {
        // Cancelling any earlier job first keeps a single polling loop per client. cancel does not
        // wait, so an old loop stops at its next suspension point.
        callbackJob?.cancel()
        // Runs on the constructor's scope; with the secondary constructor that scope is
        // Dispatchers.Main, so runCallbacks is called on the main thread. Cancelling the scope
        // ends the loop as well.
        callbackJob = scope.launch {
            // The loop has no exit condition; only cancellation of callbackJob or scope, or an
            // exception thrown out of runCallbacks, stops it.
            while (true) {
                bridge.runCallbacks()
                // delay is the suspension point where cancellation is noticed and where the
                // dispatcher can run other work. It keeps the start of each pass at least 100 ms
                // after the end of the previous one.
                delay(100)
            }
        }
    }

    /**
     * Connect to Discord.
     * The status callback will notify when the connection is established.
     */
    fun connect() {
        if (!initialized) {
            // error() throws IllegalStateException, so connecting before a successful initialize
            // fails at once instead of being deferred through the gate.
            error("DiscordClient not initialized")
        }
        // bridge.connect is handed to the gate rather than called directly; disconnect and destroy
        // cancel whatever the gate still holds.
        gate.whenReady {
            // The flag is rechecked inside the block: if the block runs after destroy has cleared
            // it, the destroyed bridge is not asked to connect.
            if (initialized) bridge.connect()
        }
    }

    /**
     * Disconnect from Discord.
     */
    fun disconnect() {
        // Pending gate work is cancelled first, even when not initialized, so a connect still held
        // by the gate is dropped.
        gate.cancelPending()
        // Unlike connect, calling this before initialize does nothing and raises no error.
        if (!initialized) return
        // connectionStatus is not changed here; it moves only when the native status callback
        // reports a new state.
        bridge.disconnect()
    }

    /**
     * Destroy the client and clean up resources.
     */
    fun destroy() {
        // Steps run in order: gate work is dropped, the polling loop is stopped so runCallbacks is
        // no longer called, and only then is the bridge destroyed.
        gate.cancelPending()
        callbackJob?.cancel()
        callbackJob = null
        if (initialized) {
            bridge.destroy()
            // Clearing the flag lets a later initialize call bridge.init, re-register every
            // listener and start a new loop. Forcing Disconnected leaves connectionStatus
            // consistent with the destroyed bridge.
            initialized = false
            _connectionStatus.value = DiscordConnectionStatus.Disconnected
        }
    }

    /**
     * Get the current user.
     */
    fun getCurrentUser(): DiscordUser? {
        // Like the other synchronous getters, this throws IllegalStateException before initialize;
        // a null from the bridge is returned unchanged.
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        return bridge.getCurrentUser()
    }

    /**
     * Get a DM channel by ID.
     */
    fun getChannel(channelId: Long): DiscordChannel? {
        // This can resolve the channel ID delivered with messageDeleted; a null from the bridge is
        // passed through.
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        return bridge.getChannel(channelId)
    }

    /**
     * Get a DM message by ID.
     */
    fun getMessage(messageId: Long): DiscordMessage? {
        // This resolves IDs from messageCreated and messageUpdated; the lookup is synchronous
        // against the bridge.
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        return bridge.getMessage(messageId)
    }

    /**
     * Get all friend relationships.
     */
    fun getRelationships(): List<DiscordRelationship>? {
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        // Null and an empty list from the bridge are passed through as distinct values.
        return bridge.getRelationships()
    }

    /**
     * Get a cached user by ID.
     */
    fun getUser(userId: Long): DiscordUser? {
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        // This is the way to read fresh data after userUpdated or relationshipChanged emits an ID.
        return bridge.getUser(userId)
    }

    /**
     * Check if a message can be opened in Discord.
     */
    fun canOpenMessageInDiscord(messageId: Long): Boolean {
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        // This only asks the bridge synchronously; openMessageInDiscord is the suspend call that
        // performs the open.
        return bridge.canOpenMessageInDiscord(messageId)
    }

    // ========== Coroutine-based async methods ==========

    /**
     * Update the rich presence activity (suspend).
     */
    suspend fun updateRichPresence(activity: RichPresenceActivity): DiscordResult<Unit> {
        // Suspends until the bridge calls onSuccess or onError. No invokeOnCancellation handler is
        // registered, so cancelling the caller resumes it at once with CancellationException while
        // the native request continues, and resumeIfActive then ignores its later callback. Every
        // suspend method below follows this pattern and, unlike the getters, does not check the
        // initialized flag.
        return suspendCancellableCoroutine { continuation ->
            bridge.updateRichPresence(
                name = activity.name,
                state = activity.state,
                details = activity.details,
                largeImage = activity.largeImage,
                largeText = activity.largeText,
                smallImage = activity.smallImage,
                smallText = activity.smallText,
                startTimestamp = activity.startTimestamp,
                endTimestamp = activity.endTimestamp,
                callback = object : ResultCallback {
                    override fun onSuccess() {
                        continuation.resumeIfActive(DiscordResult.Success(Unit))
                    }

                    // A native failure becomes DiscordResult.Failure rather than an exception:
                    // errorType is mapped with DiscordErrorType.fromNative, and message and
                    // errorCode are copied as given.
                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Clear the rich presence activity.
     */
    fun clearRichPresence() {
        // This is silently ignored before initialize, and since it takes no callback, completion
        // is never reported.
        if (!initialized) return
        bridge.clearRichPresence()
    }

    /**
     * Create or join a lobby with a secret (suspend).
     */
    suspend fun createOrJoinLobby(secret: String): DiscordResult<Long> {
        // Resumes with the lobby ID reported by the bridge, which getLobby, sendLobbyMessage and
        // leaveLobby accept.
        return suspendCancellableCoroutine { continuation ->
            bridge.createOrJoinLobby(
                secret = secret,
                callback = object : LobbyCallback {
                    override fun onSuccess(lobbyId: Long) {
                        continuation.resumeIfActive(DiscordResult.Success(lobbyId))
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Create or join a lobby with secret and metadata (suspend).
     */
    suspend fun createOrJoinLobbyWithMetadata(
        secret: String,
        lobbyMetadata: Map<String, String>,
        memberMetadata: Map<String, String>
    ): DiscordResult<Long> {
        // Each map is split into parallel key and value arrays; for a Map the keys and values
        // views iterate in the same order, so index i pairs them again. For example, {"mode" to
        // "duel", "map" to "arena"} gives keys [mode, map] and values [duel, arena]. An empty map
        // gives two empty arrays.
        return suspendCancellableCoroutine { continuation ->
            bridge.createOrJoinLobbyWithMetadata(
                secret = secret,
                lobbyKeys = lobbyMetadata.keys.toTypedArray(),
                lobbyValues = lobbyMetadata.values.toTypedArray(),
                memberKeys = memberMetadata.keys.toTypedArray(),
                memberValues = memberMetadata.values.toTypedArray(),
                callback = object : LobbyCallback {
                    override fun onSuccess(lobbyId: Long) {
                        continuation.resumeIfActive(DiscordResult.Success(lobbyId))
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Exchange an authorization code for an access token (suspend).
     *
     * @param code Authorization code from Discord OAuth
     * @param verifier OAuth verifier code
     * @param redirectUri The redirect URI used in the authorization request
     * @return Token information on success, error on failure
     */
    suspend fun exchangeToken(code: String, verifier: String, redirectUri: String): DiscordResult<DiscordTokenInfo> {
        // Sends the client's applicationId with the code, verifier and redirectUri. The code and
        // redirectUri can come from authorize's DiscordAuthCode, and the verifier from
        // createCodeVerifier.
        return suspendCancellableCoroutine { continuation ->
            bridge.getToken(
                applicationId = applicationId,
                code = code,
                verifier = verifier,
                redirectUri = redirectUri,
                callback = object : TokenCallback {
                    // All five values are copied into DiscordTokenInfo unchanged; expiresIn stays
                    // the Int received and is not turned into a point in time.
                    override fun onSuccess(accessToken: String, refreshToken: String, tokenType: Int, expiresIn: Int, scopes: String) {
                        continuation.resumeIfActive(
                            DiscordResult.Success(
                                DiscordTokenInfo(
                                    accessToken = accessToken,
                                    refreshToken = refreshToken,
                                    tokenType = tokenType,
                                    expiresIn = expiresIn,
                                    scopes = scopes
                                )
                            )
                        )
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Refresh an access token using a refresh token (suspend).
     *
     * @param refreshToken The refresh token
     * @return New token information on success, error on failure
     */
    suspend fun refreshToken(refreshToken: String): DiscordResult<DiscordTokenInfo> {
        // Uses the same applicationId as exchangeToken, so both calls identify the same
        // application.
        return suspendCancellableCoroutine { continuation ->
            bridge.refreshToken(
                applicationId = applicationId,
                refreshToken = refreshToken,
                callback = object : TokenCallback {
                    // The parameter is named newRefreshToken so that it does not shadow the
                    // method's refreshToken argument. The result carries the token from the
                    // callback, which can differ from the one passed in.
                    override fun onSuccess(accessToken: String, newRefreshToken: String, tokenType: Int, expiresIn: Int, scopes: String) {
                        continuation.resumeIfActive(
                            DiscordResult.Success(
                                DiscordTokenInfo(
                                    accessToken = accessToken,
                                    refreshToken = newRefreshToken,
                                    tokenType = tokenType,
                                    expiresIn = expiresIn,
                                    scopes = scopes
                                )
                            )
                        )
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Get all lobby IDs the user is currently in.
     *
     * @return List of lobby IDs
     */
    fun getLobbyIds(): List<Long>? {
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        // Copies the bridge's lobby IDs into a List, so the value returned here is never null even
        // though the declared type allows it.
        return bridge.getLobbyIds().toList()
    }

    /**
     * Update the OAuth2 token for the current user.
     *
     * @param token The OAuth2 access token
     * @param tokenType The type of token (default: 1)
     */
    suspend fun updateToken(token: String, tokenType: Int = 1): DiscordResult<Unit> {
        // tokenType defaults to 1 when omitted and is passed through as is.
        return suspendCancellableCoroutine { continuation ->
            bridge.updateToken(
                tokenType = tokenType,
                token = token,
                callback = object : ResultCallback {
                    override fun onSuccess() {
                        continuation.resumeIfActive(DiscordResult.Success(Unit))
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    // ========== PKCE Authorization Flow ==========

    /**
     * Create a PKCE code verifier and challenge for the authorization flow.
     *
     * @return CodeVerifierResult containing the verifier and challenge
     */
    fun createCodeVerifier(): CodeVerifierResult? {
        if (!initialized) {
            error("DiscordClient not initialized")
        }
        // Synchronous, unlike authorize. The result supplies the challenge for authorize and the
        // verifier for exchangeToken.
        return bridge.createCodeVerifier()
    }

    /**
     * Open the Discord authorization dialog.
     *
     * @param scopes OAuth scopes to request (space-delimited, e.g., "identify rpc.voice.read")
     * @param challenge The code challenge from createCodeVerifier()
     * @return DiscordAuthCode containing the authorization code and redirect URI
     */
    suspend fun authorize(
        scopes: String = "identify rpc.voice.read",
        challenge: String
    ): DiscordResult<DiscordAuthCode> {
        // Sends applicationId as the client ID. The default scopes apply only when the caller
        // omits them; challenge has no default.
        return suspendCancellableCoroutine { continuation ->
            bridge.authorize(
                clientId = applicationId,
                scopes = scopes,
                challenge = challenge,
                callback = object : AuthCallback {
                    override fun onSuccess(code: String, redirectUri: String) {
                        // Code and redirectUri are kept together in DiscordAuthCode so that both
                        // can be passed unchanged to exchangeToken.
                        continuation.resumeIfActive(
                            DiscordResult.Success(DiscordAuthCode(code, redirectUri))
                        )
                    }

                    override fun onError(errorType: Int, message: String, errorCode: Int) {
                        continuation.resumeIfActive(
                            DiscordResult.Failure(
                                DiscordError(
                                    type = DiscordErrorType.fromNative(errorType),
                                    message = message,
                                    errorCode = errorCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    // ========== Messaging ==========

    /**
     * Send a DM message to a specific user.
     */
    suspend fun sendUserMessage(recipientId: Long, content: String): DiscordResult<Long> =
        suspendCancellableCoroutine { cont ->
            bridge.sendUserMessage(recipientId, content, object : SendMessageCallback {
                override fun onSuccess(messageId: Long) {
                    cont.resumeIfActive(DiscordResult.Success(messageId))
                }
                // DiscordError is filled positionally in the order type, message and error code,
                // so nativeCode lands in errorCode.
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /**
     * Send a DM message to a specific user with custom metadata.
     */
    suspend fun sendUserMessageWithMetadata(
        recipientId: Long,
        content: String,
        metadata: Map<String, String>
    ): DiscordResult<Long> = suspendCancellableCoroutine { cont ->
        bridge.sendUserMessageWithMetadata(
            recipientId, content,
            metadata.keys.toTypedArray(),
            metadata.values.toTypedArray(),
            object : SendMessageCallback {
                // The metadata arrays are built the same way as in createOrJoinLobbyWithMetadata,
                // so keys and values line up by index.
                override fun onSuccess(messageId: Long) {
                    cont.resumeIfActive(DiscordResult.Success(messageId))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(
                            DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode)
                        )
                    )
                }
            }
        )
    }

    /**
     * Send a message to a lobby.
     */
    suspend fun sendLobbyMessage(lobbyId: Long, content: String): DiscordResult<Long> =
        suspendCancellableCoroutine { cont ->
            bridge.sendLobbyMessage(lobbyId, content, object : SendMessageCallback {
                override fun onSuccess(messageId: Long) {
                    // The ID returned on success is the new message's ID, which getMessage can
                    // resolve.
                    cont.resumeIfActive(DiscordResult.Success(messageId))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /**
     * Send a message to a lobby with custom metadata.
     */
    suspend fun sendLobbyMessageWithMetadata(
        lobbyId: Long,
        content: String,
        metadata: Map<String, String>
    ): DiscordResult<Long> = suspendCancellableCoroutine { cont ->
        bridge.sendLobbyMessageWithMetadata(
            lobbyId, content,
            metadata.keys.toTypedArray(),
            metadata.values.toTypedArray(),
            object : SendMessageCallback {
                override fun onSuccess(messageId: Long) {
                    // The metadata is split into arrays as in sendUserMessageWithMetadata, and the
                    // message ID is returned on success.
                    cont.resumeIfActive(DiscordResult.Success(messageId))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(
                            DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode)
                        )
                    )
                }
            }
        )
    }

    /**
     * Get a page of DM messages exchanged with a user.
     */
    suspend fun getUserMessages(
        recipientId: Long,
        limit: Int = 50
    ): DiscordResult<List<DiscordMessage>> = suspendCancellableCoroutine { cont ->
        bridge.getUserMessages(recipientId, limit, object : GetMessagesCallback {
            override fun onSuccess(messages: Array<DiscordMessage>) {
                // The array is copied into a List. An empty array yields Success with an empty
                // list, not Failure. limit, default 50, is passed to the bridge without any range
                // check.
                cont.resumeIfActive(DiscordResult.Success(messages.toList()))
            }
            override fun onError(errorType: Int, message: String, nativeCode: Int) {
                cont.resumeIfActive(
                    DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                )
            }
        })
    }

    /**
     * Get recent messages from a lobby.
     */
    suspend fun getLobbyMessages(
        lobbyId: Long,
        limit: Int = 50
    ): DiscordResult<List<DiscordMessage>> = suspendCancellableCoroutine { cont ->
        bridge.getLobbyMessages(lobbyId, limit, object : GetMessagesCallback {
            override fun onSuccess(messages: Array<DiscordMessage>) {
                // As with getUserMessages, an empty result is still Success, and limit goes to the
                // bridge unchecked.
                cont.resumeIfActive(DiscordResult.Success(messages.toList()))
            }
            override fun onError(errorType: Int, message: String, nativeCode: Int) {
                cont.resumeIfActive(
                    DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                )
            }
        })
    }

    /**
     * Edit a DM message.
     */
    suspend fun editUserMessage(
        recipientId: Long,
        messageId: Long,
        content: String
    ): DiscordResult<Unit> = suspendCancellableCoroutine { cont ->
        bridge.editUserMessage(recipientId, messageId, content, object : ResultCallback {
            override fun onSuccess() {
                // Success carries Unit; the edited content arrives through messageUpdated and
                // getMessage.
                cont.resumeIfActive(DiscordResult.Success(Unit))
            }
            override fun onError(errorType: Int, message: String, nativeCode: Int) {
                cont.resumeIfActive(
                    DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                )
            }
        })
    }

    /**
     * Delete a DM message.
     */
    suspend fun deleteUserMessage(
        recipientId: Long,
        messageId: Long
    ): DiscordResult<Unit> = suspendCancellableCoroutine { cont ->
        bridge.deleteUserMessage(recipientId, messageId, object : ResultCallback {
            override fun onSuccess() {
                // Success only confirms the native request; messageDeleted reports the deletion
                // separately.
                cont.resumeIfActive(DiscordResult.Success(Unit))
            }
            override fun onError(errorType: Int, message: String, nativeCode: Int) {
                cont.resumeIfActive(
                    DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                )
            }
        })
    }

    /**
     * Open a message in the Discord app.
     */
    suspend fun openMessageInDiscord(messageId: Long): DiscordResult<Unit> =
        suspendCancellableCoroutine { cont ->
            bridge.openMessageInDiscord(messageId, object : ResultCallback {
                override fun onSuccess() {
                    // Success carries Unit, and failures come back as Failure rather than
                    // exceptions.
                    cont.resumeIfActive(DiscordResult.Success(Unit))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    // ========== Lobby Management ==========

    /**
     * Get a lobby by ID.
     */
    fun getLobby(lobbyId: Long): DiscordLobby? {
        if (!initialized) {
            // Throws IllegalStateException before initialize; a null from the bridge is returned
            // unchanged.
            error("DiscordClient not initialized")
        }
        return bridge.getLobby(lobbyId)
    }

    /**
     * Leave a lobby.
     */
    suspend fun leaveLobby(lobbyId: Long): DiscordResult<Unit> =
        suspendCancellableCoroutine { cont ->
            bridge.leaveLobby(lobbyId, object : ResultCallback {
                override fun onSuccess() {
                    // Leaving resumes with Unit; membership changes are reported separately
                    // through lobbyMemberRemoved.
                    cont.resumeIfActive(DiscordResult.Success(Unit))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /**
     * Fetch the channels inside a guild.
     */
    suspend fun getGuildChannels(guildId: Long): DiscordResult<List<DiscordGuildChannel>> =
        suspendCancellableCoroutine { cont ->
            bridge.getGuildChannels(guildId, object : GetGuildChannelsCallback {
                override fun onSuccess(channels: Array<DiscordGuildChannel>) {
                    // The channel array is copied into a List, and an empty array stays an empty
                    // Success.
                    cont.resumeIfActive(DiscordResult.Success(channels.toList()))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /**
     * Link a Discord channel to a lobby.
     */
    suspend fun linkChannelToLobby(lobbyId: Long, channelId: Long): DiscordResult<Unit> =
        suspendCancellableCoroutine { cont ->
            bridge.linkChannelToLobby(lobbyId, channelId, object : ResultCallback {
                override fun onSuccess() {
                    // The lobby and channel IDs are passed to the bridge in that order.
                    cont.resumeIfActive(DiscordResult.Success(Unit))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /**
     * Join the guild linked to a lobby.
     */
    suspend fun joinLinkedLobbyGuild(lobbyId: Long): DiscordResult<Unit> =
        suspendCancellableCoroutine { cont ->
            bridge.joinLinkedLobbyGuild(lobbyId, object : ResultCallback {
                override fun onSuccess() {
                    // Only the lobby ID is needed; the linked guild is resolved by the bridge.
                    cont.resumeIfActive(DiscordResult.Success(Unit))
                }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /** Remove the linked channel from [lobbyId]. */
    suspend fun unlinkChannelFromLobby(lobbyId: Long): DiscordResult<Unit> =
        suspendCancellableCoroutine { cont ->
            bridge.unlinkChannelFromLobby(lobbyId, object : ResultCallback {
                // Success carries Unit like the other ResultCallback-based calls.
                override fun onSuccess() { cont.resumeIfActive(DiscordResult.Success(Unit)) }
                override fun onError(errorType: Int, message: String, nativeCode: Int) {
                    cont.resumeIfActive(
                        DiscordResult.Failure(DiscordError(DiscordErrorType.fromNative(errorType), message, nativeCode))
                    )
                }
            })
        }

    /** Resume only if the coroutine is still active. */
    private fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
        // isActive is false once the continuation has been resumed or cancelled. The check
        // therefore skips a second callback, which would otherwise make resume throw
        // IllegalStateException, and skips a callback that arrives after the caller was cancelled.
        if (isActive) resume(value)
    }
}
