package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.domain.mapAsync
import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.PauseCompletion
import com.k2.consolelauncher.core.model.PauseGameProgress
import com.k2.consolelauncher.core.model.PauseUnlock
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsApi
import com.k2.consolelauncher.retroachievements.domain.RetroGameCache
import java.time.ZoneOffset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserProgress
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.PlatformFile

/** [RetroAchievements] builds a time based (TTL) cached data that it is fetched from RetroAchievements
 * good for not generate to requests to the RetroAchievements API within the interval.
 *
 * for person games (list in [gamesInProgress] ), [recentUnlocks] the API watch if is required to fetch the data
 * based on the [fetchedAt] value of it.
 */
class RetroAchievements(
    val username: String,
    apiKey: String,
    val api: RetroAchievementsApi,
    private val cache: RetroGameCache,
    warmUpScope: CoroutineScope? = CoroutineScope(Dispatchers.IO),
    private val clock: () -> Long = { System.currentTimeMillis() },
) {

    // builds the default API adapter and the file based game cache.
    constructor(
        username: String,
        apiKey: String,
        cacheDirectory: PlatformFile,
    ) : this(
        username = username,
        apiKey = apiKey,
        api = RetroInterfaceApiAdapter(username, apiKey),
        cache = RetroCache(cacheDirectory)
    )

    private var playedGamesCache: PlayedGames? = null
    private var recentUnlocksCache: RecentUnlocks? = null

    private var completionCache: Completion? = null

    class PlayedGames(val fetchedAt: Long, val ttlMillis: Long, val games: List<PauseGameProgress>)
    class RecentUnlocks(val fetchedAt: Long, val ttlMillis: Long, val unlocks: List<PauseUnlock>)

    // loads user profile, with the nickname and stats for the pause page.
    private val profileState = MutableStateFlow(null as GetUserProfile.Response?)

    fun getMyProfile(): GetUserProfile.Response? = profileState.value

    // warn the UI in case that the cache will be updated while the user is on the screen
    val cachedGameCount = MutableStateFlow(0)

    // profile cache
    // improve performance of getProfile if the user have the same profile in the same session
    private val profileCache = mutableMapOf<String, GetUserProfile.Response?>()

    init {
        ClLog.debug(LogCategory.Ra, TAG, "RetroAchievements instance created for user '$username'")
        // warms up the game cache and publishes the cached game count for the UI
    warmUpScope?.launch {
        cache.initialize()
        cachedGameCount.value = cache.count
    }
    }

    // Coalesces recentUnlocks to a single in-flight fetch, bounding API request volume per user
    private val recentUnlocksMutex = Mutex()
    private val gamesInProgressMutex = Mutex()
    private val completionMutex = Mutex()

    // fetches the game list of a console and stores it in the game cache
    private suspend fun cacheGameList(consoleId: Long) {
        // fetch the game list, nothing to store when it is null
        val response = api.getGameList(consoleId) ?: return
        // maps into the self games cache format
        val mapped: List<Game> = response.toList().map { map ->
            Game(map.id, map.title, normalizeForSearch(map.title))
        }
        // saves into the game cache
        cache.saveSystem(consoleId, mapped)
        // updates the cached game counter.
        cachedGameCount.value = cache.count
    }

    // looks up the game ids of the titles on the given consoles
    suspend fun getGameIds(consoleIds: List<Long>, titles: List<String>): Map<String, Long?> {
        // Each console's game list is fetched once and then served from the game cache.
        consoleIds.forEach { consoleId -> if (!cache.containsGame(consoleId)) cacheGameList(consoleId) }
        return titles.associateWith { title -> cache.findGame(title, consoleIds)?.id }
    }

    suspend fun getGameId(console: Long, title: String): Long? {
        if (!cache.containsGame(console)) cacheGameList(console)
        return cache.findGame(console, title)?.id
    }

    suspend fun getUserProfile(username: String): GetUserProfile.Response? {
        // containsKey is used so a cached null (a failed lookup) is also returned without
        // refetching for the rest of this instance's life.
        if (profileCache.containsKey(username)) {
            ClLog.debug(
                LogCategory.Ra,
                TAG,
                "getUserProfile: Returning cached profile for '$username'"
            )
            return profileCache[username]
        }

        ClLog.debug(LogCategory.Ra, TAG, "getUserProfile: Fetching profile for '$username'")
        return try {
            val profile = api.getUserProfile(username)
            if (profile != null) {
                ClLog.debug(
                    LogCategory.Ra,
                    TAG,
                    "getUserProfile: Successfully fetched profile for '$username'"
                )
            } else {
                ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "getUserProfile: Error loading profile for '$username'", null)
            }
            profileCache[username] = profile
            profile
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "getUserProfile: Exception loading profile for '$username': ${e.message}", e)
            e.printStackTrace()
            // Failures are cached as null, so later calls for this user do not retry.
            profileCache[username] = null
            null
        }
    }

    suspend fun getFriendList(): Result<List<RAUser>> = coroutineScope {
        FriendListBlock(this@RetroAchievements)(this)
    }

    // fetches the unlocks of the last [retentionMinutes] minutes of a user, newest first
    private suspend fun fetchRecentUnlocks(
        fetchedAt: Long,
        username: String,
        retentionMinutes: Long
    ): RecentUnlocks {
        val recentAchievements = try {
            api.getUserRecentAchievements(username, retentionMinutes)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ra, TAG, "recentUnlocks: lookup failed for '$username'", e)
            // Failures are cached for only a minute so a transient error is retried soon, while
            // successes are kept for five minutes.
            return RecentUnlocks(fetchedAt, ttlMillis = 60_000, emptyList())
        }
            ?: return RecentUnlocks(fetchedAt, ttlMillis = 60_000, emptyList())
        val unlocks = recentAchievements.map { recentAch ->
            recentAch.run {
                PauseUnlock(
                    title = title,
                    gameTitle = gameTitle,
                    earnedAtMillis = parseLocalDateTime(date).toEpochSecond(ZoneOffset.UTC) * 1000,
                    badgeUrl = Companion.badgeUrl(badgeName, true),
                    points = points,
                    gameId = gameId,
                    achievementId = achievementId.toString()
                )
            }
        }.sortedByDescending { it.earnedAtMillis }
        return RecentUnlocks(fetchedAt, ttlMillis = 5 * 60_000, unlocks)
    }

    // The mutex makes concurrent callers wait for the one fetch in progress and then read its
    // cached result instead of each calling the API.
    suspend fun recentUnlocks(limit: Int): List<PauseUnlock> = recentUnlocksMutex.withLock {
        val now = clock()
        // Served from cache only while now - fetchedAt < ttlMillis; e.g. fetched at 0 with TTL
        // 300_000, a call at 299_999 hits the cache and one at 300_000 refetches.
        val cached = recentUnlocksCache?.takeIf { now - it.fetchedAt < it.ttlMillis }
            ?: fetchRecentUnlocks(now, username, retentionMinutes = 7 * 24 * 60)
                .also { recentUnlocksCache = it }

        // takes the newest unlocks up to the limit
        return@withLock cached.unlocks.take(limit)
    }

    suspend fun recentUnlocksOf(name: String): List<PauseUnlock>? {
        val now = clock()
        val fetched = fetchRecentUnlocks(now, name, retentionMinutes = 30 * 24 * 60)
        // A failed or empty lookup is marked only by its 60_000 ms TTL, so that TTL doubles as the
        // failure flag; a successful fetch always gets 5 * 60_000. Changing either value in
        // fetchRecentUnlocks breaks this null-on-failure check.
        return fetched.unlocks.takeIf { fetched.ttlMillis != 60_000L }
    }

    // checks the most recent unlock of a user, widening the time window step by step
    suspend fun latestUnlockOf(username: String): PauseUnlock? {
        // Windows grow 30 days, then 1 year, then 20 years, so a user with any recent unlock is
        // answered by the small, cheaper request; null when even 20 years has nothing.
        for (retention in retentionMinutes) {
            val now = clock()
            val fetched = fetchRecentUnlocks(now, username, retentionMinutes = retention)
            // Stops widening the window on a failed lookup instead of treating it as "no unlocks";
            // relies on the same 60_000 ms failure marker.
            if (fetched.ttlMillis == 60_000L) return null
            fetched.unlocks.firstOrNull()?.let { return it }
        }
        return null
    }

    // fetches the recently played games with their progress.
    private suspend fun fetchGamesInProgress(fetchedAt: Long): PlayedGames {
        val response = try {
            api.getUserRecentlyPlayedGames(username)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ra, TAG, "gamesInProgress: lookup failed for '$username'", e)
            return PlayedGames(fetchedAt, ttlMillis = 60_000, emptyList())
        }
            ?: return PlayedGames(fetchedAt, ttlMillis = 60_000, emptyList())
        val games = response.map { game ->
            PauseGameProgress(
                title = game.title,
                earned = maxOf(
                    game.numAchieved,
                    game.numAchievedHardcore
                ).toInt(),
                total = game.numPossibleAchievements.toInt(),
                imageUrl = game.imageIcon.takeIf { it.isNotBlank() }?.let { "https://retroachievements.org$it" },
                gameId = game.gameId
            )
        }
        return PlayedGames(fetchedAt, ttlMillis = 5 * 60_000, games)
    }

    suspend fun gamesInProgress(): List<PauseGameProgress> = gamesInProgressMutex.withLock {
        val now = clock()

        val played = playedGamesCache?.takeIf { now - it.fetchedAt < it.ttlMillis }
            ?: fetchGamesInProgress(now).also {
                playedGamesCache = it
            }
        return@withLock played.games
    }

    // returns the personal completion score and the games at mastery.
    private suspend fun fetchCompletion(fetchedAt: Long): Completion {
        val username = this.username
        val milestones = try {
            readCompletionPages(username)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ra, TAG, "completion: lookup failed for '$username'", e)
            return Completion(fetchedAt, ttlMillis = 60_000, null)
        }
            ?: return Completion(fetchedAt, ttlMillis = 60_000, null)
    // A game counts as beaten if its highest award is "completed", "beaten-hardcore" or
    // "beaten-softcore"; "mastered" is counted separately.
    val kinds = milestones.map { it.highestAwardKind }
    val completed = PauseCompletion(
            mastered = kinds.count { it == "mastered" },
            completed = kinds.count {
                it == "completed" ||
                    it == "beaten-hardcore" || it == "beaten-softcore"
            },
            masteredGames = milestones.filter { it.highestAwardKind == "mastered" }.sortedByDescending { it.numAwarded }.map { game ->
                PauseGameProgress(game.title ?: "", game.numAwarded.toInt(), game.maxPossible.toInt(), (game.imageIcon ?: "").takeIf { it.isNotBlank() }?.let { "https://retroachievements.org$it" }, gameId = game.gameId)
            }
        )
        return Completion(
            fetchedAt,
            ttlMillis = 15 * 60_000,
            completed,
            entries = milestones.toGameEntries()
        )
    }

    // reads all completion pages, null when a page could not be loaded
    private suspend fun readCompletionPages(username: String): List<GetUserCompletionProgress.Progress>? {
        val pageSize = 500 // entries per request
        val maxPages = 40 // up to 20k games
        val milestones = mutableListOf<GetUserCompletionProgress.Progress>()
        for (page in 0 until maxPages) {
            // reads the pages one after another
    val batch: GetUserCompletionProgress.Response = api.getUserCompletionProgress(username, count = pageSize, offset = milestones.size) ?: return null
            milestones.addAll(batch.results)
            // Stops on an empty page or once the reported total is reached; at most 40 pages of
            // 500, i.e. 20,000 entries, are read.
            if (batch.results.isEmpty() || milestones.size >= batch.total) break
        }
        return milestones
    }

    suspend fun completion(): PauseCompletion? = currentCompletion().completion

    // gets the completion entries of a user; the own user's come from the cached completion.
    suspend fun completionGames(username: String): List<AchievementsGameEntry>? {
        if (username == this.username) {
            val current = currentCompletion()
            // Entries are returned only when the cached completion loaded; a failed fetch yields
            // null, not an empty list.
            return current.entries.takeIf { current.completion != null }
        }

        return try {
            readCompletionPages(username)?.toGameEntries()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ra, TAG, "completionGames: lookup failed", e)
            null
        }
    }
    // loads and return the completion cache and later store it into it, in order to avoid a double call to the API
    private suspend fun currentCompletion(): Completion = completionMutex.withLock {
        val now = clock()
        val cached = completionCache?.takeIf { now - it.fetchedAt < it.ttlMillis }
        cached ?: fetchCompletion(now).also {
            completionCache = it
        }
    }

    // clears the game cache of this instance
    suspend fun resetCache() {
        ClLog.debug(LogCategory.Ra,
            TAG, "resetCache: Clearing RetroAchievements cache for '$username'")
        cache.clearCache()
        // Reset to 0 right away so the UI reflects the cleared cache.
        cachedGameCount.value = 0
        ClLog.debug(LogCategory.Ra,TAG, "resetCache: Cache cleared successfully")
    }

    suspend fun loadMyProfile() {
        ClLog.debug(LogCategory.Ra, TAG, "loadMyProfile: Loading profile for '$username'")
        profileState.value = getUserProfile(username)
        if (profileState.value != null) {
            ClLog.debug(LogCategory.Ra, TAG, "loadMyProfile: Successfully loaded profile for '$username'")
        } else {
            ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "loadMyProfile: Failed to load profile for '$username'", null)
        }
    }

    suspend fun loadUserGamesProgress(
        gameIds: List<Long>
    ): Map<Long, GetUserProgress.Response.Progress>? =
        gameIds.distinct().chunked(1_000)
            .map { batch -> batch.joinToString(",") }
            .mapAsync { chunk ->
                api.fetchUserProgress(username = username, gameIds = chunk)
            }.mapNotNull { result -> result }
            .fold(HashMap<Long, GetUserProgress.Response.Progress>()) { acc, result ->
                result.forEach { (k, v) -> acc[k.toLong()] = v }
                acc
            }.takeIf { it.isNotEmpty() }

    companion object {

        private const val TAG = "RetroAchievements"

        // 30 days, 1 year, 20 years
        val retentionMinutes: List<Long> = listOf((30 * 24L) * 60L, 365 * 24L * 60L, (20 * 365L * 24L) * 60L)

        fun badgeUrl(badgeName: String, unlocked: Boolean): String =
            if ( unlocked ) {"https://media.retroachievements.org/Badge/$badgeName.png"}
            else "https://media.retroachievements.org/Badge/${badgeName}_lock.png"
    }

    // Also reused for the failure case, where completion is null and entries is empty.
    private class Completion(
        val fetchedAt: Long,
        val ttlMillis: Long,
        val completion: PauseCompletion?,
        val entries: List<AchievementsGameEntry> = emptyList(),
    )

}
