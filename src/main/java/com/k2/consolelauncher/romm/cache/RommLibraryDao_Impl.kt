/*
 * Stores a per-server cache of ROMs, platforms and sync status in three SQLite tables, keyed by a
 * serverId string, and turns their rows into RommRomRow, RommPlatformRow and RommSyncRow objects.
 * Writes go either through insert adapters that bind every entity field to a positional INSERT OR
 * REPLACE, or through prepared UPDATE and DELETE statements. Reads prepare a SELECT filtered by
 * serverId, look up column indexes once, then step through the results to build row objects. Every
 * call runs through performSuspending on the shared RoomDatabase, with writes inside a transaction
 * and reads outside one. Each prepared statement is closed in a finally block, nullable fields map
 * to SQL NULL, and the Boolean missing flag is stored as 1 or 0.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Holds one database reference and three insert adapters, built once in init and reused by every
 * upsert call.
 */
public class RommLibraryDao_Impl(
  __db: RoomDatabase,
) : RommLibraryDao {
  public val __db: RoomDatabase

  /**
   * Writes all twelve romm_roms columns, and its bind positions must follow the column list in
   * createQuery.
   */
  public val __insertAdapterOfRommRomRow: EntityInsertAdapter<RommRomRow>

  public val __insertAdapterOfRommPlatformRow: EntityInsertAdapter<RommPlatformRow>

  public val __insertAdapterOfRommSyncRow: EntityInsertAdapter<RommSyncRow>

  init {
    this.__db = __db
    this.__insertAdapterOfRommRomRow = object : EntityInsertAdapter<RommRomRow>() {
      // A row whose key conflicts with an existing row replaces it, so saving the same ROM again
      // overwrites it instead of failing.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_roms` (`serverId`,`romId`,`platformId`,`title`,`sizeBytes`,`sha1`,`scrapeId`,`artHash`,`updatedAt`,`missing`,`meta`,`identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and match the column order in createQuery, so adding a
      // column means changing both the query and these binds.
      override fun bind(statement: SQLiteStatement, entity: RommRomRow) {
        statement.bindText(1, entity.serverId)
        statement.bindLong(2, entity.romId.toLong())
        statement.bindLong(3, entity.platformId.toLong())
        statement.bindText(4, entity.title)
        statement.bindLong(5, entity.sizeBytes)
        // Each nullable text field binds SQL NULL when absent, which lets getRoms read it back as
        // null through isNull.
        val _tmpSha1: String? = entity.sha1
        if (_tmpSha1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSha1)
        }
        val _tmpScrapeId: String? = entity.scrapeId
        if (_tmpScrapeId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpScrapeId)
        }
        val _tmpArtHash: String? = entity.artHash
        if (_tmpArtHash == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpArtHash)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAt)
        }
        // missing is stored as an integer, true as 1 and false as 0, and getRoms reads any nonzero
        // value back as true.
        val _tmp: Int = if (entity.missing) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.meta)
        val _tmpIdentity: String? = entity.identity
        if (_tmpIdentity == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpIdentity)
        }
      }
    }
    this.__insertAdapterOfRommPlatformRow = object : EntityInsertAdapter<RommPlatformRow>() {
      // Replacing a platform row also writes choice, so upserting a platform whose choice is null
      // clears a choice saved earlier by setPlatformChoice.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_platforms` (`serverId`,`platformId`,`slug`,`fsSlug`,`name`,`libretroSlug`,`romCount`,`choice`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: RommPlatformRow) {
        statement.bindText(1, entity.serverId)
        statement.bindLong(2, entity.platformId.toLong())
        statement.bindText(3, entity.slug)
        statement.bindText(4, entity.fsSlug)
        statement.bindText(5, entity.name)
        val _tmpLibretroSlug: String? = entity.libretroSlug
        if (_tmpLibretroSlug == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLibretroSlug)
        }
        statement.bindLong(7, entity.romCount.toLong())
        val _tmpChoice: String? = entity.choice
        if (_tmpChoice == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpChoice)
        }
      }
    }
    this.__insertAdapterOfRommSyncRow = object : EntityInsertAdapter<RommSyncRow>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_sync` (`serverId`,`lastReadAt`,`lastError`,`version`,`romCount`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: RommSyncRow) {
        statement.bindText(1, entity.serverId)
        // lastReadAt and lastError become NULL when absent, while version and romCount are always
        // bound as numbers.
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastReadAt)
        }
        val _tmpLastError: String? = entity.lastError
        if (_tmpLastError == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastError)
        }
        statement.bindLong(4, entity.version)
        statement.bindLong(5, entity.romCount.toLong())
      }
    }
  }

  // performSuspending(db, isReadOnly, inTransaction, block)
  public override suspend fun upsertPlatforms(rows: List<RommPlatformRow>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRommPlatformRow.insert(_connection, rows)
  }

  /**
   * The whole list goes in one write transaction, so if a bind or insert throws, none of the rows
   * are kept.
   */
  public override suspend fun upsertRoms(rows: List<RommRomRow>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRommRomRow.insert(_connection, rows)
  }

  public override suspend fun upsertSync(sync: RommSyncRow): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRommSyncRow.insert(_connection, sync)
  }

  /**
   * Runs outside a transaction and returns an empty list when the server has no platform rows.
   */
  public override suspend fun getPlatforms(serverId: String): List<RommPlatformRow> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM romm_platforms WHERE serverId = ?")
    try {
      _stmt.bindText(1, serverId)
      // Indexes are looked up by name before stepping, so the column order of SELECT * does not
      // matter, and a missing column throws.
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfPlatformId: Int = getColumnIndexOrThrow(_stmt, "platformId")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfFsSlug: Int = getColumnIndexOrThrow(_stmt, "fsSlug")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLibretroSlug: Int = getColumnIndexOrThrow(_stmt, "libretroSlug")
      val _columnIndexOfRomCount: Int = getColumnIndexOrThrow(_stmt, "romCount")
      val _columnIndexOfChoice: Int = getColumnIndexOrThrow(_stmt, "choice")
      val _result: MutableList<RommPlatformRow> = mutableListOf()
      // Each step() moves to the next matching row and returns false after the last one.
      while (_stmt.step()) {
        // platformId and romCount come back as 64-bit integers and are narrowed to Int, and
        // nullable columns are checked with isNull before being read.
        _result.add(RommPlatformRow(
          _stmt.getText(_columnIndexOfServerId),
          _stmt.getLong(_columnIndexOfPlatformId).toInt(),
          _stmt.getText(_columnIndexOfSlug),
          _stmt.getText(_columnIndexOfFsSlug),
          _stmt.getText(_columnIndexOfName),
          if (_stmt.isNull(_columnIndexOfLibretroSlug)) null else _stmt.getText(_columnIndexOfLibretroSlug),
          _stmt.getLong(_columnIndexOfRomCount).toInt(),
          if (_stmt.isNull(_columnIndexOfChoice)) null else _stmt.getText(_columnIndexOfChoice),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the choice column, and null clears it; when no row matches serverId and
   * platformId, nothing changes and no error is raised.
   */
  public override suspend fun setPlatformChoice(
    serverId: String,
    platformId: Int,
    choice: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE romm_platforms SET choice = ? WHERE serverId = ? AND platformId = ?")
    try {
      if (choice == null) _stmt.bindNull(1) else _stmt.bindText(1, choice)
      _stmt.bindText(2, serverId)
      _stmt.bindLong(3, platformId.toLong())
      // A single step() runs the UPDATE, and there are no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads only the first matching row, and returns null when no sync row exists for the server.
   */
  public override suspend fun getSync(serverId: String): RommSyncRow? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM romm_sync WHERE serverId = ?")
    try {
      _stmt.bindText(1, serverId)
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "lastReadAt")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "lastError")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfRomCount: Int = getColumnIndexOrThrow(_stmt, "romCount")
      if (_stmt.step()) {
        RommSyncRow(
          _stmt.getText(_columnIndexOfServerId),
          if (_stmt.isNull(_columnIndexOfLastReadAt)) null else _stmt.getLong(_columnIndexOfLastReadAt),
          if (_stmt.isNull(_columnIndexOfLastError)) null else _stmt.getText(_columnIndexOfLastError),
          _stmt.getLong(_columnIndexOfVersion),
          _stmt.getLong(_columnIndexOfRomCount).toInt(),
        )
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns how many rows the UPDATE changed, so 0 means no sync row existed for serverId and the
   * error was not stored.
   */
  public override suspend fun updateSyncError(serverId: String, error: String): Int = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE romm_sync SET lastError = ? WHERE serverId = ?")
    try {
      _stmt.bindText(1, error)
      _stmt.bindText(2, serverId)
      _stmt.step()
      // Reads the change count on the same connection right after step(), so it reports this
      // UPDATE and no other statement.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * All three deletes share deleteWhere, which binds serverId as the only parameter.
   */
  public override suspend fun deleteSync(serverId: String): Unit = deleteWhere("DELETE FROM romm_sync WHERE serverId = ?", serverId)

  public override suspend fun deletePlatformsForServer(serverId: String): Unit = deleteWhere("DELETE FROM romm_platforms WHERE serverId = ?", serverId)

  public override suspend fun deleteRomsForServer(serverId: String): Unit = deleteWhere("DELETE FROM romm_roms WHERE serverId = ?", serverId)

  /**
   * sql must contain exactly one ? placeholder, bound to serverId. Each call is its own write
   * transaction, so removing ROMs, platforms and sync state for a server takes three separate
   * transactions.
   */
  private suspend fun deleteWhere(sql: String, serverId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      _stmt.bindText(1, serverId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works like getPlatforms but reads twelve columns, and turns the integer missing column into a
   * Boolean.
   */
  public override suspend fun getRoms(serverId: String): List<RommRomRow> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM romm_roms WHERE serverId = ?")
    try {
      _stmt.bindText(1, serverId)
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfRomId: Int = getColumnIndexOrThrow(_stmt, "romId")
      val _columnIndexOfPlatformId: Int = getColumnIndexOrThrow(_stmt, "platformId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "sizeBytes")
      val _columnIndexOfSha1: Int = getColumnIndexOrThrow(_stmt, "sha1")
      val _columnIndexOfScrapeId: Int = getColumnIndexOrThrow(_stmt, "scrapeId")
      val _columnIndexOfArtHash: Int = getColumnIndexOrThrow(_stmt, "artHash")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfMissing: Int = getColumnIndexOrThrow(_stmt, "missing")
      val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "meta")
      val _columnIndexOfIdentity: Int = getColumnIndexOrThrow(_stmt, "identity")
      val _result: MutableList<RommRomRow> = mutableListOf()
      while (_stmt.step()) {
        _result.add(RommRomRow(
          _stmt.getText(_columnIndexOfServerId),
          _stmt.getLong(_columnIndexOfRomId).toInt(),
          _stmt.getLong(_columnIndexOfPlatformId).toInt(),
          _stmt.getText(_columnIndexOfTitle),
          _stmt.getLong(_columnIndexOfSizeBytes),
          if (_stmt.isNull(_columnIndexOfSha1)) null else _stmt.getText(_columnIndexOfSha1),
          if (_stmt.isNull(_columnIndexOfScrapeId)) null else _stmt.getText(_columnIndexOfScrapeId),
          if (_stmt.isNull(_columnIndexOfArtHash)) null else _stmt.getText(_columnIndexOfArtHash),
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt),
          _stmt.getLong(_columnIndexOfMissing).toInt() != 0,
          _stmt.getText(_columnIndexOfMeta),
          if (_stmt.isNull(_columnIndexOfIdentity)) null else _stmt.getText(_columnIndexOfIdentity),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built before the database call because its shape depends only on how many ids are
   * passed.
   */
  public override suspend fun deleteRomsByIds(serverId: String, romIds: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM romm_roms WHERE serverId = ? AND romId IN (")
    val _inputSize: Int = romIds.size
    // one "?" per id in the IN list
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        // Parameter 1 holds serverId, so ids start at index 2. For romIds [5, 9] the SQL ends in
        // IN (?,?), with 5 bound at 2 and 9 at 3.
        var _argIndex: Int = 2
        for (_item in romIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
