/*
 * Serves the pause dashboard's queries by combining the RetroAchievements client, the Discord
 * account, the friends manager, the shortcut index, play-time tracking and caller-supplied
 * lambdas. Most reads switch to the io dispatcher before touching these collaborators.
 * Achievements come first from any matching non-RetroAchievements source and only then from
 * RetroAchievements, whose game id is taken from shortcut metadata or found by a title lookup per
 * console. The friends roster waits for saved accounts, refreshes, and maps each MetaFriend to a
 * PauseFriend whose identities are ordered by Person.providerOrder. The three library methods at
 * the end reuse achievements, account and game.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.AchievementsGame
import com.k2.consolelauncher.core.domain.AchievementsSource
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.findSourceForGame
import com.k2.consolelauncher.core.domain.online.UnlocksSeen
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FriendCapability
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.PauseFriendsData
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.discord.presence.GameMetadataResolver
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import com.k2.consolelauncher.feature.home.domain.MetaFriend
import com.k2.consolelauncher.feature.home.domain.Person
import com.k2.consolelauncher.feature.home.domain.toIdentityRef
import com.k2.consolelauncher.feature.home.domain.toProviderFriends
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata

import kotlinx.coroutines.flow.Flow
import com.k2.consolelauncher.core.model.LogCategory
import kotlinx.coroutines.CoroutineDispatcher
import com.k2.consolelauncher.core.domain.PlayerLibraryEntry
import com.k2.consolelauncher.core.domain.PlayerLibrarySummary
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.PauseAccount
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.model.PausePlayStats
import com.k2.consolelauncher.retroachievements.data.toPauseAchievementsData
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Device values such as the controller count, battery, clock and online state come in as lambdas.
 * The defaults mean no extra achievement sources, no manual lookup and no wait for accounts.
 */
class PauseDashboardGatewayAdapter(
    private val retroAchievements: com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler,
    private val discord: com.k2.consolelauncher.core.domain.DiscordAccountGateway,
    private val friends: com.k2.consolelauncher.feature.home.domain.FriendsManager,
    private val gameMetadata: com.k2.consolelauncher.discord.presence.GameMetadataResolver,
    private val shortcutIndex: com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository,
    private val platforms: com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository,
    private val achievementSources: List<AchievementsSource> = emptyList(),
    private val io: CoroutineDispatcher,
    private val controllerCount: () -> Int,
    private val isOnline: suspend () -> Boolean,
    private val randomGameId: suspend () -> String?,
    private val playTime: PlayTimeTracker,
    private val batteryMinutesLeft: () -> Int,
    private val clock: () -> Long,
    // Maps a friend's RA game id to the local shortcut id; null when the game
    // has no shortcut on this device.
    private val shortcutForRaGame: suspend (Long) -> ShortcutId?,
    private val manualFor: suspend (String) -> String? = { null },
    private val unlocksSeen: com.k2.consolelauncher.core.domain.online.UnlocksSeen =
        com.k2.consolelauncher.core.domain.online.UnlocksSeen.Never,
    // Suspends until the saved accounts have been loaded.
    private val accountsLoaded: suspend () -> Unit = {},
) : PauseDashboardGateway {

    // Both checks are needed: a client that exists but is not initialized counts as absent in
    // account, recentUnlocks and achievements.
    private fun isRetroReady(): Boolean =
        retroAchievements.isInitialized && retroAchievements.achievements != null

    override suspend fun identifyController(controllerId: String) {
        withContext(io) { }
    }

    // Returns null when no RetroAchievements client exists.
    override suspend fun completion() = withContext(io) {
        retroAchievements.achievements?.completion()
    }

    // Both a null and a false isGame give null, and the manual is only looked up for a confirmed
    // game.
    override suspend fun game(gameId: String) = withContext(io) {
        // Only a confirmed game gets a card.
        gameMetadata.resolve(gameId).takeIf { it.isGame == true }
            ?.let { PauseGame(it.displayTitle, it.platformName, it.gameImageUrl, manualUri = manualFor(gameId)) }
    }

    // The debounce turns a burst of roster emissions into one signal after 250 ms of quiet. The
    // value is dropped, so consumers must call friends() to get the data.
    @OptIn(FlowPreview::class)
    override fun friendsChanged(): Flow<Unit> =
        friends.friendsListFlow.debounce(250L).map { }

    override suspend fun friends() = withContext(io) {
        readFriends()
    }

    // Returns null when there is no ready RetroAchievements client and also no Discord user with
    // status Ready.
    override suspend fun account() = withContext(io) {
        // Without RetroAchievements, the signed-in Discord user stands in; it carries no points.
        val ra = retroAchievements.achievements?.takeIf { isRetroReady() }
            ?: return@withContext discord.getCurrentUser()?.takeIf { discord.status.value == DiscordAccountStatus.Ready }
                ?.let { PauseAccount(it.displayName, it.avatarUrl, null) }
        // Tries the caller's own profile first, then a lookup by username. Any exception gives a
        // null profile, so the name falls back to the username and the points to null.
        val profile = runCatching { ra.getMyProfile() ?: ra.getUserProfile(ra.username) }.getOrNull()
        // The user picture is a relative path that is prefixed with the site host. A failed
        // gamesInProgress call gives an empty list instead of failing the account.
        PauseAccount(
            profile?.user ?: ra.username,
            profile?.userPic?.let { "https://retroachievements.org$it" },
            profile?.totalPoints?.toLong(),
            profile?.totalSoftcorePoints?.toLong(),
            gamesInProgress = runCatching { ra.gamesInProgress() }.getOrDefault(emptyList()),
        )
    }

    // Asks for 5 unlocks and marks them seen. A failure while marking is swallowed, so the list is
    // still returned; without a ready client the result is empty.
    override suspend fun recentUnlocks() = withContext(io) {
        retroAchievements.achievements?.takeIf { isRetroReady() }?.recentUnlocks(5)
            ?.also { runCatching { unlocksSeen.markSeen(it) } } ?: emptyList()
    }

    override suspend fun refreshFriends() = withContext(io) {
        friends.refreshFriends()
        readFriends()
    }

    // A non-RetroAchievements source wins even when RetroAchievements is ready. The result is
    // Unreachable when no RA id can be found, and Unavailable when the API returns no progress.
    override suspend fun achievements(gameId: String) =
        withContext(io) {
            val other = otherSourceAchievements(gameId)
            if (other != null) return@withContext other

            // No RA and no affiliated source → nothing to load.
            if (!isRetroReady()) return@withContext null

            val client = retroAchievements.achievements ?: return@withContext null
            val raGameId = raGameId(client, gameId)
                ?: return@withContext PauseAchievementsData.Unreachable
            client.api.getGameInfoAndUserProgress(raGameId, client.username)?.toPauseAchievementsData()
                ?: PauseAchievementsData.Unavailable
        }

    override suspend fun controllers() = withContext(io) {
        controllerCount()
    }

    // Passing clock() lets the summary be computed against one caller-controlled time.
    override suspend fun playStats() = withContext(io) {
        PausePlayStats(summary = playTime.summary(clock()), batteryMinutesLeft = batteryMinutesLeft())
    }

    // Returns SignedOut when no friends provider is connected. Otherwise it reads the flow's
    // current value after the refresh.
    private suspend fun readFriends(): PauseFriendsData {
        // Wait for the saved accounts to load before building the roster.
        accountsLoaded()
        if (!friends.isAnyFriendsConnected()) return PauseFriendsData.SignedOut
        friends.refreshFriends()
        val allFriends = friends.friendsListFlow.value.map { metaFriend ->
            val gameArt = friendGameArt(metaFriend)
            // A Person is built only when there are provider friends. Identities are sorted by
            // their index in providerOrder, and unknown providers get Int.MAX_VALUE. For example,
            // with order [a, b], the list [x, b, a] becomes [a, b, x]. sortedBy is stable, so
            // unknown providers keep their order.
            val person = metaFriend.toProviderFriends()
                .takeIf { it.isNotEmpty() }
                ?.let { Person(metaFriend.personName, it.sortedBy { f -> Person.providerOrder.indexOf(f.providerId).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }) }

            // The badge and presence come from the first identity. Without a Person, presence is
            // ONLINE or OFFLINE from isOnline.
            PauseFriend(
                key = metaFriend.personName,
                name = metaFriend.displayName ?: metaFriend.personName,
                avatarUrl = metaFriend.avatarUrl,
                online = metaFriend.isOnline,
                activity = metaFriend.statusText,
                gameImageUrl = gameArt,
                badge = person?.firstIdentity()?.providerId,
                presence = person?.firstIdentity()?.presence
                    ?: if (metaFriend.isOnline) Presence.ONLINE else Presence.OFFLINE,
                actions = person?.identities
                    ?.flatMapTo(LinkedHashSet()) { it.capabilities }
                    ?: emptySet(),
                messageWith = person?.findIdentityByCapability(FriendCapability.MESSAGE)?.toIdentityRef(),
                profileWith = person?.findIdentityByCapability(FriendCapability.PROFILE)?.toIdentityRef(),
                joinPartyWith = person?.findIdentityByCapability(FriendCapability.JOIN_PARTY)?.toIdentityRef(),
                manageWith = person?.findIdentityByCapability(FriendCapability.MANAGE)?.toIdentityRef(),
            )
        }
        // The friendsFailed flag marks the whole roster Failed but still carries the friends that
        // were built.
        return if (retroAchievements.friendsFailed) {
            PauseFriendsData.Failed(allFriends)
        } else {
            PauseFriendsData.Loaded(allFriends)
        }
    }

    // Game art for a friend's RA game, resolved through the local shortcut for
    // that game; the friend's own RA image is the fallback.
    private suspend fun friendGameArt(friend: MetaFriend): String? {
        // Returns null when the friend has no identity with provider id "ra" or when its game id
        // is not numeric.
        val raFriend = friend.toProviderFriends()
            .firstOrNull { it.providerId == "ra" }
            ?: return null
        val friendRaGameId = raFriend.gameId?.toLongOrNull() ?: return null
        // An error while mapping to a shortcut or resolving metadata gives null, so the friend's
        // own image is used.
        val shortcutGameArt = runCatching {
            shortcutForRaGame(friendRaGameId)?.value
                ?.let { gameMetadata.resolve(it).gameImageUrl }
        }.getOrNull()
        return shortcutGameArt ?: raFriend.gameImageUrl
    }

    // Prefer an RA id stored in the metadata; otherwise look the title up in
    // each RA console of the game's platform.
    private suspend fun raGameId(retro: RetroAchievements, shortcutId: String): Long? {
        // Only RetroEntity shortcuts can have an RA id. A stored metadata id that does not parse
        // as a Long is ignored, and the title lookup runs instead.
        val entity = shortcutIndex.getEntity(shortcutId) as? RetroEntity ?: return null
        val metadata = shortcutIndex.getMetadata(shortcutId) as? RetroMetadata
        metadata?.retroAchievementId?.let { id -> id.toLongOrNull()?.let { return it } }
        val platform = shortcutIndex.getEntity(entity.platformId) as? com.k2.consolelauncher.shortcuts.domain.PlatformEntity
            ?: return null
        val platformInfo = platforms.getPlatformInfo(platform.shortName)
        // Without platform info the list is empty, so the result is null.
        val consoleIds = platformInfo?.platform?.retroAchievementsConsoleIdList ?: emptyList()
        val title = gameMetadata.resolve(shortcutId).displayTitle
        // Consoles are tried in list order, and the first non-null game id wins.
        return consoleIds.firstNotNullOfOrNull { retro.getGameId(it, title) }
    }


    // Null means no other source handles this game, which lets achievements go on to
    // RetroAchievements.
    private suspend fun otherSourceAchievements(gameId: String): PauseAchievementsData? {
        if (achievementSources.isEmpty()) return null
        // A failed index lookup is treated like a missing entity.
        val entity = runCatching { shortcutIndex.getEntity(gameId) as? RetroEntity }.getOrNull() ?: return null
        // The first file supplies the uri and file name; a game with no files passes nulls for
        // both.
        val game = AchievementsGame(
            gameId,
            entity.name,
            entity.files.firstOrNull()?.uri?.toString(),
            entity.files.firstOrNull()?.fileName,
        )
        val source = findSourceForGame(achievementSources, game) ?: return null
        // Cancellation is rethrown so the coroutine still stops. Other failures are logged and
        // return Unreachable rather than null, so RetroAchievements is not tried for this game.
        return try { source.loadAchievements(game) } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Exception) {
            ClLog.warn(LogCategory.Ui, "PauseDashboardGateway", "achievements: ${source.sourceName} lookup failed", e)
            PauseAchievementsData.Unreachable
        }
    }

    // A library game's achievements, the signed-in summary and its playtime record, read through
    // the members above.
    override suspend fun loadSessions(appId: String) = achievements(appId) ?: PauseAchievementsData.Unavailable
    // Null when achievements has no account to return.
    override suspend fun loadSummary() = account()?.let { PlayerLibrarySummary(it.displayName, it.avatarUrl) }
    // Null unless the id resolves to a confirmed game.
    override suspend fun loadPlaytime(appId: String) =
        game(appId)?.let { PlayerLibraryEntry(it.title, it.platformName, it.imageUrl, it.lastPlayedMillis) }

    companion object
}
