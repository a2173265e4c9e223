package com.k2.consolelauncher.feature.widgets.domain

import com.k2.consolelauncher.core.domain.PlayTimeTracker
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * What the three home-screen widgets show, read from the play-session store, the shortcut
 * library and the RetroAchievements account.
 */
class WidgetDataSource(
    private val tracker: PlayTimeTracker,
    private val library: WidgetLibrary,
    private val account: WidgetAccount,
    private val clock: () -> Long = System::currentTimeMillis,
    private val zone: () -> ZoneId = ZoneId::systemDefault,
) {

    /** The last seven days of play, oldest first; [PlaytimeState.Empty] when nothing was played. */
    suspend fun playtimeState(): PlaytimeState {
        val now = clock()
        val week = tracker.week(now)
        val total = week.days.sumOf { it.millis }
        if (total <= 0L) return PlaytimeState.Empty
        val peak = week.days.maxOf { it.millis }
        val today = Instant.ofEpochMilli(now).atZone(zone()).toLocalDate()
        val bars = week.days.map { day ->
            val date = Instant.ofEpochMilli(day.dayStartMillis).atZone(zone()).toLocalDate()
            DayBar(date.dayOfWeek, day.millis, day.millis.toFloat() / peak, date == today)
        }
        val top = week.topGameId?.let { library.game(it) }
        return PlaytimeState.Week(total, bars, top, week.topGameMillis, week.approximate)
    }

    /** Signed out without an account; otherwise the points and the latest unlock. */
    suspend fun getAchievements(): AchievementsState {
        val profile = account.profile() ?: return AchievementsState.SignedOut
        return AchievementsState.Signed(profile.user, profile.points, account.latestUnlock(profile.user))
    }

    /** Up to [limit] games last played more than [STALE_AFTER_DAYS] days ago, the oldest first. */
    suspend fun getBeenAWhile(limit: Int): BeenAWhileState {
        val now = clock()
        val games = library.oldestPlayed(limit, now - TimeUnit.DAYS.toMillis(STALE_AFTER_DAYS)).mapNotNull { played ->
            // Ids that no longer resolve to a game are skipped.
            val game = library.game(played.id) ?: return@mapNotNull null
            StaleGame(game, TimeUnit.MILLISECONDS.toDays(now - played.lastPlayedMillis).toInt())
        }
        return if (games.isEmpty()) BeenAWhileState.Empty else BeenAWhileState.Games(games)
    }

    companion object {
        const val STALE_AFTER_DAYS = 14L
    }
}
