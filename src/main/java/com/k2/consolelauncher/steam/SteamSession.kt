package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.OwnedGame
import `in`.galtano.javasteam.steam.steamclient.SteamClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The JavaSteam session: one [SteamClient] connection, signed in with stored credentials, a
 * pending password login, or a QR code (see [SteamConnectedHandler]); it publishes the link
 * state, notification counts and chat events. The JavaSteam client served here never connects,
 * so a session stays [SteamState.Connecting] after [connect].
 */
class SteamSession(
    private val credentialsStore: SteamCredentialsStore,
    @JvmField val logger: (String) -> Unit,
    @JvmField val clock: () -> Long,
) : SteamLink, SteamFriendsSource, SteamChatSource, SteamLibraryApi {

    /** A username + password login waiting for the connection. */
    class PendingLogin(val username: String, val password: CharArray)

    @JvmField val stateFlow = MutableStateFlow<SteamState>(SteamState.Idle)
    override val state: StateFlow<SteamState> = stateFlow.asStateFlow()

    /** Steam's per-type notification counts (comments, invites, ...). */
    @JvmField val friendsFlow = MutableStateFlow<List<SteamNotificationCount>>(emptyList())
    val friendsState: StateFlow<List<SteamNotificationCount>> = friendsFlow.asStateFlow()

    @JvmField val eventLog = MutableSharedFlow<SteamChatEvent>(extraBufferCapacity = 64)
    @JvmField val statusEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField val connectionSlot = ConnectionSlot<SteamClient>()

    @Volatile @JvmField var active = false
    @JvmField var openedAt = 0L
    @JvmField var credentials: SteamCredentials? = null
    @JvmField var pendingLogin: PendingLogin? = null
    @JvmField var steamClient: SteamClient? = null
    @JvmField var sessionJob: Job? = null
    @JvmField var guardAuthenticator: SteamGuardAuthenticator? = null
    @JvmField var sessionScope: CoroutineScope? = null

    override fun connect() {
        if (active) return
        active = true
        openedAt = clock()
        sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        stateFlow.value = SteamState.Connecting
        steamClient = SteamClient().also { connectionSlot.value = it }
        logger("connecting")
    }

    override fun signIn(): Boolean {
        val stored = credentialsStore.load() ?: return false
        credentials = stored
        pendingLogin = null
        connect()
        return true
    }

    override fun loginWithPassword(username: String, password: CharArray) {
        credentials = null
        pendingLogin = PendingLogin(username, password)
        connect()
    }

    override fun submitGuardCode(code: String) {
        guardAuthenticator?.pending?.complete(code)
    }

    override fun disconnect() {
        active = false
        sessionJob?.cancel()
        sessionJob = null
        sessionScope?.cancel()
        sessionScope = null
        synchronized(connectionSlot) {
            connectionSlot.value = null
            connectionSlot.ready = false
        }
        steamClient = null
        friendsFlow.value = emptyList()
        stateFlow.value = SteamState.Idle
        logger("disconnected")
    }

    /** Logs on with stored [credentials] once connected. */
    fun logOn(credentials: SteamCredentials) {
        logger("logging on")
        stateFlow.value = SteamState.LoggingOn
    }

    /**
     * The password flow of a connected client; JavaSteam's authentication service is not served
     * here, so it ends as [SteamState.Failed].
     */
    fun beginPassword(scope: CoroutineScope, client: SteamClient, login: PendingLogin, auth: SteamGuardAuthenticator): Job =
        scope.launch {
            pendingLogin = null
            stateFlow.value = SteamState.Failed("Steam authentication is not available")
        }

    /** The QR flow of a connected client; as [beginPassword]. */
    fun beginQr(scope: CoroutineScope, client: SteamClient): Job =
        scope.launch { stateFlow.value = SteamState.Failed("Steam authentication is not available") }

    override fun observeFriends(): Flow<List<SteamFriendSample>> = statusEvents.onStart { emit(Unit) }.map { getFriends() }

    override fun getFriends(): List<SteamFriendSample> = emptyList()

    override fun events(): SharedFlow<SteamChatEvent> = eventLog

    override fun close() = disconnect()

    override fun markRead(friendId: Long) {}

    override fun sendMessage(friendId: Long, text: String) {
        logger("chat send dropped: not logged on")
    }

    override suspend fun fetchOwnedGames(): List<OwnedGame>? = null

    override suspend fun fetchGameStats(appId: Int): SteamAchievementsResult = SteamAchievementsResult.Unreachable
}
