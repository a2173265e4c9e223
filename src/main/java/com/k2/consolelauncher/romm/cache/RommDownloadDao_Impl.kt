/*
 * Implements the download DAO against the romm_downloads table of the given Room database. Reads
 * run through performSuspending as read-only work outside a transaction, and writes run as write
 * transactions. observeAll wraps its query in a Flow that Room re-runs whenever romm_downloads is
 * invalidated. Every query maps rows to RommDownloadEntity column by column and closes its
 * statement in a finally block, so a failed read does not leave it open.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

public class RommDownloadDao_Impl(
  __db: RoomDatabase,
) : RommDownloadDao {
  val __db: RoomDatabase

  /**
   * Built once per DAO and reused by every insert call.
   */
  val __insertionAdapterOfRommDownloadEntity: EntityInsertAdapter<RommDownloadEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfRommDownloadEntity = object : EntityInsertAdapter<RommDownloadEntity>() {
      // With INSERT OR REPLACE, saving a second download for the same (serverId, romId) replaces
      // the earlier row instead of failing on the primary key.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `romm_downloads` (`serverId`,`romId`,`fileIds`,`localUris`,`md5s`,`downloadedAt`) VALUES (?,?,?,?,?,?)"

      // Bind positions 1 to 6 follow the column list in createQuery; reordering one without the
      // other stores values in the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: RommDownloadEntity) {
        statement.bindText(1, entity.serverId)
        statement.bindLong(2, entity.romId)
        statement.bindText(3, entity.fileIds)
        statement.bindText(4, entity.localUris)
        statement.bindText(5, entity.md5s)
        statement.bindLong(6, entity.downloadedAt)
      }
    }
  }

  /**
   * Read-only and outside a transaction; returns the matching row, or null when there is none, and
   * the primary key allows at most one match.
   */
  public override suspend fun getByRom(romId: Long, serverId: String): RommDownloadEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM romm_downloads WHERE serverId = ? AND romId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // serverId binds to the first placeholder and romId to the second, following the SQL rather
    // than the parameter order.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, serverId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, romId)
    try {
      // Column indices are looked up by name and throw if a column is missing from the result.
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfRomId: Int = getColumnIndexOrThrow(_stmt, "romId")
      val _columnIndexOfFileIds: Int = getColumnIndexOrThrow(_stmt, "fileIds")
      val _columnIndexOfLocalUris: Int = getColumnIndexOrThrow(_stmt, "localUris")
      val _columnIndexOfMd5s: Int = getColumnIndexOrThrow(_stmt, "md5s")
      val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
      val _result: RommDownloadEntity?
      if (_stmt.step()) {
        val _tmpServerId: String
        _tmpServerId = _stmt.getText(_columnIndexOfServerId)
        val _tmpRomId: Long
        _tmpRomId = _stmt.getLong(_columnIndexOfRomId)
        val _tmpFileIds: String
        _tmpFileIds = _stmt.getText(_columnIndexOfFileIds)
        val _tmpLocalUris: String
        _tmpLocalUris = _stmt.getText(_columnIndexOfLocalUris)
        val _tmpMd5s: String
        _tmpMd5s = _stmt.getText(_columnIndexOfMd5s)
        val _tmpDownloadedAt: Long
        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
        _result = RommDownloadEntity(_tmpServerId,_tmpRomId,_tmpFileIds,_tmpLocalUris,_tmpMd5s,_tmpDownloadedAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The Flow emits the full list and emits again after each write to romm_downloads reported by
   * the invalidation tracker; an empty table gives an empty list.
   */
  public override fun observeAll(): Flow<List<RommDownloadEntity>> {
    val _sql: String = "SELECT * FROM romm_downloads"
    return createFlow(__db, false, arrayOf("romm_downloads")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed positions rely on SELECT * returning columns in CREATE TABLE order, so
        // reordering the table's columns breaks this mapping.
        val _columnIndexOfServerId: Int = 0
        val _columnIndexOfRomId: Int = 1
        val _columnIndexOfFileIds: Int = 2
        val _columnIndexOfLocalUris: Int = 3
        val _columnIndexOfMd5s: Int = 4
        val _columnIndexOfDownloadedAt: Int = 5
        val _result: MutableList<RommDownloadEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RommDownloadEntity
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpRomId: Long
          _tmpRomId = _stmt.getLong(_columnIndexOfRomId)
          val _tmpFileIds: String
          _tmpFileIds = _stmt.getText(_columnIndexOfFileIds)
          val _tmpLocalUris: String
          _tmpLocalUris = _stmt.getText(_columnIndexOfLocalUris)
          val _tmpMd5s: String
          _tmpMd5s = _stmt.getText(_columnIndexOfMd5s)
          val _tmpDownloadedAt: Long
          _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
          _item = RommDownloadEntity(_tmpServerId,_tmpRomId,_tmpFileIds,_tmpLocalUris,_tmpMd5s,_tmpDownloadedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as observeAll but looks up columns by name and runs once; an empty
   * table returns an empty list.
   */
  public override suspend fun getAll(): List<RommDownloadEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM romm_downloads"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfRomId: Int = getColumnIndexOrThrow(_stmt, "romId")
      val _columnIndexOfFileIds: Int = getColumnIndexOrThrow(_stmt, "fileIds")
      val _columnIndexOfLocalUris: Int = getColumnIndexOrThrow(_stmt, "localUris")
      val _columnIndexOfMd5s: Int = getColumnIndexOrThrow(_stmt, "md5s")
      val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
      val _result: MutableList<RommDownloadEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RommDownloadEntity
        val _tmpServerId: String
        _tmpServerId = _stmt.getText(_columnIndexOfServerId)
        val _tmpRomId: Long
        _tmpRomId = _stmt.getLong(_columnIndexOfRomId)
        val _tmpFileIds: String
        _tmpFileIds = _stmt.getText(_columnIndexOfFileIds)
        val _tmpLocalUris: String
        _tmpLocalUris = _stmt.getText(_columnIndexOfLocalUris)
        val _tmpMd5s: String
        _tmpMd5s = _stmt.getText(_columnIndexOfMd5s)
        val _tmpDownloadedAt: Long
        _tmpDownloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
        _item = RommDownloadEntity(_tmpServerId,_tmpRomId,_tmpFileIds,_tmpLocalUris,_tmpMd5s,_tmpDownloadedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a write transaction, after which observers of romm_downloads are notified.
   */
  public override suspend fun insert(entity: RommDownloadEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfRommDownloadEntity.insert(_connection, entity)
  }

  /**
   * Here romId binds first and serverId second, matching this statement's placeholder order.
   * Deleting a pair that has no row changes nothing.
   */
  public override suspend fun deleteByRom(romId: Long, serverId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM romm_downloads WHERE romId = ? AND serverId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, romId)
    _argIndex = 2
    _stmt.bindText(_argIndex, serverId)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
