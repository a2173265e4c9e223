/*
 * Implements BrowseDao by hand. Each fixed query is prepared, bound by position and stepped inside
 * performSuspending, whose true, false arguments ask Room for a read-only connection outside a
 * transaction. Positional binds follow the ? order of each SQL string, so a value used more than
 * once in the SQL (text, remoteCode, the last_played bounds) is bound once per use. The four
 * layout methods instead build SQL from a BrowseBase and run it on the open helper's readable
 * database. baseLayout gathers anchors and letter runs through BrowseIndex, countBefore asks
 * BrowseIndex for a key's position, and segmentPage reads forward from one anchor while filtering
 * a FilteredLayout's excluded rowids in memory.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.db.SupportSQLiteQuery
import com.k2.consolelauncher.core.model.ShortcutId

internal class BrowseDao_Impl(
    __db: RoomDatabase
) : BrowseDao {
    val converters: RoomConverters = RoomConverters()
    /**
     * The database whose connection pool serves the fixed queries and whose open helper serves the
     * layout queries.
     */
    val __db: RoomDatabase = __db

    /**
     * Binds 11 positions. Text goes in twice, once for the '' switch and once as the instr needle.
     * Each last_played bound goes in three times: for the CASE test, the NOT IN bounds and the
     * BETWEEN bounds. With min 1 and max Long.MAX_VALUE, the test 1 <= 0 fails, so only rows with
     * a metadata last_played of 1 or more are counted.
     */
    override suspend fun platformCount(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END)").use { statement ->
            statement.bindText(1, platformId)
            // Booleans become 1 or 0 so the SQL tests ? = 1 and ? = 0 read them.
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, minLastPlayed)
            statement.bindLong(7, maxLastPlayed)
            statement.bindLong(8, minLastPlayed)
            statement.bindLong(9, maxLastPlayed)
            statement.bindLong(10, minLastPlayed)
            statement.bindLong(11, maxLastPlayed)
            // An aggregate without GROUP BY returns one row, so the 0 branch only covers a step
            // that yields none; the count is narrowed to Int.
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * Uses the same filter binds as platformCount plus the rowid at position 12. With min 0 and
     * the same max, the result is the row's index in platformRowidPage's order. For example,
     * matching rowids 3, 8 and 12 with rowid 12 give 2.
     */
    override suspend fun platformRowidRank(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long, rowid: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND s.rowid < ?").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, minLastPlayed)
            statement.bindLong(7, maxLastPlayed)
            statement.bindLong(8, minLastPlayed)
            statement.bindLong(9, maxLastPlayed)
            statement.bindLong(10, minLastPlayed)
            statement.bindLong(11, maxLastPlayed)
            // The strict < leaves the row itself out; a rowid outside the filtered set still gets
            // the count of matching rows before it.
            statement.bindLong(12, rowid)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * Unlike the platform rank, this one spans every platform, needs a title key and applies the
     * remote test on 13 binds. The text:text 'folder_remote_' to 'folder_remote`' range catches
     * every platform_id with that prefix, since a backtick sorts right after the underscore. With
     * remoteCode 2, (2 = 0) is 0, so a row passes only when its NOT IN is 0, that is, when it is a
     * remote row.
     */
    override suspend fun retroRowidRank(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long, rowid: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND s.rowid < ?").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            // remoteCode is bound twice: once for the keep-all ? = 1 test and once for the (? = 0)
            // side of the equality.
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, minLastPlayed)
            statement.bindLong(8, maxLastPlayed)
            statement.bindLong(9, minLastPlayed)
            statement.bindLong(10, maxLastPlayed)
            statement.bindLong(11, minLastPlayed)
            statement.bindLong(12, maxLastPlayed)
            statement.bindLong(13, rowid)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * The row-value test (s.title_key, s.rowid) < (?, ?) compares title keys first and rowids only
     * on equal keys. For target ('mario', 40), rows ('luigi', 90) and ('mario', 12) are counted,
     * while ('mario', 40) and ('zelda', 5) are not. This matches retroTitlePage's ORDER BY, so
     * with min 0 the count is the target's offset there.
     */
    override suspend fun retroTitleRank(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long, titleKey: String, rowid: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND (s.title_key, s.rowid) < (?, ?)").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, minLastPlayed)
            statement.bindLong(8, maxLastPlayed)
            statement.bindLong(9, minLastPlayed)
            statement.bindLong(10, maxLastPlayed)
            statement.bindLong(11, minLastPlayed)
            statement.bindLong(12, maxLastPlayed)
            statement.bindText(13, titleKey)
            statement.bindLong(14, rowid)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * The page fixes the lower last_played bound at 0L in positions 7, 9 and 11. Any max of 0 or
     * more therefore takes the CASE's NOT IN branch and keeps rows without metadata. A negative
     * max falls to BETWEEN 0 AND max, which matches nothing and gives an empty page. With max
     * Long.MAX_VALUE, only rows with a negative last_played drop out.
     */
    override suspend fun retroTitlePage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, 0L)
            statement.bindLong(8, maxLastPlayed)
            statement.bindLong(9, 0L)
            statement.bindLong(10, maxLastPlayed)
            statement.bindLong(11, 0L)
            statement.bindLong(12, maxLastPlayed)
            // limit and offset bind last. SQLite steps past every offset row, so deep offsets cost
            // more here than in retroTitlePageDeep.
            statement.bindLong(13, limit.toLong())
            statement.bindLong(14, offset.toLong())
            val result = ArrayList<ShortcutId>()
            // Each id text becomes a ShortcutId, and the list keeps the ORDER BY order.
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Takes the same 14 binds as retroTitlePage but orders by rowid alone, so offsets line up with
     * retroRowidRank's counts.
     */
    override suspend fun retroRowidPage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, 0L)
            statement.bindLong(8, maxLastPlayed)
            statement.bindLong(9, 0L)
            statement.bindLong(10, maxLastPlayed)
            statement.bindLong(11, 0L)
            statement.bindLong(12, maxLastPlayed)
            statement.bindLong(13, limit.toLong())
            statement.bindLong(14, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * The platform id binds first at position 1, moving every later bind up by one, for 13 in all.
     * There is neither a title_key IS NOT NULL nor a remote test here.
     */
    override suspend fun platformTitlePage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, 0L)
            statement.bindLong(7, maxLastPlayed)
            statement.bindLong(8, 0L)
            statement.bindLong(9, maxLastPlayed)
            statement.bindLong(10, 0L)
            statement.bindLong(11, maxLastPlayed)
            statement.bindLong(12, limit.toLong())
            statement.bindLong(13, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Mirrors platformTitlePage's 13 binds but orders by rowid, lining up with platformRowidRank.
     */
    override suspend fun platformRowidPage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, 0L)
            statement.bindLong(7, maxLastPlayed)
            statement.bindLong(8, 0L)
            statement.bindLong(9, maxLastPlayed)
            statement.bindLong(10, 0L)
            statement.bindLong(11, maxLastPlayed)
            statement.bindLong(12, limit.toLong())
            statement.bindLong(13, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Has no last_played term, so counts span every play state that the other filters let through.
     * Rows group by the first two title-key characters in ascending order. For example, keys
     * 'mario', 'mega' and 'metroid' give ('ma', 1) and ('me', 2), and a one-character key forms
     * its own one-character group.
     */
    override suspend fun retroPrefixCounts(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int): List<PrefixCount> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT substr(s.title_key, 1, 2) AS prefix, COUNT(*) AS n FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) GROUP BY prefix ORDER BY prefix").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            val result = ArrayList<PrefixCount>()
            // Column 0 is the prefix and column 1 the group count, narrowed to Int.
            while (statement.step()) result.add(PrefixCount(statement.getText(0), statement.getLong(1).toInt()))
            result
        }
    }

    /**
     * All three positions take platformId, bound as SQL NULL when it is null. With null, the first
     * test passes and the third fails, so remote-prefixed platforms are left out. With a value,
     * only that platform's rows count and the remote test is skipped.
     */
    override suspend fun countInScope(platformId: String?): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND (? IS NULL OR s.platform_id = ?) AND (? IS NOT NULL OR (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')))").use { statement ->
            if (platformId == null) statement.bindNull(1) else statement.bindText(1, platformId)
            if (platformId == null) statement.bindNull(2) else statement.bindText(2, platformId)
            if (platformId == null) statement.bindNull(3) else statement.bindText(3, platformId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * The LEFT JOIN keeps shortcuts that have no metadata row, and COALESCE turns their hidden and
     * last_played into 0. The select order must match BrowseTarget's constructor arguments.
     */
    override suspend fun target(id: String): BrowseTarget? = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.rowid AS row_id, s.title_key, s.search_key, s.platform_id, s.type, COALESCE(m.hidden, 0) AS hidden, COALESCE(m.last_played, 0) AS last_played FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id WHERE s.id = ?").use { statement ->
            statement.bindText(1, id)
            // Only the first matching row is read.
            if (statement.step()) {
                BrowseTarget(
                    statement.getLong(0),
                    if (statement.isNull(1)) null else statement.getText(1),
                    if (statement.isNull(2)) null else statement.getText(2),
                    if (statement.isNull(3)) null else statement.getText(3),
                    RoomConverters.decodeEntityType(statement.getText(4)),
                    statement.getLong(5).toInt() != 0,
                    statement.getLong(6),
                )
            } else {
                null
            }
        }
    }

    override suspend fun hasMissingTitleKeys(): Boolean = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM shortcuts WHERE keys_version IS NULL AND +type = 'Retro')").use { statement ->
            // A nonzero value from the EXISTS query means at least one matching row.
            statement.step() && statement.getLong(0).toInt() != 0
        }
    }

    /**
     * The caller's arguments are copied into a Room query and bound to the prepared statement; the
     * SQL is run as given.
     */
    override suspend fun rawIds(query: SupportSQLiteQuery): List<ShortcutId> {
        // Copying first gives the SQL and a binding function in Room's raw-query form; both are
        // used on the connection below.
        val rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val sql = rawQuery.sql
        return performSuspending(__db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                rawQuery.getBindingFunction().invoke(statement)
                val result = ArrayList<ShortcutId>()
                while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
                result
            }
        }
    }

    /**
     * Takes the same first 12 binds as retroRowidRank, without a rowid limit. For example,
     * showHidden false, unplayedOnly true, text '', remoteCode 0 and range 0 to Long.MAX_VALUE
     * count non-hidden, never-played local rows with title keys.
     */
    override suspend fun retroCount(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END)").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, minLastPlayed)
            statement.bindLong(8, maxLastPlayed)
            statement.bindLong(9, minLastPlayed)
            statement.bindLong(10, maxLastPlayed)
            statement.bindLong(11, minLastPlayed)
            statement.bindLong(12, maxLastPlayed)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * Takes the platform at position 1, the filter binds at 2 to 11, then the title key at 12 and
     * the rowid at 13. With min 0, the result is the row's offset in platformTitlePage's order.
     */
    override suspend fun platformTitleRank(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long, titleKey: String, rowid: Long): Int = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND (s.title_key, s.rowid) < (?, ?)").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, minLastPlayed)
            statement.bindLong(7, maxLastPlayed)
            statement.bindLong(8, minLastPlayed)
            statement.bindLong(9, maxLastPlayed)
            statement.bindLong(10, minLastPlayed)
            statement.bindLong(11, maxLastPlayed)
            statement.bindText(12, titleKey)
            statement.bindLong(13, rowid)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * The inner select orders only rowids and applies LIMIT and OFFSET there; the outer join then
     * reads ids for just those rowids. Dropping rows with a negative last_played matches
     * retroTitlePage with max Long.MAX_VALUE. The outer ORDER BY is needed because a join promises
     * no row order. It takes 8 binds: filters at 1 to 6, limit at 7, offset at 8.
     */
    override suspend fun retroTitlePageDeep(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN (SELECT s.rowid AS page_rowid FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?) p ON p.page_rowid = s.rowid ORDER BY s.title_key, s.rowid").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, limit.toLong())
            statement.bindLong(8, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * The platform binds at 1, the filters at 2 to 5, and limit and offset at 6 and 7; the rowid
     * subquery and re-sort work as in retroTitlePageDeep.
     */
    override suspend fun platformTitlePageDeep(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN (SELECT s.rowid AS page_rowid FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?) p ON p.page_rowid = s.rowid ORDER BY s.title_key, s.rowid").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, limit.toLong())
            statement.bindLong(7, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * The inner JOIN keeps only rows that have metadata, and m.last_played > 0 keeps played ones,
     * newest first. Equal times fall back to title order, so times 500 'zelda', 500 'mario' and
     * 300 'contra' come out mario, zelda, contra. With unplayedOnly set, that filter and
     * m.last_played > 0 exclude each other, so the page is empty.
     */
    override suspend fun retroPlayedTitlePage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND m.last_played > 0 ORDER BY m.last_played DESC, s.title_key, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, limit.toLong())
            statement.bindLong(8, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Uses the same 8 binds and filter as retroPlayedTitlePage, but equal play times fall back to
     * rowid order.
     */
    override suspend fun retroPlayedRowidPage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND m.last_played > 0 ORDER BY m.last_played DESC, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindLong(1, if (showHidden) 1L else 0L)
            statement.bindLong(2, if (unplayedOnly) 1L else 0L)
            statement.bindText(3, text)
            statement.bindText(4, text)
            statement.bindLong(5, remoteCode.toLong())
            statement.bindLong(6, remoteCode.toLong())
            statement.bindLong(7, limit.toLong())
            statement.bindLong(8, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * This is the one-platform form of retroPlayedTitlePage with 7 binds: platform first, then the
     * filters, limit and offset. It has no title_key or remote test.
     */
    override suspend fun platformPlayedTitlePage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND m.last_played > 0 ORDER BY m.last_played DESC, s.title_key, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, limit.toLong())
            statement.bindLong(7, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Uses the same 7 binds as platformPlayedTitlePage, with rowid order inside equal play times.
     */
    override suspend fun platformPlayedRowidPage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND m.last_played > 0 ORDER BY m.last_played DESC, s.rowid LIMIT ? OFFSET ?").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            statement.bindLong(6, limit.toLong())
            statement.bindLong(7, offset.toLong())
            val result = ArrayList<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    /**
     * Uses 5 binds with the platform first. Like retroPrefixCounts, it has no last_played term.
     */
    override suspend fun platformPrefixCounts(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String): List<PrefixCount> = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT substr(s.title_key, 1, 2) AS prefix, COUNT(*) AS n FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) GROUP BY prefix ORDER BY prefix").use { statement ->
            statement.bindText(1, platformId)
            statement.bindLong(2, if (showHidden) 1L else 0L)
            statement.bindLong(3, if (unplayedOnly) 1L else 0L)
            statement.bindText(4, text)
            statement.bindText(5, text)
            val result = ArrayList<PrefixCount>()
            while (statement.step()) result.add(PrefixCount(statement.getText(0), statement.getLong(1).toInt()))
            result
        }
    }

    /**
     * The index is found by name in sqlite_master, so an index with the same columns under another
     * name reads as missing.
     */
    override suspend fun hasTitleSearchIndex(): Boolean = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM sqlite_master WHERE type = 'index' AND name = 'index_shortcuts_title_key_search_key_type')").use { statement ->
            // A nonzero value from the EXISTS query means the index is there.
            statement.step() && statement.getLong(0).toInt() != 0
        }
    }

    /**
     * An anchor is read every [every] rows of the base order; in title order the A-Z dividers
     * are ranked too, and the rows ahead of the first divider form the "#" run.
     */
    override suspend fun baseLayout(base: BrowseBase, every: Int): BaseLayout {
        // With every at 0, every offset would be 0, and the loop below would find the first row
        // forever.
        require(every > 0)
        // These layout reads go through the open helper's readable database rather than
        // performSuspending.
        val db = __db.openHelper.readableDatabase
        // The offset placeholder comes after base.where's placeholders, so its value is appended
        // after base.args.
        val sql = "SELECT ${base.cursorColumns} FROM ${base.from} WHERE ${base.where} ORDER BY ${base.sortColumns} LIMIT 1 OFFSET ?"
        val anchors = ArrayList<BrowseKey>()
        // Reads one key at offsets 0, every, 2*every and so on, until an offset lies past the last
        // row. With 250 rows and every 100, offsets 0, 100 and 200 give anchors and 300 ends the
        // loop, leaving 3 anchors; an empty base leaves none.
        while (true) {
            // The product is formed in Long, so large anchor counts times every do not overflow
            // Int.
            val anchor = db.query(sql, (base.args + anchors.size.toLong() * every).toTypedArray()).use { cursor ->
                if (cursor.moveToNext()) BrowseKey(if (cursor.isNull(0)) null else cursor.getString(0), cursor.getLong(1)) else null
            } ?: break
            anchors += anchor
        }
        // The total comes from a separate count over the same base and arguments, not from the
        // anchor reads.
        val total = BrowseIndex.countRows(db, BrowseIndex.buildCountSql(base), base.args)
        // letterCounts stays empty in rowid order and when the base has no rows.
        if (base.order != BaseOrder.Title || anchors.isEmpty()) return BaseLayout(base, anchors, total, every, emptyList())
        // A layout with the anchors but no letter counts yet is the input positionOfKey needs.
        val layout = BaseLayout(base, anchors, total, every, emptyList())
        // Pairs each letter with the number of base rows ahead of its divider key.
        val starts = BrowseIndex.letterKeys.map { (letter, key) -> letter to BrowseIndex.positionOfKey(db, layout, key) }
        // A letter's run ends where the next letter starts, and the last one ends at total. With A
        // at 3, B at 10 and total 250, A covers 7 rows; with Z at 240, Z covers 10.
        val runs = starts.mapIndexed { index, (letter, start) -> letter to (starts.getOrNull(index + 1)?.second ?: total) - start }
        // The "#" run is the rows ahead of the first divider, so A starting at 3 gives ("#", 3).
        return BaseLayout(base, anchors, total, every, listOf("#" to starts.first().second) + runs)
    }

    /**
     * This method does not suspend, so the query runs on the calling thread. Only base.where and
     * base.args come from the base; the FROM clause is fixed to metadata and shortcuts.
     */
    override fun baseRows(base: BrowseBase, played: Boolean): List<MarkedRow> {
        // Played means a last_played above 0; otherwise only hidden rows are picked.
        val condition = if (played) "m.last_played > 0" else "m.hidden = 1"
        // In SQLite a CROSS JOIN keeps the left table as the outer loop, so the metadata rows are
        // walked and each one's shortcut is looked up by id.
        return __db.openHelper.readableDatabase.query(
            "SELECT ${base.cursorColumns}, s.id, m.last_played, m.hidden FROM metadata m CROSS JOIN shortcuts s ON s.id = m.id WHERE $condition AND ${base.where} ORDER BY ${base.sortColumns}",
            base.args.toTypedArray(),
        ).use { cursor ->
            val rows = ArrayList<MarkedRow>()
            while (cursor.moveToNext()) {
                // Column 0 is NULL in rowid order, so these keys carry no title key.
                val titleKey = if (cursor.isNull(0)) null else cursor.getString(0)
                // The third BrowseKey value is letterSectionOf of the title key, or null when the
                // row has none.
                val key = BrowseKey(titleKey, cursor.getLong(1), titleKey?.let(::letterSectionOf))
                // Columns 2 to 4 are the id, last_played and hidden, in that select order; hidden
                // becomes true for any nonzero value.
                rows += MarkedRow(key, cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0)
            }
            rows
        }
    }

    /**
     * Uses the same BrowseIndex.positionOfKey lookup that baseLayout uses for letter starts.
     */
    override suspend fun countBefore(layout: BaseLayout, key: BrowseKey): Int =
        BrowseIndex.positionOfKey(__db.openHelper.readableDatabase, layout, key)

    /**
     * Reads the base rows from the segment's anchor on, drops the excluded ones and cuts the page;
     * when dense excluded rows leave too few, the read is widened and redone.
     */
    override suspend fun segmentPage(layout: FilteredLayout, segment: Int, skip: Int, limit: Int): List<ShortcutId> {
        // layout.base is the BaseLayout and its base the BrowseBase whose SQL pieces are used
        // here.
        val base = layout.base.base
        // Keeps only the excluded rows from this segment's first excluded entry onward. The keyset
        // read starts at the segment's anchor, so earlier excluded rows cannot turn up. This needs
        // excluded in base order and excludedStarts[segment] pointing at the segment's first
        // entry.
        val excluded = layout.excluded.subList(layout.excludedStarts[segment], layout.excluded.size).mapTo(HashSet()) { it.rowId }
        // The number of visible rows counted from the anchor that the page needs. For example,
        // skip 30 and limit 20 give 50.
        val wanted = skip + limit
        // Estimates the segments the read may cross, plus 2 spare, capped at segmentCount. For
        // example, segment 3, wanted 50 and every 100 give 3 + 0 + 2 = 5. excludedStarts must hold
        // an entry for segmentCount.
        val lastSegment = minOf(segment + wanted / layout.base.every + 2, layout.segmentCount)
        // Adds the excluded rows inside those segments to the fetch size. With excludedStarts[3] =
        // 10 and excludedStarts[5] = 25, need is 50 + 15 = 65.
        var need = wanted + (layout.excludedStarts[lastSegment] - layout.excludedStarts[segment])
        // >= makes the read start with the anchor row itself. Arguments go in as base.args, then
        // the keyset arguments, then the LIMIT.
        val sql = "SELECT s.rowid, s.id FROM ${base.from} WHERE ${base.where} AND ${base.buildKeysetClause(">=")} ORDER BY ${base.sortColumns} LIMIT ?"
        val db = __db.openHelper.readableDatabase
        while (true) {
            // Every pass rereads from the anchor with the current need as its limit.
            val fetched = db.query(sql, (base.args + base.keysetArgs(layout.base.anchors[segment]) + need).toTypedArray()).use { cursor ->
                val rows = ArrayList<Pair<Long, String>>()
                while (cursor.moveToNext()) rows += cursor.getLong(0) to cursor.getString(1)
                rows
            }
            // Excluded rows are dropped in memory by rowid.
            val visible = fetched.filter { it.first !in excluded }
            // Stops once enough rows remain or the query returned fewer than need, meaning the
            // base ran out.
            if (visible.size >= wanted || fetched.size < need) return visible.drop(skip).take(limit).map { ShortcutId.of(it.second) }
            // Grows the read by the shortfall. If 65 fetched rows leave 45 visible against 50
            // wanted, need becomes 70 for the next pass.
            need += wanted - visible.size
        }
    }

    companion object
}
