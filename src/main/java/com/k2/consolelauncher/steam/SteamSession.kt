package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.OwnedGame
import `in`.dragonbra.javasteam.enums.EChatEntryType
import `in`.dragonbra.javasteam.enums.EFriendRelationship
import `in`.dragonbra.javasteam.enums.EPersonaState
import `in`.dragonbra.javasteam.enums.EResult
import `in`.dragonbra.javasteam.protobufs.steamclient.SteammessagesPlayerSteamclient.CPlayer_GetOwnedGames_Request
import `in`.dragonbra.javasteam.rpc.service.Player
import `in`.dragonbra.javasteam.steam.authentication.AuthSessionDetails
import `in`.dragonbra.javasteam.steam.authentication.AuthenticationException
import `in`.dragonbra.javasteam.steam.authentication.SteamAuthentication
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.SteamFriends
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgCallback
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgEchoCallback
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendMsgHistoryCallback
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.callback.FriendsListCallback
import `in`.dragonbra.javasteam.steam.handlers.steamfriends.callback.PersonaStateCallback
import `in`.dragonbra.javasteam.steam.handlers.steamnotifications.callback.UserNotificationsCallback
import `in`.dragonbra.javasteam.steam.handlers.steamunifiedmessages.SteamUnifiedMessages
import `in`.dragonbra.javasteam.steam.handlers.steamuser.LogOnDetails
import `in`.dragonbra.javasteam.steam.handlers.steamuser.SteamUser
import `in`.dragonbra.javasteam.steam.handlers.steamuser.callback.AccountInfoCallback
import `in`.dragonbra.javasteam.steam.handlers.steamuser.callback.LoggedOffCallback
import `in`.dragonbra.javasteam.steam.handlers.steamuser.callback.LoggedOnCallback
import `in`.dragonbra.javasteam.steam.handlers.steamuserstats.SteamUserStats
import `in`.dragonbra.javasteam.steam.steamclient.SteamClient
import `in`.dragonbra.javasteam.steam.steamclient.callbackmgr.CallbackManager
import `in`.dragonbra.javasteam.steam.steamclient.callbacks.ConnectedCallback
import `in`.dragonbra.javasteam.steam.steamclient.callbacks.DisconnectedCallback
import `in`.dragonbra.javasteam.types.SteamID
import `in`.dragonbra.javasteam.util.compat.Consumer
import kotlinx.coroutines.isActive
import unnamed.SteamCallbackHandler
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
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch

/**
 * The JavaSteam session: one [SteamClient] connection, signed in with stored credentials, a
 * pending password login, or a QR code (see [SteamConnectedHandler]); it publishes the link
 * state, notification counts and chat events. Its JavaSteam callbacks are handled by
 * [SteamCallbackHandler] (the compiled bodies); the friends list is read from [SteamFriends].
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
    @JvmField val notificationCountsFlow = MutableStateFlow<List<SteamNotificationCount>>(emptyList())
    val notificationCounts: StateFlow<List<SteamNotificationCount>> = notificationCountsFlow.asStateFlow()

    // The chat activity since the logon is replayed to a late collector (a chat provider made after
    // the offline messages came); a disconnect clears it.
    @JvmField val eventLog = MutableSharedFlow<SteamChatEvent>(replay = 64, extraBufferCapacity = 64)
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
    @JvmField var steamFriends: SteamFriends? = null
    @JvmField var steamUser: SteamUser? = null

    override fun connect() {
        if (active) return
        active = true
        openedAt = clock()
        sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        stateFlow.value = SteamState.Connecting
        val client = SteamClient().also { connectionSlot.value = it }
        steamClient = client
        steamFriends = client.getHandler(SteamFriends::class.java)
        steamUser = client.getHandler(SteamUser::class.java)
        val callbacks = CallbackManager(client)
        callbacks.subscribe(ConnectedCallback::class.java, SteamConnectedHandler(this))
        callbacks.subscribe(FriendMsgCallback::class.java, SteamCallbackHandler(this, 0))
        callbacks.subscribe(FriendMsgEchoCallback::class.java, SteamCallbackHandler(this, 1))
        callbacks.subscribe(FriendMsgHistoryCallback::class.java, SteamCallbackHandler(this, 2))
        callbacks.subscribe(DisconnectedCallback::class.java, SteamCallbackHandler(this, 3))
        callbacks.subscribe(LoggedOnCallback::class.java, SteamCallbackHandler(this, 4))
        callbacks.subscribe(LoggedOffCallback::class.java, SteamCallbackHandler(this, 5))
        callbacks.subscribe(AccountInfoCallback::class.java, SteamCallbackHandler(this, 6))
        callbacks.subscribe(FriendsListCallback::class.java, SteamCallbackHandler(this, 7))
        callbacks.subscribe(PersonaStateCallback::class.java, SteamCallbackHandler(this, 8))
        callbacks.subscribe(UserNotificationsCallback::class.java, SteamCallbackHandler(this, 9))
        // Once logged on, the messages friends sent while the account was away come as chat history.
        callbacks.subscribe(LoggedOnCallback::class.java, Consumer<LoggedOnCallback> { if (it.result == EResult.OK) steamFriends?.requestOfflineMessages() })
        logger("connecting")
        client.connect()
        sessionScope?.launch { while (isActive) callbacks.runWaitCallbacks(1000L) }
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
        steamClient?.disconnect()
        steamClient = null
        steamFriends = null
        steamUser = null
        notificationCountsFlow.value = emptyList()
        eventLog.resetReplayCache()
        stateFlow.value = SteamState.Idle
        logger("disconnected")
    }

    /** Logs on with stored [credentials] once connected. */
    fun logOn(credentials: SteamCredentials) {
        logger("logging on")
        stateFlow.value = SteamState.LoggingOn
        steamUser?.logOn(LogOnDetails().apply {
            username = credentials.accountName
            accessToken = credentials.refreshToken
        })
    }

    /**
     * The password flow of a connected client: JavaSteam's credentials session, which asks [auth]
     * for Steam Guard codes; the refresh token it ends with is stored and logged on with. (Written
     * from its callers and JavaSteam's authentication API: no compiled body is in the tree.)
     */
    fun beginPassword(scope: CoroutineScope, client: SteamClient, login: PendingLogin, auth: SteamGuardAuthenticator): Job =
        scope.launch {
            pendingLogin = null
            val details = AuthSessionDetails().apply {
                username = login.username
                password = String(login.password)
                persistentSession = true
                authenticator = auth
            }
            val result = try {
                SteamAuthentication(client).beginAuthSessionViaCredentials(details).await().pollingWaitForResult().await()
            } catch (e: AuthenticationException) {
                stateFlow.value = if (e.result == EResult.InvalidPassword) SteamState.WrongPassword else SteamState.Failed(e.result.name)
                return@launch
            }
            keep(SteamCredentials(result.accountName, result.refreshToken))
        }

    /**
     * The QR flow of a connected client: JavaSteam's QR session, whose challenge URL (and each new
     * one, through [SteamCallbackHandler]'s onChanged) shows as [SteamState.QrPending]; once a device
     * approves it, the refresh token is stored and logged on with. (Written from its callers and
     * JavaSteam's authentication API: no compiled body is in the tree.)
     */
    fun beginQr(scope: CoroutineScope, client: SteamClient): Job =
        scope.launch {
            val details = AuthSessionDetails().apply { persistentSession = true }
            val result = try {
                val qr = SteamAuthentication(client).beginAuthSessionViaQR(details).await()
                qr.challengeUrlChanged = SteamCallbackHandler(this@SteamSession, 10)
                stateFlow.value = SteamState.QrPending(qr.challengeUrl)
                qr.pollingWaitForResult().await()
            } catch (e: AuthenticationException) {
                stateFlow.value = SteamState.Failed(e.result.name)
                return@launch
            }
            keep(SteamCredentials(result.accountName, result.refreshToken))
        }

    /** Stores the credentials a sign-in ended with and logs on with them. */
    private fun keep(signedIn: SteamCredentials) {
        credentialsStore.save(signedIn)
        credentials = signedIn
        logOn(signedIn)
    }

    override fun observeFriends(): Flow<List<SteamFriendSample>> = statusEvents.onStart { emit(Unit) }.map { getFriends() }

    // Written from SteamFriendSample's fields and JavaSteam's SteamFriends (no compiled body is in
    // the tree); the avatar hash is the avatar's bytes as lowercase hex (unnamed/SteamStreamCallbacks
    // case 1).
    override fun getFriends(): List<SteamFriendSample> {
        val friends = steamFriends ?: return emptyList()
        return (0 until friends.friendCount).map { index ->
            val id: SteamID = friends.getFriendByIndex(index)
            SteamFriendSample(
                steamId = id.convertToUInt64(),
                name = friends.getFriendPersonaName(id).orEmpty(),
                isFriend = friends.getFriendRelationship(id) == EFriendRelationship.Friend,
                presence = when (friends.getFriendPersonaState(id)) {
                    EPersonaState.Online, EPersonaState.LookingToTrade, EPersonaState.LookingToPlay -> SteamPresence.Online
                    EPersonaState.Away, EPersonaState.Snooze -> SteamPresence.Away
                    EPersonaState.Busy -> SteamPresence.Busy
                    else -> SteamPresence.Offline
                },
                gameAppId = friends.getFriendGamePlayed(id).appID,
                gameName = friends.getFriendGamePlayedName(id),
                avatarHash = friends.getFriendAvatar(id)?.joinToString("") { "%02x".format(it) },
            )
        }
    }

    override fun events(): SharedFlow<SteamChatEvent> = eventLog

    override fun close() = disconnect()

    override fun markRead(friendId: Long) {}

    // Written from SteamChatSource's contract and JavaSteam's SteamFriends (no compiled body is in the
    // tree): a chat message to the friend while logged on.
    override fun sendMessage(friendId: Long, text: String) {
        val friends = steamFriends
        if (friends == null || stateFlow.value != SteamState.LoggedIn) {
            logger("chat send dropped: not logged on")
            return
        }
        friends.sendChatMessage(SteamID(friendId), EChatEntryType.ChatMsg, text)
    }

    // Written from SteamLibraryApi's contract and JavaSteam's Player service (no compiled body is in
    // the tree): the logged-on account's games with their names, play time and last play.
    override suspend fun fetchOwnedGames(): List<OwnedGame>? {
        val player = steamClient?.getHandler(SteamUnifiedMessages::class.java)?.createService(Player::class.java) ?: return null
        val request = CPlayer_GetOwnedGames_Request.newBuilder().setIncludeAppinfo(true).setIncludePlayedFreeGames(true).build()
        val response = player.getOwnedGames(request).toFuture().await()
        if (response.result != EResult.OK) return null
        return response.body.gamesList.map { OwnedGame(it.appid.toLong(), it.name, it.playtimeForever, it.rtimeLastPlayed.toLong()) }
    }

    // Written from SteamAchievementsResult and JavaSteam's SteamUserStats (no compiled body is in the
    // tree): the logged-on account's achievements of the game, one by one with their unlock times;
    // Steam answers Fail for a game without stats.
    override suspend fun fetchGameStats(appId: Int): SteamAchievementsResult {
        val client = steamClient ?: return SteamAchievementsResult.Unreachable
        val steamId = client.steamID ?: return SteamAchievementsResult.Unreachable
        val userStats = client.getHandler(SteamUserStats::class.java) ?: return SteamAchievementsResult.Unreachable
        val stats = userStats.getUserStats(appId, steamId).toFuture().await()
        return when (stats.result) {
            EResult.OK -> stats.getExpandedAchievements()
                .map { SteamAchievementSample(it.name.orEmpty(), it.displayName.orEmpty(), it.description.orEmpty(), it.icon, it.unlockTime.firstOrNull()?.toLong() ?: 0L) }
                .let { if (it.isEmpty()) SteamAchievementsResult.Empty else SteamAchievementsResult.Loaded(it) }
            EResult.Fail -> SteamAchievementsResult.NoStats
            else -> SteamAchievementsResult.Failed(stats.result.name)
        }
    }

    companion object {
        /** Logon results that end the account (its token is refused) rather than drop it. */
        @JvmField val fatalResults: Set<EResult> = setOf(EResult.InvalidPassword, EResult.AccessDenied, EResult.Expired, EResult.Revoked)
    }
}
