/*
 * Implements PlaySessionDao on Room's connection API. Each method prepares its SQL on the
 * connection that performSuspending hands it, binds the arguments, steps through the rows into
 * PlayTotal, PlaySessionTable, ShortcutStats, TopGame or ShortcutId values, and closes the
 * statement in a finally block. Reads run read-only and outside a transaction; insertSession and
 * deleteById run writable and inside one. Parameters are positional, so each bind index must
 * follow the order of the ? marks in its SQL string, which is why startMillis and endMillis are
 * bound several times. The one insert adapter is built in init and reused for every insert.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.k2.consolelauncher.core.model.ShortcutId

@Suppress("UNCHECKED_CAST")
class PlaySessionDao_Impl(
  __db: RoomDatabase,
) : PlaySessionDao {
  /**
   * Database whose connections every method borrows through performSuspending.
   */
  private val __db: RoomDatabase

  private val __converters: RoomConverters = RoomConverters()

  /**
   * Built once in init; holds the INSERT text and the mapping from entity fields to its
   * parameters.
   */
  private val __insertAdapterOfPlaySessionTable: EntityInsertAdapter<PlaySessionTable>

  init {
    this.__db = __db
    this.__insertAdapterOfPlaySessionTable = object : EntityInsertAdapter<PlaySessionTable>() {
      // OR ABORT turns a constraint clash into an exception and undoes only this statement.
      // nullif(?, 0) sends an id of 0 as NULL so SQLite picks the rowid.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `play_sessions` (`id`,`shortcut_id`,`start_millis`,`end_millis`,`source`) VALUES (nullif(?, 0),?,?,?,?)"

      // Bind indices 1 to 5 follow the column list in createQuery. Reordering either one without
      // the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: PlaySessionTable) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.shortcutId)
        statement.bindLong(3, entity.startMillis)
        val _tmpEndMillis: Long? = entity.endMillis
        // A null endMillis is stored as SQL NULL, which marks an open session that the totals and
        // counts skip.
        if (_tmpEndMillis == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEndMillis)
        }
        statement.bindText(5, entity.source)
      }
    }
  }

  /**
   * Runs writable and in a transaction, so a failed insert leaves no partial change.
   */
  public override suspend fun insertSession(session: PlaySessionTable): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlaySessionTable.insert(_connection, session)
  }

  /**
   * Column positions are fixed at 0 and 1 because the SELECT lists exactly shortcutId then
   * totalMillis. A query that changes that order must change these indices too.
   */
  public override suspend fun topGamesKind1(): List<PlayTotal> {
    val _sql: String = """
        SELECT ms.shortcutId AS shortcutId, SUM(ms.millis) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, (end_millis - start_millis) AS millis
              FROM play_sessions WHERE end_millis IS NOT NULL
            UNION ALL
            SELECT id AS shortcutId, play_time_millis AS millis
              FROM shortcuts WHERE play_time_millis > 0
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """
    // read-only, no transaction: the query only reads and returns a fresh list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the statement even when stepping or reading throws, so no prepared
      // statement outlives the call.
      try {
        val _columnIndexOfShortcutId: Int = 0
        val _columnIndexOfTotalMillis: Int = 1
        val _result: MutableList<PlayTotal> = mutableListOf()
        // Each step() moves to the next row and returns false after the last, so an empty result
        // gives an empty list.
        while (_stmt.step()) {
          val _item: PlayTotal
          val _tmpShortcutId: String
          _tmpShortcutId = _stmt.getText(_columnIndexOfShortcutId)
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          _item = PlayTotal(_tmpShortcutId,_tmpTotalMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same SQL and row mapping as topGamesKind1.
   */
  public override suspend fun topGamesKind0(): List<PlayTotal> {
    val _sql: String = """
        SELECT ms.shortcutId AS shortcutId, SUM(ms.millis) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, (end_millis - start_millis) AS millis
              FROM play_sessions WHERE end_millis IS NOT NULL
            UNION ALL
            SELECT id AS shortcutId, play_time_millis AS millis
              FROM shortcuts WHERE play_time_millis > 0
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfShortcutId: Int = 0
        val _columnIndexOfTotalMillis: Int = 1
        val _result: MutableList<PlayTotal> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlayTotal
          val _tmpShortcutId: String
          _tmpShortcutId = _stmt.getText(_columnIndexOfShortcutId)
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          _item = PlayTotal(_tmpShortcutId,_tmpTotalMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clips closed sessions to the window and adds a span for qualifying shortcuts that have no
   * closed session, as the interface query describes. Only the three largest totals come back.
   */
  public override suspend fun topGamesInWindow(
    startMillis: Long,
    endMillis: Long,
  ): List<PlayTotal> {
    val _sql: String = """
        SELECT ms.shortcutId AS shortcutId, SUM(
            MIN(ms.endMillis, ?) - MAX(ms.startMillis, ?)
        ) AS totalMillis FROM (
            SELECT shortcut_id AS shortcutId, start_millis AS startMillis, end_millis AS endMillis
              FROM play_sessions WHERE end_millis IS NOT NULL
                AND end_millis > ? AND start_millis < ?
            UNION ALL
            SELECT shortcuts.id AS shortcutId,
                COALESCE(MAX(shortcuts.created_at, ?), ?) AS startMillis,
                ? AS endMillis
              FROM shortcuts WHERE shortcuts.created_at < ?
                AND NOT EXISTS(SELECT 1 FROM play_sessions ps
                    WHERE ps.shortcut_id = shortcuts.id AND ps.end_millis IS NOT NULL)
                AND shortcuts.play_time_millis > 0
                AND shortcuts.play_time_reset_millis <= ?
        ) ms
        GROUP BY ms.shortcutId ORDER BY totalMillis DESC LIMIT 3
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The ? marks in text order are: MIN end, MAX start, end_millis >, start_millis <,
        // COALESCE MAX, COALESCE fallback, synthetic end, created_at <, reset <=. So they take
        // end, start, start, end, start, start, end, end, start.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 4
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 5
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 6
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 7
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 8
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 9
        _stmt.bindLong(_argIndex, startMillis)
        // Fixed positions: shortcutId at 0 and totalMillis at 1, as in the SELECT.
        val _columnIndexOfShortcutId: Int = 0
        val _columnIndexOfTotalMillis: Int = 1
        val _result: MutableList<PlayTotal> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlayTotal
          val _tmpShortcutId: String
          _tmpShortcutId = _stmt.getText(_columnIndexOfShortcutId)
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          _item = PlayTotal(_tmpShortcutId,_tmpTotalMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The shortcut id is bound first and sinceMillis second, matching the order of the ? marks, not
   * the parameter order of the method.
   */
  public override suspend fun shortcutSessionsKind1(sinceMillis: Long, shortcutId: String): List<PlaySessionTable> {
    val _sql: String = "SELECT * FROM play_sessions WHERE shortcut_id = ? AND start_millis >= ? ORDER BY start_millis DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shortcutId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sinceMillis)
        // SELECT * gives no fixed column order, so each index is looked up by name. The lookup
        // throws if the table lacks that column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShortcutId: Int = getColumnIndexOrThrow(_stmt, "shortcut_id")
        val _columnIndexOfStartMillis: Int = getColumnIndexOrThrow(_stmt, "start_millis")
        val _columnIndexOfEndMillis: Int = getColumnIndexOrThrow(_stmt, "end_millis")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<PlaySessionTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaySessionTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpShortcutId_1: String
          _tmpShortcutId_1 = _stmt.getText(_columnIndexOfShortcutId)
          val _tmpStartMillis: Long
          _tmpStartMillis = _stmt.getLong(_columnIndexOfStartMillis)
          // end_millis is null for an open session. Reading it with getLong alone would give 0
          // instead of null.
          val _tmpEndMillis: Long?
          if (_stmt.isNull(_columnIndexOfEndMillis)) {
            _tmpEndMillis = null
          } else {
            _tmpEndMillis = _stmt.getLong(_columnIndexOfEndMillis)
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          _item = PlaySessionTable(_tmpId,_tmpShortcutId_1,_tmpStartMillis,_tmpEndMillis,_tmpSource)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same SQL and row mapping as shortcutSessionsKind1.
   */
  public override suspend fun shortcutSessionsKind0(sinceMillis: Long, shortcutId: String): List<PlaySessionTable> {
    val _sql: String = "SELECT * FROM play_sessions WHERE shortcut_id = ? AND start_millis >= ? ORDER BY start_millis DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shortcutId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sinceMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShortcutId: Int = getColumnIndexOrThrow(_stmt, "shortcut_id")
        val _columnIndexOfStartMillis: Int = getColumnIndexOrThrow(_stmt, "start_millis")
        val _columnIndexOfEndMillis: Int = getColumnIndexOrThrow(_stmt, "end_millis")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<PlaySessionTable> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaySessionTable
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpShortcutId_1: String
          _tmpShortcutId_1 = _stmt.getText(_columnIndexOfShortcutId)
          val _tmpStartMillis: Long
          _tmpStartMillis = _stmt.getLong(_columnIndexOfStartMillis)
          val _tmpEndMillis: Long?
          if (_stmt.isNull(_columnIndexOfEndMillis)) {
            _tmpEndMillis = null
          } else {
            _tmpEndMillis = _stmt.getLong(_columnIndexOfEndMillis)
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          _item = PlaySessionTable(_tmpId,_tmpShortcutId_1,_tmpStartMillis,_tmpEndMillis,_tmpSource)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Computes the window totals and the all-time totals over every closed session in one pass and
   * maps the single row to ShortcutStats.
   */
  public override suspend fun shortcutStatsKind1(
    windowStart: Long,
    windowEnd: Long,
  ): ShortcutStats {
    val _sql: String = """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > ? AND start_millis < ?
                THEN MIN(end_millis, ?) - MAX(start_millis, ?) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > ? AND start_millis < ?
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > ? AND start_millis < ?
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // In text order the ? marks go to end_millis >, start_millis <, MIN end, MAX start, then
        // the > and < tests of the MAX and COUNT cases. So they take start, end, end, start,
        // start, end, start, end.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 2
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 3
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 4
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 5
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 6
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 7
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 8
        _stmt.bindLong(_argIndex, windowEnd)
        val _columnIndexOfTotalMillis: Int = getColumnIndexOrThrow(_stmt, "totalMillis")
        val _columnIndexOfLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "lastPlayedMillis")
        val _columnIndexOfSessionsInRange: Int = getColumnIndexOrThrow(_stmt, "sessionsInRange")
        val _columnIndexOfAllTimeMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeMillis")
        val _columnIndexOfAllTimeSessions: Int = getColumnIndexOrThrow(_stmt, "allTimeSessions")
        val _columnIndexOfAllTimeLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeLastPlayedMillis")
        val _result: ShortcutStats
        // An aggregate with no GROUP BY yields one row even on an empty table, so this branch
        // reads the 0 and null defaults in that case.
        if (_stmt.step()) {
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          val _tmpLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedMillis)) {
            _tmpLastPlayedMillis = null
          } else {
            _tmpLastPlayedMillis = _stmt.getLong(_columnIndexOfLastPlayedMillis)
          }
          val _tmpSessionsInRange: Int
          // COUNT comes back as a 64-bit value and is narrowed to Int for ShortcutStats.
          _tmpSessionsInRange = _stmt.getLong(_columnIndexOfSessionsInRange).toInt()
          val _tmpAllTimeMillis: Long
          _tmpAllTimeMillis = _stmt.getLong(_columnIndexOfAllTimeMillis)
          val _tmpAllTimeSessions: Int
          _tmpAllTimeSessions = _stmt.getLong(_columnIndexOfAllTimeSessions).toInt()
          val _tmpAllTimeLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfAllTimeLastPlayedMillis)) {
            _tmpAllTimeLastPlayedMillis = null
          } else {
            _tmpAllTimeLastPlayedMillis = _stmt.getLong(_columnIndexOfAllTimeLastPlayedMillis)
          }
          _result = ShortcutStats(_tmpTotalMillis,_tmpLastPlayedMillis,_tmpSessionsInRange,_tmpAllTimeMillis,_tmpAllTimeSessions,_tmpAllTimeLastPlayedMillis)
        } else {
          // error() throws IllegalStateException when stepping yields no row.
          error("""
              |android.database.sqlite.SQLiteCursor[androidx.sqlite.driver.SQLite3Statement@d6f5b27e]
              |Expected to read one row from the cursor yet but had no rows to read.
              """.trimMargin())
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same SQL, bindings and mapping as shortcutStatsKind1.
   */
  public override suspend fun shortcutStatsKind2(
    windowStart: Long,
    windowEnd: Long,
  ): ShortcutStats {
    val _sql: String = """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > ? AND start_millis < ?
                THEN MIN(end_millis, ?) - MAX(start_millis, ?) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > ? AND start_millis < ?
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > ? AND start_millis < ?
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 2
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 3
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 4
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 5
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 6
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 7
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 8
        _stmt.bindLong(_argIndex, windowEnd)
        val _columnIndexOfTotalMillis: Int = getColumnIndexOrThrow(_stmt, "totalMillis")
        val _columnIndexOfLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "lastPlayedMillis")
        val _columnIndexOfSessionsInRange: Int = getColumnIndexOrThrow(_stmt, "sessionsInRange")
        val _columnIndexOfAllTimeMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeMillis")
        val _columnIndexOfAllTimeSessions: Int = getColumnIndexOrThrow(_stmt, "allTimeSessions")
        val _columnIndexOfAllTimeLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeLastPlayedMillis")
        val _result: ShortcutStats
        if (_stmt.step()) {
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          val _tmpLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedMillis)) {
            _tmpLastPlayedMillis = null
          } else {
            _tmpLastPlayedMillis = _stmt.getLong(_columnIndexOfLastPlayedMillis)
          }
          val _tmpSessionsInRange: Int
          _tmpSessionsInRange = _stmt.getLong(_columnIndexOfSessionsInRange).toInt()
          val _tmpAllTimeMillis: Long
          _tmpAllTimeMillis = _stmt.getLong(_columnIndexOfAllTimeMillis)
          val _tmpAllTimeSessions: Int
          _tmpAllTimeSessions = _stmt.getLong(_columnIndexOfAllTimeSessions).toInt()
          val _tmpAllTimeLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfAllTimeLastPlayedMillis)) {
            _tmpAllTimeLastPlayedMillis = null
          } else {
            _tmpAllTimeLastPlayedMillis = _stmt.getLong(_columnIndexOfAllTimeLastPlayedMillis)
          }
          _result = ShortcutStats(_tmpTotalMillis,_tmpLastPlayedMillis,_tmpSessionsInRange,_tmpAllTimeMillis,_tmpAllTimeSessions,_tmpAllTimeLastPlayedMillis)
        } else {
          error("""
              |android.database.sqlite.SQLiteCursor[androidx.sqlite.driver.SQLite3Statement@d6f5b27e]
              |Expected to read one row from the cursor yet but had no rows to read.
              """.trimMargin())
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same SQL, bindings and mapping as shortcutStatsKind1.
   */
  public override suspend fun shortcutStatsKind0(
    windowStart: Long,
    windowEnd: Long,
  ): ShortcutStats {
    val _sql: String = """
        SELECT
            COALESCE(SUM(CASE WHEN end_millis > ? AND start_millis < ?
                THEN MIN(end_millis, ?) - MAX(start_millis, ?) ELSE 0 END), 0) AS totalMillis,
            MAX(CASE WHEN end_millis > ? AND start_millis < ?
                THEN end_millis END) AS lastPlayedMillis,
            COUNT(CASE WHEN end_millis > ? AND start_millis < ?
                THEN 1 END) AS sessionsInRange,
            COALESCE(SUM(end_millis - start_millis), 0) AS allTimeMillis,
            COUNT(*) AS allTimeSessions,
            MAX(end_millis) AS allTimeLastPlayedMillis
          FROM play_sessions WHERE end_millis IS NOT NULL
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 2
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 3
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 4
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 5
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 6
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 7
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 8
        _stmt.bindLong(_argIndex, windowEnd)
        val _columnIndexOfTotalMillis: Int = getColumnIndexOrThrow(_stmt, "totalMillis")
        val _columnIndexOfLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "lastPlayedMillis")
        val _columnIndexOfSessionsInRange: Int = getColumnIndexOrThrow(_stmt, "sessionsInRange")
        val _columnIndexOfAllTimeMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeMillis")
        val _columnIndexOfAllTimeSessions: Int = getColumnIndexOrThrow(_stmt, "allTimeSessions")
        val _columnIndexOfAllTimeLastPlayedMillis: Int = getColumnIndexOrThrow(_stmt, "allTimeLastPlayedMillis")
        val _result: ShortcutStats
        if (_stmt.step()) {
          val _tmpTotalMillis: Long
          _tmpTotalMillis = _stmt.getLong(_columnIndexOfTotalMillis)
          val _tmpLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfLastPlayedMillis)) {
            _tmpLastPlayedMillis = null
          } else {
            _tmpLastPlayedMillis = _stmt.getLong(_columnIndexOfLastPlayedMillis)
          }
          val _tmpSessionsInRange: Int
          _tmpSessionsInRange = _stmt.getLong(_columnIndexOfSessionsInRange).toInt()
          val _tmpAllTimeMillis: Long
          _tmpAllTimeMillis = _stmt.getLong(_columnIndexOfAllTimeMillis)
          val _tmpAllTimeSessions: Int
          _tmpAllTimeSessions = _stmt.getLong(_columnIndexOfAllTimeSessions).toInt()
          val _tmpAllTimeLastPlayedMillis: Long?
          if (_stmt.isNull(_columnIndexOfAllTimeLastPlayedMillis)) {
            _tmpAllTimeLastPlayedMillis = null
          } else {
            _tmpAllTimeLastPlayedMillis = _stmt.getLong(_columnIndexOfAllTimeLastPlayedMillis)
          }
          _result = ShortcutStats(_tmpTotalMillis,_tmpLastPlayedMillis,_tmpSessionsInRange,_tmpAllTimeMillis,_tmpAllTimeSessions,_tmpAllTimeLastPlayedMillis)
        } else {
          error("""
              |android.database.sqlite.SQLiteCursor[androidx.sqlite.driver.SQLite3Statement@d6f5b27e]
              |Expected to read one row from the cursor yet but had no rows to read.
              """.trimMargin())
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun shortcutIds(): List<ShortcutId> {
    // GLOB is case-sensitive and treats _ as a literal, so the prefix must be exactly retro_.
    // Position 7 is the first character after it. Examples: retro_123 has length 9 and digits from
    // 7, so it passes. retro_-42 starts digits at 8 and passes. retro_, retro_- and retro_12x
    // fail.
    val _sql: String = "SELECT id FROM (SELECT DISTINCT shortcut_id AS id FROM play_sessions) WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result = ArrayList<ShortcutId>()
        // Reads column 0, the only selected column, and wraps each text with ShortcutId.of.
        while (_stmt.step()) _result.add(ShortcutId.of(_stmt.getText(0)))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs writable and in a transaction; a single step() executes the DELETE.
   */
  public override suspend fun deleteById(id: Long): Unit {
    val _sql: String = "DELETE FROM play_sessions WHERE id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Open sessions are included, and rows come in ascending start_millis.
   */
  public override suspend fun getAllSessions(): List<PlaySessionTable> {
    val _sql: String = "SELECT * FROM play_sessions ORDER BY start_millis"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfShortcutId: Int = getColumnIndexOrThrow(_stmt, "shortcut_id")
        val _columnIndexOfStartMillis: Int = getColumnIndexOrThrow(_stmt, "start_millis")
        val _columnIndexOfEndMillis: Int = getColumnIndexOrThrow(_stmt, "end_millis")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _result: MutableList<PlaySessionTable> = mutableListOf()
        while (_stmt.step()) {
          // A null end_millis becomes a null endMillis, so open sessions stay distinguishable.
          val _tmpEndMillis: Long? = if (_stmt.isNull(_columnIndexOfEndMillis)) null else _stmt.getLong(_columnIndexOfEndMillis)
          _result.add(PlaySessionTable(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfShortcutId), _stmt.getLong(_columnIndexOfStartMillis), _tmpEndMillis, _stmt.getText(_columnIndexOfSource)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds startMillis to end_millis > and endMillis to start_millis <, which gives the strict
   * overlap test.
   */
  public override suspend fun countGames(startMillis: Long, endMillis: Long): Int {
    val _sql: String = "SELECT COUNT(DISTINCT shortcut_id) FROM play_sessions WHERE end_millis IS NOT NULL AND end_millis > ? AND start_millis < ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, startMillis)
        _stmt.bindLong(2, endMillis)
        // COUNT always yields one row, so the 0 fallback applies only if step() returns false.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A Kotlin override cannot redeclare a default value; callers through the interface still get
   * "launch" when they omit source.
   */
  public override suspend fun countSessions(startMillis: Long, endMillis: Long, source: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM play_sessions WHERE end_millis IS NOT NULL AND source = ? AND end_millis > ? AND start_millis < ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // source takes index 1 because its ? comes first in the SQL, ahead of the window bounds.
        _stmt.bindText(1, source)
        _stmt.bindLong(2, startMillis)
        _stmt.bindLong(3, endMillis)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COALESCE turns the NULL sum of no matching rows into 0, and getLong then reads it directly.
   */
  public override suspend fun sumMillisForPackage(sinceMillis: Long, shortcutId: String): Long {
    val _sql: String = "SELECT COALESCE(SUM(end_millis - start_millis), 0) FROM play_sessions WHERE shortcut_id = ? AND end_millis IS NOT NULL AND start_millis >= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, shortcutId)
        _stmt.bindLong(2, sinceMillis)
        if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Bind order follows the SQL: shortcut id, then source, then sinceMillis.
   */
  public override suspend fun countSessionsForPackage(sinceMillis: Long, shortcutId: String, source: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM play_sessions WHERE shortcut_id = ? AND end_millis IS NOT NULL AND source = ? AND start_millis >= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, shortcutId)
        _stmt.bindText(2, source)
        _stmt.bindLong(3, sinceMillis)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds the clipping bounds first (end, start), then the overlap tests (start, end), following
   * the order of the ? marks.
   */
  public override suspend fun topGameBetween(startMillis: Long, endMillis: Long): TopGame? {
    val _sql: String = "SELECT shortcut_id AS gameId, SUM(MIN(end_millis, ?) - MAX(start_millis, ?)) AS millis FROM play_sessions WHERE end_millis IS NOT NULL AND end_millis > ? AND start_millis < ? GROUP BY shortcut_id ORDER BY millis DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, endMillis)
        _stmt.bindLong(2, startMillis)
        _stmt.bindLong(3, startMillis)
        _stmt.bindLong(4, endMillis)
        // Column 0 is gameId and column 1 is the clipped sum. Without a row the result is null.
        if (_stmt.step()) TopGame(_stmt.getText(0), _stmt.getLong(1)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO declares no type converter classes it needs.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
