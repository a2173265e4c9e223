/*
 * Records launches as open play sessions in a Room database and later rewrites them as closed
 * intervals, then reads back daily, weekly and per-package totals. addPlayTime writes an open row,
 * and reconcileExternal replaces each open row with resolved intervals inside one transaction. The
 * summary, totalFor and week queries read those rows through the same DAO. The zone supplier
 * decides where each local day begins.
 */
package com.k2.consolelauncher.shortcuts.data.playtime

import androidx.room.withTransaction
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.PlayDay
import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek
import com.k2.consolelauncher.shortcuts.data.db.PlaySessionTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.playtime.ResolvedInterval.Source
import java.time.Instant
import java.time.ZoneId

/**
 * Persists play sessions. [addPlayTime] inserts an open "launch" session;
 * [reconcileExternal] replaces stored sessions with intervals resolved from
 * UsageEvents, or with a capped launch-based estimate when usage access is
 * missing or yields nothing.
 */
class RoomPlayTimeTracker(
    private val db: ShortcutDatabase,
    private val usage: UsageEventSource,
    private val resolver: ExternalSessionResolver,
    private val zoneProvider: () -> ZoneId = ZoneId::systemDefault,
) : PlayTimeTracker {

    /**
     * The package name is stored as the shortcut id, and the null end marks the session as open
     * for reconcileExternal.
     */
    override suspend fun addPlayTime(timestamp: Long, packageName: String) {
        db.playSessionDao().insertSession(
            PlaySessionTable(shortcutId = packageName, startMillis = timestamp, endMillis = null, source = "launch"),
        )
    }

    /**
     * Only open sessions are reworked on each call; each is deleted and rewritten as closed
     * intervals from fresh usage data, and closed sessions are left as they are.
     */
    override suspend fun reconcileExternal(now: Long) {
        val canQuery = usage.hasAccess
        for (s in db.playSessionDao().getAllSessions()) {
            // Closed rows are never revisited, so each session is resolved at most once.
            if (s.endMillis != null) continue
            // Skip sessions started less than 5 s ago; there is nothing to resolve yet.
            if (now - s.startMillis in 0L until SETTLE_MS) continue
            // The query window opens 2 s before the launch and ends at now; without usage access
            // no query is made at all.
            val events = if (canQuery) usage.queryEvents(s.startMillis - USAGE_LOOKBACK_MS, now) else emptyList()
            val intervals: List<ResolvedInterval> = when {
                // A start after now passes the settle check because the difference is negative.
                // For example, now=1000 and start=3000 give -2000, so the row reaches here and is
                // deleted with nothing written.
                now <= s.startMillis -> emptyList() // future/zero-skew session: no real play to resolve
                canQuery -> {
                    // When the resolver finds nothing, the estimate runs from launch and is capped
                    // at 4 hours. For example, start 0 and now 20,000,000 give an end of
                    // 14,400,000.
                    resolver.fromUsage(events, now, s.startMillis).ifEmpty {
                        listOf(
                            ResolvedInterval(
                                s.startMillis,
                                minOf(now, s.startMillis + LAUNCH_FALLBACK_MS),
                                Source.Launch,
                            )
                        )
                    }
                }
                else -> listOf(
                    ResolvedInterval(
                        s.startMillis,
                        minOf(now, s.startMillis + LAUNCH_FALLBACK_MS),
                        Source.Launch,
                    )
                )
            }
            // Atomic, so a process death cannot delete the session without writing its intervals.
            db.withTransaction {
                // The replacement rows keep the shortcut id but get new ids, because the old row
                // is removed first.
                db.playSessionDao().deleteById(s.id)
                for (iv in intervals) {
                    db.playSessionDao().insertSession(
                        PlaySessionTable(
                            shortcutId = s.shortcutId,
                            startMillis = iv.startMillis,
                            endMillis = iv.endMillis,
                            source = if (iv.source == Source.Usage) "usage" else "launch",
                        ),
                    )
                }
            }
        }
    }

    override suspend fun summary(now: Long): PlaySummary {
        // Local midnight of the day containing now, in the supplied zone.
        val todayStart = Instant.ofEpochMilli(now).atZone(zoneProvider()).toLocalDate()
            .atStartOfDay(zoneProvider()).toInstant().toEpochMilli()
        // Six days before today's midnight, so the window spans seven calendar days including
        // today.
        val weekStart = Instant.ofEpochMilli(todayStart).atZone(zoneProvider()).toLocalDate()
            .minusDays(6).atStartOfDay(zoneProvider()).toInstant().toEpochMilli()
        val todayMillis = db.playSessionDao().shortcutStatsKind1(todayStart, now).totalMillis
        val todayGames = db.playSessionDao().countGames(todayStart, now)
        val weekMillis = db.playSessionDao().shortcutStatsKind1(weekStart, now).totalMillis
        // Marked approximate whenever countSessions finds any row in the week window.
        val approximate = db.playSessionDao().countSessions(weekStart, now) > 0
        return PlaySummary(todayMillis, todayGames, weekMillis, approximate)
    }

    override suspend fun totalFor(timestamp: Long, packageName: String): PlayTotal {
        val total = db.playSessionDao().sumMillisForPackage(timestamp, packageName)
        // The total is flagged approximate when countSessionsForPackage returns a nonzero count.
        val approximate = db.playSessionDao().countSessionsForPackage(timestamp, packageName) > 0
        return PlayTotal(total, approximate)
    }

    override suspend fun week(now: Long): PlayWeek {
        val zone = zoneProvider()
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        // The list runs oldest first, so index 6 is today's midnight.
        val starts = (6 downTo 0).map { back ->
            today.minusDays(back.toLong()).atStartOfDay(zone).toInstant().toEpochMilli()
        }
        val days = starts.mapIndexed { i, ds ->
            val de = minOf(starts.getOrNull(i + 1) ?: Long.MAX_VALUE, now)
            PlayDay(ds, if (de > ds) db.playSessionDao().shortcutStatsKind1(ds, de).totalMillis else 0L)
        }
        val top = db.playSessionDao().topGameBetween(starts.first(), now)
        val approximate = db.playSessionDao().countSessions(starts.first(), now) > 0
        // With no top game, the id is null and its time is 0.
        return PlayWeek(days, top?.gameId, top?.millis ?: 0L, approximate)
    }

    companion object {
        private const val SETTLE_MS = 5_000L
        private const val USAGE_LOOKBACK_MS = 2_000L
        private const val LAUNCH_FALLBACK_MS = 14_400_000L
    }
}
