/*
 * Declares the Room queries over play_sessions: inserting and deleting sessions, listing them, and
 * totalling play time and counts, some of which also read the shortcuts table's own
 * play_time_millis. The totals and counts look only at rows whose end_millis is not null; open
 * rows show up only in the plain listings. A window query treats a session as overlapping
 * startMillis..endMillis when it ends after the start and begins before the end, and it clips the
 * session's length to the window. PlaySessionDao_Impl carries the same SQL with positional
 * parameters, so a change to a query here has to be made there too.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.k2.consolelauncher.core.model.ShortcutId

@Dao
interface PlaySessionDao {

    /**
     * ABORT makes a conflicting insert fail with an exception instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSession(session: PlaySessionTable)

    /**
     * Sums each id's closed-session lengths together with its shortcuts.play_time_millis (when
     * above 0), then keeps the three largest totals. For example, sessions of 1000 and 2000 ms
     * plus a stored 500 ms give 3500. The UNION ALL keeps equal rows from both branches. Ties near
     * the cut have no defined order.
     */
    @Query(
        """
        SELECT ms.shortcutId AS shortcutId, SUM(ms.millis) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, (end_millis - start_millis) AS millis
              FROM play_sessions WHERE end_millis IS NOT NULL
            UNION ALL
            SELECT id AS shortcutId, play_time_millis AS millis
              FROM shortcuts WHERE play_time_millis > 0
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """,
    )
    suspend fun topGamesKind1(): List<PlayTotal>

    /**
     * Same SQL as topGamesKind1, so both return the same rows.
     */
    @Query(
        """
        SELECT ms.shortcutId AS shortcutId, SUM(ms.millis) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, (end_millis - start_millis) AS millis
              FROM play_sessions WHERE end_millis IS NOT NULL
            UNION ALL
            SELECT id AS shortcutId, play_time_millis AS millis
              FROM shortcuts WHERE play_time_millis > 0
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """,
    )
    suspend fun topGamesKind0(): List<PlayTotal>

    /**
     * Adds clipped closed sessions to a synthetic span for each shortcut that has no closed
     * session, play_time_millis above 0, a reset at or before the window start, and a creation
     * time before the window end. That span runs from the later of created_at and startMillis to
     * endMillis. Example with window 1000..5000: for A, session 500..1500 gives 1500-1000=500 and
     * session 4000..6000 gives 5000-4000=1000, 1500 in all. B, with no sessions and created_at
     * 2000, gets 5000-2000=3000 and ranks first; B's stored play_time_millis value is not added.
     */
    @Query(
        """
        SELECT ms.shortcutId AS shortcutId, SUM(
            MIN(ms.endMillis, :endMillis) - MAX(ms.startMillis, :startMillis)
        ) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, start_millis AS startMillis, end_millis AS endMillis
              FROM play_sessions WHERE end_millis IS NOT NULL
                AND end_millis > :startMillis AND start_millis < :endMillis
            UNION ALL
            SELECT shortcuts.id AS shortcutId,
                COALESCE(MAX(shortcuts.created_at, :startMillis), :startMillis) AS startMillis,
                :endMillis AS endMillis
              FROM shortcuts WHERE shortcuts.created_at < :endMillis
                AND NOT EXISTS(SELECT 1 FROM play_sessions ps
                    WHERE ps.shortcut_id = shortcuts.id AND ps.end_millis IS NOT NULL)
                AND shortcuts.play_time_millis > 0
                AND shortcuts.play_time_reset_millis <= :startMillis
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """,
    )
    suspend fun topGamesInWindow(startMillis: Long, endMillis: Long): List<PlayTotal>

    /**
     * Returns every session of one shortcut that started at or after sinceMillis, open ones
     * included, newest first. A session that started before sinceMillis is left out even if it
     * runs past it.
     */
    @Query(
        "SELECT * FROM play_sessions WHERE shortcut_id = :shortcutId AND start_millis >= :sinceMillis " +
            "ORDER BY start_millis DESC",
    )
    suspend fun shortcutSessionsKind1(sinceMillis: Long, shortcutId: String): List<PlaySessionTable>

    /**
     * Same SQL as shortcutSessionsKind1.
     */
    @Query(
        "SELECT * FROM play_sessions WHERE shortcut_id = :shortcutId AND start_millis >= :sinceMillis " +
            "ORDER BY start_millis DESC",
    )
    suspend fun shortcutSessionsKind0(sinceMillis: Long, shortcutId: String): List<PlaySessionTable>

    /**
     * Has no shortcut filter, so every closed session in the table counts. The window fields clip
     * to windowStart..windowEnd; the allTime fields ignore the window. Example with window
     * 1000..2000 and sessions 500..1500 and 3000..4000: totalMillis 500, lastPlayedMillis 1500,
     * sessionsInRange 1, allTimeMillis 2000, allTimeSessions 2, allTimeLastPlayedMillis 4000. On
     * an empty table the single result row holds 0 for the sums and counts and null for both
     * last-played values.
     */
    @Query(
        """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN MIN(end_millis, :windowEnd) - MAX(start_millis, :windowStart) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """,
    )
    suspend fun shortcutStatsKind1(windowStart: Long, windowEnd: Long): ShortcutStats

    /**
     * Same SQL as shortcutStatsKind1.
     */
    @Query(
        """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN MIN(end_millis, :windowEnd) - MAX(start_millis, :windowStart) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """,
    )
    suspend fun shortcutStatsKind2(windowStart: Long, windowEnd: Long): ShortcutStats

    /**
     * Same SQL as shortcutStatsKind1.
     */
    @Query(
        """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN MIN(end_millis, :windowEnd) - MAX(start_millis, :windowStart) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > :windowStart AND start_millis < :windowEnd
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """,
    )
    suspend fun shortcutStatsKind0(windowStart: Long, windowEnd: Long): ShortcutStats

    /**
     * Deleting an id that does not exist changes nothing and raises no error.
     */
    @Query("DELETE FROM play_sessions WHERE id=:id")
    suspend fun deleteById(id: Long)

    /** The legacy retro ids (retro_ plus up to 10 digits, optionally negative) the sessions still use. */
    @Query("SELECT id FROM (SELECT DISTINCT shortcut_id AS id FROM play_sessions) WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*'")
    suspend fun shortcutIds(): List<ShortcutId>

    /** Every stored session, open ones included, oldest first. */
    @Query("SELECT * FROM play_sessions ORDER BY start_millis")
    suspend fun getAllSessions(): List<PlaySessionTable>

    /** Distinct shortcuts with a closed session overlapping startMillis to endMillis. */
    @Query(
        "SELECT COUNT(DISTINCT shortcut_id) FROM play_sessions WHERE end_millis IS NOT NULL " +
            "AND end_millis > :startMillis AND start_millis < :endMillis",
    )
    /**
     * A shortcut counts once however many sessions it has. The overlap is strict: with window
     * 1000..2000, a session ending at exactly 1000 or starting at exactly 2000 is not counted.
     */
    suspend fun countGames(startMillis: Long, endMillis: Long): Int

    /** Closed sessions of the given source overlapping startMillis to endMillis; by default the launch-based estimates. */
    @Query(
        "SELECT COUNT(*) FROM play_sessions WHERE end_millis IS NOT NULL AND source = :source " +
            "AND end_millis > :startMillis AND start_millis < :endMillis",
    )
    /**
     * source is compared for exact equality, and the same strict overlap test as countGames
     * applies.
     */
    suspend fun countSessions(startMillis: Long, endMillis: Long, source: String = "launch"): Int

    /** Summed length of a shortcut's closed sessions that began at or after sinceMillis. */
    @Query(
        "SELECT COALESCE(SUM(end_millis - start_millis), 0) FROM play_sessions WHERE shortcut_id = :shortcutId " +
            "AND end_millis IS NOT NULL AND start_millis >= :sinceMillis",
    )
    /**
     * Filters on start time, not overlap. With sinceMillis 1000, the whole session 900..2000 is
     * excluded, but 1000..2000 adds 1000. The result is 0 when no session matches.
     */
    suspend fun sumMillisForPackage(sinceMillis: Long, shortcutId: String): Long

    /** A shortcut's closed sessions of the given source that began at or after sinceMillis. */
    @Query(
        "SELECT COUNT(*) FROM play_sessions WHERE shortcut_id = :shortcutId AND end_millis IS NOT NULL " +
            "AND source = :source AND start_millis >= :sinceMillis",
    )
    /**
     * Like sumMillisForPackage, a session qualifies by its start time alone and is never clipped.
     */
    suspend fun countSessionsForPackage(sinceMillis: Long, shortcutId: String, source: String = "launch"): Int

    /** The shortcut with the most closed-session play overlapping startMillis to endMillis, each session clipped to the window. */
    @Query(
        "SELECT shortcut_id AS gameId, SUM(MIN(end_millis, :endMillis) - MAX(start_millis, :startMillis)) AS millis " +
            "FROM play_sessions WHERE end_millis IS NOT NULL AND end_millis > :startMillis AND start_millis < :endMillis " +
            "GROUP BY shortcut_id ORDER BY millis DESC LIMIT 1",
    )
    /**
     * Example with window 1000..2000: sessions 500..1500 and 1800..2500 of one shortcut give
     * 500+200=700. The result is null when no closed session overlaps. A tie for first has no
     * defined winner.
     */
    suspend fun topGameBetween(startMillis: Long, endMillis: Long): TopGame?
}
