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
import unnamed.FlowAdapter
import com.k2.consolelauncher.core.model.LogCategory
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.debounce
import unnamed.map
import unnamed.withCoroutineContext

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
        com.k2.consolelauncher.core.domain.online.UnlocksSeen,
    // Suspends until the saved accounts have been loaded.
    private val accountsLoaded: suspend () -> Unit = {},
) : PauseDashboardGateway {

    // Both checks are needed: an initialised handler may still have no achievements client.
    private fun isRetroReady(): Boolean =
        retroAchievements.isInitialized && retroAchievements.achievements != null

    override suspend fun identifyController(controllerId: String) {
        // Only switches to the io dispatcher; the controller is not otherwise touched here.
        withCoroutineContext(io) { }
    }

    override suspend fun completion() = withCoroutineContext(io) {
        retroAchievements.completion()
    }

    override suspend fun game(gameId: String) = withCoroutineContext(io) {
        gameMetadata.resolve(gameId)
    }

    override fun friendsChanged(): Flow<Unit> =
        FlowAdapter(friends.friendsList, 0).debounce(250L).map { }

    override suspend fun friends() = withCoroutineContext(io) {
        readFriends()
    }

    override suspend fun account() = withCoroutineContext(io) {
        discord.account()
    }

    override suspend fun recentUnlocks() = withCoroutineContext(io) {
        retroAchievements.recentUnlocks()
    }

    override suspend fun refreshFriends() = withCoroutineContext(io) {
        friends.refreshFriends()
        readFriends()
    }

    override suspend fun achievements(gameId: String) =
        withCoroutineContext(io) {
            // Affiliated sources are checked before RetroAchievements, so a game matched by one of
            // them never reaches the RA lookup even when RA is ready.
            val other = otherSourceAchievements(gameId)
            if (other != null) return@withCoroutineContext other

            // No RA and no affiliated source → nothing to load.
            if (!isRetroReady()) return@withCoroutineContext null

            val client = retroAchievements.achievements ?: return@withCoroutineContext null
            val raGameId = raGameId(client, gameId)
                ?: return@withCoroutineContext PauseAchievementsData.Unreachable
            // Only the resolved id is returned here; the achievement list itself is not fetched in
            // this call.
            PauseAchievementsData.Loading(raGameId)
        }

    override suspend fun controllers() = withCoroutineContext(io) {
        controllerCount()
    }

    override suspend fun playStats() = withCoroutineContext(io) {
        playTime.playStats(clock(), batteryMinutesLeft())
    }

    private suspend fun readFriends(): PauseFriendsData {
        // Wait for the saved accounts to load before building the roster.
        accountsLoaded()
        // With no connected provider the list is not refreshed or built at all.
        if (!friends.isAnyFriendsConnected()) return PauseFriendsData.SignedOut
        // The roster is refreshed on every read, so refreshFriends() followed by readFriends()
        // refreshes twice.
        friends.refreshFriends()
        val allFriends = friends.friendsList.value.map { metaFriend ->
            val gameArt = friendGameArt(metaFriend)
            val person = metaFriend.toProviderFriends()
                .takeIf { it.isNotEmpty() }
                ?.let { Person.bestFirst(metaFriend.getPersonName(), it) }

            PauseFriend(
                username = metaFriend.getPersonName(),
                displayName = metaFriend.getDisplayName(),
                avatarUrl = metaFriend.getAvatarUrl(),
                isOnline = metaFriend.isOnline(),
                latestMessage = metaFriend.getStatusText(),
                gameArtUrl = gameArt,
                providerId = person?.primary?.providerId,
                presence = person?.primary?.presence
                    ?: if (metaFriend.isOnline()) Presence.ONLINE else Presence.OFFLINE,
                capabilities = person?.providers
                    ?.flatMapTo(LinkedHashSet()) { it.capabilities }
                    ?: emptySet(),
                messageRef = person?.friendWith(FriendCapability.MESSAGE)?.toIdentityRef(),
                profileRef = person?.friendWith(FriendCapability.PROFILE)?.toIdentityRef(),
                joinPartyRef = person?.friendWith(FriendCapability.JOIN_PARTY)?.toIdentityRef(),
                manageRef = person?.friendWith(FriendCapability.MANAGE)?.toIdentityRef(),
            )
        }
        // The friends list is still returned on failure so the last known roster stays visible.
        return if (retroAchievements.friendsFailed.value) {
            PauseFriendsData.Failed(allFriends)
        } else {
            PauseFriendsData.Loaded(allFriends)
        }
    }

    // Game art for a friend's RA game, resolved through the local shortcut for
    // that game; the friend's own RA image is the fallback.
    private suspend fun friendGameArt(friend: MetaFriend): String? {
        val raFriend = friend.toProviderFriends()
            .firstOrNull { it.providerId == "ra" }
            ?: return null
        // A missing or non-numeric game id means the friend is not in a known RA game, so there is
        // no art.
        val friendRaGameId = raFriend.gameId?.toLongOrNull() ?: return null
        // A failure while mapping the friend's game to a shortcut or resolving its art is
        // swallowed so one friend cannot break the whole roster; the RA image is used instead.
        val shortcutGameArt = runCatching {
            shortcutForRaGame(friendRaGameId)?.value
                ?.let { gameMetadata.resolve(it).gameImageUrl }
        }.getOrNull()
        return shortcutGameArt ?: raFriend.imageUrl
    }

    // Prefer an RA id stored in the metadata; otherwise look the title up in
    // each RA console of the game's platform.
    private suspend fun raGameId(retro: RetroAchievements, shortcutId: String): Long? {
        // Only retro shortcuts can map to an RA game; any other entity kind gives null.
        val entity = shortcutIndex.getEntity(shortcutId) as? RetroEntity ?: return null
        val metadata = shortcutIndex.getMetadata(shortcutId) as? RetroMetadata
        // A stored id that does not parse as a Long is ignored and the console lookup below runs
        // instead of giving up.
        metadata?.retroAchievementId?.let { id -> id.toLongOrNull()?.let { return it } }
        val platform = shortcutIndex.getEntity(entity.platformId) as? com.k2.consolelauncher.shortcuts.domain.PlatformEntity
            ?: return null
        val platformInfo = platforms.getPlatformInfo(platform.shortName)
        val consoleIds = platformInfo?.platform?.raConsoleIds ?: emptyList()
        val title = gameMetadata.resolve(shortcutId).displayTitle
        // Consoles are tried in the listed order and the first non-null match wins; an empty or
        // missing console list gives null.
        return consoleIds.firstNotNullOfOrNull { retro.getGameId(it, title) }
    }


    private suspend fun otherSourceAchievements(gameId: String): PauseAchievementsData? {
        if (achievementSources.isEmpty()) return null
        // A failing index lookup is treated like a non-retro entity, so no source is consulted and
        // RetroAchievements gets its turn.
        val entity = runCatching { shortcutIndex.getEntity(gameId) as? RetroEntity }.getOrNull() ?: return null
        val game = AchievementsGame(
            gameId,
            entity.name,
            entity.files.firstOrNull()?.uri?.toString(),
            entity.files.firstOrNull()?.fileName,
            null,
        )
        val source = findSourceForGame(achievementSources, game) ?: return null
        // CancellationException is rethrown before the general catch so coroutine cancellation
        // still propagates; any other failure from the source is logged and reported as
        // Unreachable rather than surfacing as an error.
        return try { source.loadAchievements(game) } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Exception) {
            ClLog.warn(LogCategory.Ui, "PauseDashboardGateway", "achievements: ${source.sourceName} lookup failed", e)
            PauseAchievementsData.Unreachable
        }
    }

    companion object
}
