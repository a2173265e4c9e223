package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.deriveGameAward
import com.k2.consolelauncher.core.model.AchievementsGameDetail
import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.BrowseResult
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.data.toPauseAchievement
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
import java.util.concurrent.CancellationException

/**
 * Adapter for the [AchievementsBrowserGateway] port, backed by RetroAchievements and the pause dashboard.
 *
 * - **Whose:** `subject = null` → the signed-in user's own RA profile; non-null → that subject's
 *   profile, with the signed-in user's own per-game progress overlaid.
 * - **When signed-out:** RA lookups return [BrowseResult.SignedOut].
 * - **Failure modes:** a failed lookup → [BrowseResult.Error]; a successful empty list →
 *   [BrowseResult.Empty].
 *
 * All reads run on the [io] dispatcher.
 */
class AchievementsBrowserGatewayAdapter(
    private val retroAchievements: RetroAchievementsHandler,
    private val dashboard: () -> PauseDashboardGateway,
    private val io: CoroutineDispatcher,
    /**
     * Resolves a library poster for a game ref, stamped on the entry's
     * [AchievementsGameEntry.libraryArtUrl]. A null result leaves the entry unchanged.
     */
    private val libraryPoster: suspend (AchievementsGameRef) -> String? = { null },
) : AchievementsBrowserGateway {

    override suspend fun fetchAchievements(subject: AchievementsSubject?): BrowseResult<AchievementsProfile> =
        withContext(io) {
            // Signed out covers both "no RA client" and "client not initialized". Both skip the
            // guarded lookup entirely.
            val ra = retroAchievements.achievements
                ?.takeIf { retroAchievements.isInitialized }
                ?: return@withContext BrowseResult.SignedOut
            guarded("profile") { profileBody(subject, ra) }
        }

    override suspend fun fetchGameAchievements(
        subject: AchievementsSubject?,
        ref: AchievementsGameRef,
    ): BrowseResult<AchievementsGameDetail> = withContext(io) {
        // An RA game needs a signed-in RA account; a library game goes through the pause dashboard.
        when (ref) {
            is AchievementsGameRef.Ra -> {
                val ra = retroAchievements.achievements
                    ?.takeIf { retroAchievements.isInitialized }
                    ?: return@withContext BrowseResult.SignedOut
                guarded("game") { raGame(subject, ra, ref) }
            }
            is AchievementsGameRef.Library -> guarded("library game") { libraryGame(ref) }
        }
    }

    /**
     * Profile body: the subject's games, header points/avatar and recent unlocks. [BrowseResult.Empty]
     * when the subject played nothing; a failed game list → [BrowseResult.Error].
     */
    private suspend fun profileBody(
        subject: AchievementsSubject?,
        ra: RetroAchievements,
    ): BrowseResult<AchievementsProfile> {
        val key = subject?.key ?: ra.username
        // A null list means the lookup failed (Error). An empty list means the subject has played
        // nothing (Empty). The two are kept apart.
        val games = ra.completionGames(key) ?: return BrowseResult.Error
        if (games.isEmpty()) return BrowseResult.Empty
        // Header context: the account's points + avatar. A failed header call leaves them null instead of
        // failing the whole page.
        val summary = runCatching {
            // For the signed-in user, the own-profile call is tried first and the public lookup by
            // username is the fallback. Another subject only has the public lookup.
            if (subject == null) ra.getMyProfile() ?: ra.getUserProfile(key)
            else ra.getUserProfile(key)
        }.getOrNull()
        // For another subject only: the signed-in user's own earned count per game, so a card can show it
        // beside the subject's. Empty when that list is unavailable → no overlay.
        val viewerGames = if (subject != null) ra.completionGames(ra.username).orEmpty() else emptyList()
        // Keyed by game ref, so only games matching the subject's refs get an overlay.
        val viewerEarnedByKey = viewerGames.associate { it.ref to it.earned }
        // A game the signed-in user never played maps to null rather than 0, so a card can tell
        // "not played" apart from "played, none earned".
        val enriched = if (subject == null) games else games.map { g -> g.copy(viewerEarned = viewerEarnedByKey[g.ref]) }
        return BrowseResult.Ready(
            AchievementsProfile(
                subject = subject ?: AchievementsSubject(
                    null,
                    summary?.user ?: key,
                    summary?.userPic?.let { "https://retroachievements.org$it" },
                ),
                sourceBadge = "RA",
                points = summary?.totalPoints?.toLong(),
                softcorePoints = summary?.totalSoftcorePoints?.toLong(),
                games = enriched,
                recent = ra.recentUnlocksOf(key).orEmpty(),
            ),
        )
    }

    /**
     * An RA game's per-achievement detail for [subject] (null → the signed-in RA user). Maps each RA
     * achievement to the shared `PauseAchievement`. Returns [BrowseResult.Error] when the RA call yields
     * nothing, [BrowseResult.Empty] when the game has no achievements, else [BrowseResult.Ready].
     *
     * With a non-null [subject], the signed-in user's own unlocks are fetched as well and overlaid per
     * achievement, plus the signed-in user's unlocked count on the entry.
     */
    private suspend fun raGame(
        subject: AchievementsSubject?,
        ra: RetroAchievements,
        ref: AchievementsGameRef.Ra,
    ): BrowseResult<AchievementsGameDetail> {
        // The subject shown for the signed-in user has no key and uses the username as its display
        // name.
        val who = subject ?: AchievementsSubject(null, ra.username)
        // The subject's key is used when present, otherwise the signed-in username. The same rule
        // picks the key in profileBody.
        val response = ra.api.getGameInfoAndUserProgress(ref.gameId, subject?.key ?: ra.username)
            ?: return BrowseResult.Error
        // The viewer's own progress is fetched only for another subject. A failed viewer fetch
        // leaves viewer null, so there is no overlay and viewerEarned is null, rather than an
        // Error.
        val viewer = if (subject == null) null else
            ra.api.getGameInfoAndUserProgress(ref.gameId, ra.username)
        // Empty = the game has no achievements; a zero-earned view is still [BrowseResult.Ready].
        if (response.achievements.isEmpty()) {
            return BrowseResult.Empty
        }
        val viewerById = viewer?.achievements.orEmpty()
        // Sorting by id gives a stable order, since the map's iteration order is not relied on.
        // For example, ids 12, 5, 9 are listed as 5, 9, 12.
        val all = response.achievements.values
            .sortedBy { it.id }
            .map { apiAchievement ->
                val base = apiAchievement.toPauseAchievement(response.numDistinctPlayers)
                // achievementId is set from the RA id so the overlay lookup and later selection
                // share one key. The viewer's unlock time is mapped with 0 distinct players
                // because only earnedAtMillis is read from it.
                base.copy(
                    id = apiAchievement.id,
                    viewerEarnedAtMillis = viewerById[apiAchievement.id]
                        ?.toPauseAchievement(0)?.earnedAtMillis,
                )
            }
        // Points are summed only over earned achievements. For example, earning 5 and 10 out of
        // 5+10+25 gives points 15 and totalPoints 40.
        val earned = all.filter { it.isEarned }
        val entry = AchievementsGameEntry(
            ref = ref,
            title = response.title,
            // `consoleName` is the platform; blank → `null`. Points are the earned sum over the full-tree
            // sum; art is prefixed with RA's media host.
            platform = response.consoleName?.takeIf { it.isNotBlank() },
            imageUrl = response.imageIcon?.takeIf { it.isNotBlank() }?.let { "https://retroachievements.org$it" },
            earned = earned.size,
            total = all.size,
            sourceBadge = "RA",
            points = earned.sumOf { it.points },
            totalPoints = all.sumOf { it.points },
            award = deriveGameAward(all),
            // The signed-in user's own unlocked count when another subject is shown; null otherwise.
            viewerEarned = if (viewer != null) viewerById.values.count { it.dateEarned != null } else null,
            // RA's box art for the thumbnail (the square `imageIcon` stays on `imageUrl`).
            boxArtUrl = response.imageBoxArt?.takeIf { it.isNotBlank() }?.let { "https://retroachievements.org$it" },
        )
        return BrowseResult.Ready(AchievementsGameDetail(who, withPoster(entry, ref), all))
    }

    /**
     * A library game's detail from the pause dashboard: the signed-in account's achievements for the
     * game, its summary as the subject and its playtime record for title, platform, art and last played.
     * Unavailable or an empty list → [BrowseResult.Empty], signed out → [BrowseResult.SignedOut],
     * unreachable or failed → [BrowseResult.Error]. Points are null when no achievement carries any.
     */
    private suspend fun libraryGame(libraryRef: AchievementsGameRef.Library): BrowseResult<AchievementsGameDetail> {
        // The dashboard is resolved on each call rather than held, and one instance serves
        // sessions, summary and playtime for this call.
        val gateway = dashboard()
        return when (val data = gateway.loadSessions(libraryRef.id)) {
            // An unavailable library game shows as an empty page, not an error.
            PauseAchievementsData.Unavailable -> BrowseResult.Empty
            PauseAchievementsData.SignedOut -> BrowseResult.SignedOut
            PauseAchievementsData.Unreachable, PauseAchievementsData.Failed -> BrowseResult.Error
            is PauseAchievementsData.Loaded -> {
                // A game with no achievements returns before the summary and playtime calls, so
                // those extra dashboard reads are skipped.
                if (data.achievements.isEmpty()) return BrowseResult.Empty
                val summary = gateway.loadSummary()
                val subject = AchievementsSubject(
                    key = null,
                    name = summary?.displayName.orEmpty(),
                    avatarUrl = summary?.avatarUrl,
                )
                val playtime = gateway.loadPlaytime(libraryRef.id)
                val earned = data.achievements.filter { it.isEarned }
                // Library sources may report no points at all. If every achievement has 0 points,
                // both point totals are null rather than 0/0, so the card hides points.
                val hasReported = data.achievements.any { it.points > 0 }
                val entry = AchievementsGameEntry(
                    ref = libraryRef,
                    title = playtime?.title.orEmpty(),
                    platform = playtime?.platformName,
                    imageUrl = playtime?.imageUrl,
                    earned = earned.size,
                    total = data.achievements.size,
                    sourceBadge = data.source ?: "RA",
                    points = if (hasReported) earned.sumOf { it.points } else null,
                    totalPoints = if (hasReported) data.achievements.sumOf { it.points } else null,
                    award = deriveGameAward(data.achievements),
                    lastPlayedMillis = playtime?.lastPlayedMillis,
                )
                BrowseResult.Ready(AchievementsGameDetail(subject, withPoster(entry, libraryRef), data.achievements))
            }
        }
    }

    /**
     * Stamp the poster from [libraryPoster] onto [entry]'s [AchievementsGameEntry.libraryArtUrl]; the
     * entry is returned unchanged when it yields null.
     */
    private suspend fun withPoster(
        entry: AchievementsGameEntry,
        ref: AchievementsGameRef,
    ): AchievementsGameEntry {
        // The poster is applied to both RA and library entries. A null poster keeps the RA box art
        // and icon as the only art.
        val poster = libraryPoster(ref) ?: return entry
        return entry.copy(libraryArtUrl = poster)
    }

    /** Runs [block]; any failure except cancellation is logged and becomes [BrowseResult.Error]. */
    private suspend fun <T> guarded(what: String, block: suspend () -> BrowseResult<T>): BrowseResult<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ra, TAG, "$what lookup failed", e)
            BrowseResult.Error
        }

    companion object {
        private const val TAG = "AchievementsBrowser"
    }
}
