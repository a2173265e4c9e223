package com.k2.consolelauncher.romm.cache

import unnamed.AppDatabase
import unnamed.BoundLambda
import unnamed.CodeUtil
import unnamed.DaoListBlock
import unnamed.FileTree
import unnamed.ListFilters
import unnamed.RommDbAction
import unnamed.RowInsertAdapter
import unnamed.SettingsEditor
import unnamed.ShortcutEditAction
import unnamed.SqlArgsBlock
import unnamed.SqlStatement
import unnamed.ThreeArgBlock

/**
 * Room-style DAO implementation for the RomM library cache; every write runs on a writable
 * connection inside a transaction, and the single-row reads run read-only outside one.
 */
public class RommLibraryDao_Impl(
  __db: AppDatabase,
) : RommLibraryDao {
  public val __db: AppDatabase

  public val __insertAdapterOfRommRomRow: RowInsertAdapter<RommRomRow>

  public val __insertAdapterOfRommPlatformRow: RowInsertAdapter<RommPlatformRow>

  public val __insertAdapterOfRommSyncRow: RowInsertAdapter<RommSyncRow>

  init {
    this.__db = __db
    this.__insertAdapterOfRommRomRow = object : RowInsertAdapter<RommRomRow>() {
      // INSERT OR REPLACE means a row with the same key is overwritten wholesale, so any column
      // left null here clears the stored value rather than keeping it.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_roms` (`serverId`,`romId`,`platformId`,`title`,`sizeBytes`,`sha1`,`scrapeId`,`artHash`,`updatedAt`,`missing`,`meta`,`identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SqlStatement, entity: RommRomRow) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery exactly;
        // adding a column means renumbering every bind after it.
        statement.bindString(1, entity.serverId)
        statement.bindLong(2, entity.romId.toLong())
        statement.bindLong(3, entity.platformId.toLong())
        statement.bindString(4, entity.title)
        statement.bindLong(5, entity.sizeBytes)
        val _tmpSha1: String? = entity.sha1
        if (_tmpSha1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpSha1)
        }
        val _tmpScrapeId: String? = entity.scrapeId
        if (_tmpScrapeId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpScrapeId)
        }
        val _tmpArtHash: String? = entity.artHash
        if (_tmpArtHash == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpArtHash)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpUpdatedAt)
        }
        // SQLite has no boolean type, so missing is stored as 1 or 0.
        val _tmp: Int = if (entity.missing) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // meta is non-null and always bound as a string, so an empty value is stored as an empty
        // string, never NULL.
        statement.bindString(11, entity.meta)
        // identity defaults to null in the row class, so rows built without it overwrite any
        // earlier identity with NULL on replace.
        val _tmpIdentity: String? = entity.identity
        if (_tmpIdentity == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpIdentity)
        }
      }
    }
    this.__insertAdapterOfRommPlatformRow = object : RowInsertAdapter<RommPlatformRow>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_platforms` (`serverId`,`platformId`,`slug`,`fsSlug`,`name`,`libretroSlug`,`romCount`,`choice`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: SqlStatement, entity: RommPlatformRow) {
        statement.bindString(1, entity.serverId)
        // Int ids are widened to Long because the statement binds integers only as Long.
        statement.bindLong(2, entity.platformId.toLong())
        statement.bindString(3, entity.slug)
        statement.bindString(4, entity.fsSlug)
        statement.bindString(5, entity.name)
        val _tmpLibretroSlug: String? = entity.libretroSlug
        if (_tmpLibretroSlug == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpLibretroSlug)
        }
        statement.bindLong(7, entity.romCount.toLong())
        val _tmpChoice: String? = entity.choice
        if (_tmpChoice == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpChoice)
        }
      }
    }
    this.__insertAdapterOfRommSyncRow = object : RowInsertAdapter<RommSyncRow>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `romm_sync` (`serverId`,`lastReadAt`,`lastError`,`version`,`romCount`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SqlStatement, entity: RommSyncRow) {
        statement.bindString(1, entity.serverId)
        // A null lastReadAt is stored as NULL, which keeps "never read" distinct from a real
        // timestamp such as 0.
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
          statement.bindString(3, _tmpLastError)
        }
        // version is already a Long, so it is bound directly without widening.
        statement.bindLong(4, entity.version)
        statement.bindLong(5, entity.romCount.toLong())
      }
    }
  }

  // runOnDatabase(db, isReadOnly, inTransaction, block)
  public override suspend fun upsertPlatforms(rows: ArrayList<RommPlatformRow>): Unit = ListFilters.runOnDatabase(__db, false, true, DaoListBlock(this, rows, 0))

  /**
   * The whole list is written in one transaction, so a failure partway leaves none of the rows
   * applied.
   */
  public override suspend fun upsertRoms(rows: ArrayList<RommRomRow>): Unit = ListFilters.runOnDatabase(__db, false, true, DaoListBlock(this, rows, 1))

  public override suspend fun upsertSync(sync: RommSyncRow): Unit = ListFilters.runOnDatabase(__db, false, true, BoundLambda(11, this, sync))

  public override suspend fun getPlatforms(serverId: String): List<RommPlatformRow>? {
    return ListFilters.runOnDatabase(__db, true, false, ShortcutEditAction(serverId, 2))
  }

  public override suspend fun getRomsByPlatform(
    serverId: String,
    platformId: Int,
    needle: String,
  ): Unit {
    // Although named as a read, this runs writable and in a transaction, unlike getPlatforms and
    // getSync.
    return ListFilters.runOnDatabase(__db, false, true, ThreeArgBlock(needle, serverId, platformId, 9))
  }

  public override suspend fun getSync(serverId: String): RommSyncRow? {
    return ListFilters.runOnDatabase(__db, true, false, ShortcutEditAction(serverId, 0))
  }

  /**
   * Runs in a transaction so the rows removed for the server are deleted together or not at all.
   */
  public override suspend fun deleteForServer(serverId: String): Unit {
    return ListFilters.runOnDatabase(__db, false, true, ShortcutEditAction(serverId, 3))
  }

  public override suspend fun getCollections(serverId: String): List<RommCollectionRow>? {
    return ListFilters.runOnDatabase(__db, true, false, RommDbAction(serverId, 28))
  }

  public override suspend fun getCollectionRoms(serverId: String): Unit {
    return ListFilters.runOnDatabase(__db, false, true, RommDbAction(serverId, 29))
  }

  public override suspend fun getRoms(serverId: String): Unit {
    return ListFilters.runOnDatabase(__db, false, true, ShortcutEditAction(serverId, 1))
  }

  public override suspend fun getRom(serverId: String, romId: String): RommRomRow? {
    return ListFilters.runOnDatabase(__db, false, true, SettingsEditor(romId, serverId, 9))
  }

  /**
   * With an empty romIds the IN list has no placeholders, giving "IN ()".
   */
  public override suspend fun deleteRomsByIds(serverId: String, romIds: List<String>) {
    // The placeholder count depends on romIds, so the SQL is built per call instead of being a
    // fixed query string.
    val _stringBuilder: StringBuilder = CodeUtil.newBuilder("DELETE FROM romm_roms WHERE serverId = ? AND romId IN (")
    val _inputSize: Int = romIds.size
    // one "?" per id in the IN list
    FileTree.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // serverId fills the first "?"; the ids fill the rest in list order, e.g. three ids give four
    // bound arguments.
    return ListFilters.runOnDatabase(__db, false, true, SqlArgsBlock(_sql, 0, serverId, romIds))
  }

  public companion object
}
