/*
 * Caches collections and their rom membership per server in two tables, romm_collections and
 * romm_collection_roms, using Room's SQLite connection API. Inserts go through two insert adapters
 * built once in init. Updates and deletes bind their statements by hand and run as writes inside a
 * transaction. One-shot reads run read-only without a transaction. Observers return Flows that
 * re-run their query whenever a listed table changes, so any write made here makes them emit
 * again. Flags are stored as 1 or 0, and nullable text columns are bound and read with explicit
 * null checks.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Implements the abstract RommCollectionDao against the given RoomDatabase. Every statement is
 * prepared inside its call and closed in a finally block or by use, so no statement outlives the
 * call that made it.
 */
public class RommCollectionDao_Impl(
  private val __db: RoomDatabase,
) : RommCollectionDao() {
  /**
   * Reused by insertCollection. With INSERT OR REPLACE, a row that clashes on a unique key
   * replaces the stored row instead of failing the insert.
   */
  private val insertionAdapterOfRommCollectionEntity: EntityInsertAdapter<RommCollectionEntity>
  /**
   * Reused by insertCollectionRoms. A membership row that clashes on a unique key replaces the
   * stored one instead of raising an error.
   */
  private val insertionAdapterOfRommCollectionRomEntity:
      EntityInsertAdapter<RommCollectionRomEntity>

  /**
   * Both adapters are assigned here, so they exist before any insert method can run.
   */
  init {
    this.insertionAdapterOfRommCollectionEntity = object :
        EntityInsertAdapter<RommCollectionEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `romm_collections` (`serverId`,`collectionId`,`kind`,`name`,`description`,`coverPaths`,`updatedAt`,`memberCount`,`shownAsFolder`,`missing`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds in the column order of the INSERT, from 1 serverId to 10 missing. Description and
      // updatedAt get SQL NULL when absent, and each flag is stored as 1 for true and 0 for false.
      protected override fun bind(statement: SQLiteStatement, entity: RommCollectionEntity) {
        statement.bindText(1, entity.serverId)
        statement.bindText(2, entity.collectionId)
        statement.bindText(3, entity.kind)
        statement.bindText(4, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        statement.bindText(6, entity.coverPaths)
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUpdatedAt)
        }
        // memberCount is widened to a long because SQLite binds integers as 64-bit values.
        statement.bindLong(8, entity.memberCount.toLong())
        val _tmp: Int = if (entity.shownAsFolder) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.missing) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
      }
    }
    this.insertionAdapterOfRommCollectionRomEntity = object :
        EntityInsertAdapter<RommCollectionRomEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `romm_collection_roms` (`serverId`,`collectionId`,`romId`) VALUES (?,?,?)"

      // The three binds follow the INSERT's column list: serverId, collectionId, then romId as an
      // integer.
      protected override fun bind(statement: SQLiteStatement, entity: RommCollectionRomEntity) {
        statement.bindText(1, entity.serverId)
        statement.bindText(2, entity.collectionId)
        statement.bindLong(3, entity.romId)
      }
    }
  }

  /**
   * Runs the inherited upsert inside one transaction, so everything it writes for these
   * collections and this membership commits together. If it throws, all of it is rolled back.
   */
  public override suspend fun upsert(collections: List<RommCollectionEntity>,
      membership: Map<String, Set<Long>>): Unit = performInTransactionSuspending(__db) {
    super@RommCollectionDao_Impl.upsert(collections, membership)
  }

  /**
   * The arguments false and true mean a write inside a transaction, so a failed insert leaves the
   * table as it was.
   */
  public override suspend fun insertCollection(collection: RommCollectionEntity): Unit =
      performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    insertionAdapterOfRommCollectionEntity.insert(_connection, collection)
  }
  )

  /**
   * The whole list is inserted in one transaction, so a failure partway leaves none of its rows
   * behind. An empty list writes nothing.
   */
  public override suspend fun insertCollectionRoms(rows: List<RommCollectionRomEntity>): Unit =
      performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    insertionAdapterOfRommCollectionRomEntity.insert(_connection, rows)
  }
  )

  /**
   * Emits the server's collections now and again each time romm_collections changes. Only that
   * table is watched, so membership edits alone do not trigger a new list.
   */
  public override fun observeCollections(serverId: String): Flow<List<RommCollectionEntity>> {
    // SQLite treats NULL as smaller than any text, so under DESC the rows with no updatedAt come
    // last. Ties are broken by collectionId compared as text, so '9' comes before '10'.
    val _sql: String = "SELECT * FROM romm_collections WHERE serverId = ? ORDER BY updatedAt DESC, collectionId DESC"
    return createFlow(__db, false, arrayOf("romm_collections"),
        fun(_connection: SQLiteConnection): List<RommCollectionEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        // Each column index is looked up by name once per run. getColumnIndexOrThrow fails the
        // query if the result lacks one of these columns.
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCoverPaths: Int = getColumnIndexOrThrow(_stmt, "coverPaths")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        val _columnIndexOfShownAsFolder: Int = getColumnIndexOrThrow(_stmt, "shownAsFolder")
        val _columnIndexOfMissing: Int = getColumnIndexOrThrow(_stmt, "missing")
        val _result: MutableList<RommCollectionEntity> = ArrayList<RommCollectionEntity>()
        while (_stmt.step()) {
          val _item: RommCollectionEntity
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCoverPaths: String
          _tmpCoverPaths = _stmt.getText(_columnIndexOfCoverPaths)
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpMemberCount: Int
          // The stored integer is narrowed to Int for the entity.
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          val _tmpShownAsFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShownAsFolder).toInt()
          // Any nonzero value reads as true, which matches the 1 that bind writes for true.
          _tmpShownAsFolder = _tmp != 0
          val _tmpMissing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMissing).toInt()
          _tmpMissing = _tmp_1 != 0
          _item =
              RommCollectionEntity(_tmpServerId,_tmpCollectionId,_tmpKind,_tmpName,_tmpDescription,_tmpCoverPaths,_tmpUpdatedAt,_tmpMemberCount,_tmpShownAsFolder,_tmpMissing)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closed in finally, so the statement is released even when a read or mapping step throws.
        _stmt.close()
      }
    }
    )
  }

  /**
   * Deletes only the romm_collections row for this serverId and collectionId; deleteCollectionRoms
   * clears the matching membership rows. A pair that has no row deletes nothing and raises no
   * error.
   */
  public override suspend fun deleteCollection(serverId: String, collectionId: String): Unit =
      performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM romm_collections WHERE serverId = ? AND collectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, serverId)
      _argIndex = 2
      _stmt.bindText(_argIndex, collectionId)
      // A single step runs the DELETE, which returns no rows.
      _stmt.step()
    }
  }
  )

  public override suspend fun getCollection(serverId: String, collectionId: String):
      RommCollectionEntity? {
    val _sql: String = "SELECT * FROM romm_collections WHERE serverId = ? AND collectionId = ?"
    // Read-only and outside a transaction. Only the first matching row is read, and null is
    // returned when no row matches.
    return performSuspending(__db, true, false, fun(_connection: SQLiteConnection): RommCollectionEntity? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        _argIndex = 2
        _stmt.bindText(_argIndex, collectionId)
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCoverPaths: Int = getColumnIndexOrThrow(_stmt, "coverPaths")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        val _columnIndexOfShownAsFolder: Int = getColumnIndexOrThrow(_stmt, "shownAsFolder")
        val _columnIndexOfMissing: Int = getColumnIndexOrThrow(_stmt, "missing")
        val _result: RommCollectionEntity?
        if (_stmt.step()) {
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCoverPaths: String
          _tmpCoverPaths = _stmt.getText(_columnIndexOfCoverPaths)
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          val _tmpShownAsFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShownAsFolder).toInt()
          _tmpShownAsFolder = _tmp != 0
          val _tmpMissing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMissing).toInt()
          _tmpMissing = _tmp_1 != 0
          _result =
              RommCollectionEntity(_tmpServerId,_tmpCollectionId,_tmpKind,_tmpName,_tmpDescription,_tmpCoverPaths,_tmpUpdatedAt,_tmpMemberCount,_tmpShownAsFolder,_tmpMissing)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    )
  }

  /**
   * Returns every membership row for the server across all of its collections. The query sets no
   * order.
   */
  public override suspend fun getCollectionRoms(serverId: String): List<RommCollectionRomEntity> {
    val _sql: String = "SELECT * FROM romm_collection_roms WHERE serverId = ?"
    // Read-only and outside a transaction, like getCollection.
    return performSuspending(__db, true, false, fun(_connection: SQLiteConnection): List<RommCollectionRomEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfRomId: Int = getColumnIndexOrThrow(_stmt, "romId")
        val _result: MutableList<RommCollectionRomEntity> = ArrayList<RommCollectionRomEntity>()
        while (_stmt.step()) {
          val _item: RommCollectionRomEntity
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpRomId: Long
          _tmpRomId = _stmt.getLong(_columnIndexOfRomId)
          // The constructor arguments follow the table's column order: serverId, collectionId,
          // romId.
          _item = RommCollectionRomEntity(_tmpServerId,_tmpCollectionId,_tmpRomId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    )
  }

  /**
   * Maps rows the same way as observeCollections, but reads once and applies no ORDER BY.
   */
  public override suspend fun getCollections(serverId: String): List<RommCollectionEntity> {
    val _sql: String = "SELECT * FROM romm_collections WHERE serverId = ?"
    return performSuspending(__db, true, false, fun(_connection: SQLiteConnection): List<RommCollectionEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCoverPaths: Int = getColumnIndexOrThrow(_stmt, "coverPaths")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        val _columnIndexOfShownAsFolder: Int = getColumnIndexOrThrow(_stmt, "shownAsFolder")
        val _columnIndexOfMissing: Int = getColumnIndexOrThrow(_stmt, "missing")
        val _result: MutableList<RommCollectionEntity> = ArrayList<RommCollectionEntity>()
        while (_stmt.step()) {
          val _item: RommCollectionEntity
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCoverPaths: String
          _tmpCoverPaths = _stmt.getText(_columnIndexOfCoverPaths)
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          val _tmpShownAsFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShownAsFolder).toInt()
          _tmpShownAsFolder = _tmp != 0
          val _tmpMissing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMissing).toInt()
          _tmpMissing = _tmp_1 != 0
          _item =
              RommCollectionEntity(_tmpServerId,_tmpCollectionId,_tmpKind,_tmpName,_tmpDescription,_tmpCoverPaths,_tmpUpdatedAt,_tmpMemberCount,_tmpShownAsFolder,_tmpMissing)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    )
  }

  public override suspend fun markMissing(
    serverId: String,
    kind: String,
    presentIds: List<String>,
  ) {
    val _stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
    // The SQL is assembled before the database call because the number of placeholders depends on
    // presentIds.size.
    _stringBuilder.append("UPDATE romm_collections SET missing = 1 WHERE serverId = ? AND kind = ? AND collectionId IN (")
    val _inputSize: Int = presentIds.size
    // appendPlaceholders writes one ? per id, separated by commas: three ids give 'IN (?,?,?)',
    // bound at indexes 3, 4 and 5 after serverId and kind. An empty list gives 'IN ()', which
    // SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        _argIndex = 2
        _stmt.bindText(_argIndex, kind)
        _argIndex = 3
        // Binds the ids in list order, starting right after the two fixed parameters.
        for (_item: String in presentIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the UPDATE.
        _stmt.step()
      }
    }
    )
  }

  public override suspend fun updateShownAsFolder(
    serverId: String,
    collectionId: String,
    shown: Boolean,
  ): Int {
    val _sql: String = "UPDATE romm_collections SET shownAsFolder = ? WHERE serverId = ? AND collectionId = ?"
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection): Int {
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Stores true as 1 and false as 0, the same encoding the insert adapter uses.
        val _tmp: Int = if (shown) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, serverId)
        _argIndex = 3
        _stmt.bindText(_argIndex, collectionId)
        _stmt.step()
      }
      // Reads SQLite's change count for the UPDATE just run. It is 0 when no row has this serverId
      // and collectionId, and otherwise counts each matched row, even one whose shownAsFolder
      // already held the value.
      return getTotalChangedRows(_connection)
    }
    )
  }

  /**
   * Emits each collection shown as a folder, mapped to the rom ids of its members. It re-runs when
   * either table changes.
   */
  public override fun observeCollectionsWithRoms(): Flow<Map<RommCollectionEntity, List<Long>>> {
    // Keeps rows that are shown as folders, are not missing, and have either an updatedAt or a
    // memberCount above 0. COALESCE turns a NULL updatedAt into '', which sorts below any
    // non-empty text, so those rows come last under DESC.
    val _sql: String = "\n" +
            "        SELECT * FROM romm_collections\n" +
            "        WHERE shownAsFolder = 1 AND missing = 0\n" +
            "        AND (updatedAt IS NOT NULL OR memberCount > 0)\n" +
            "        ORDER BY COALESCE(updatedAt, '') DESC, collectionId DESC\n" +
            "    "
    return createFlow(__db, false, arrayOf("romm_collection_roms","romm_collections"),
        fun(_connection: SQLiteConnection): Map<RommCollectionEntity, List<Long>> {
      // mutableMapOf keeps insertion order, so the map iterates in the ORDER BY order of the
      // query. Each member list starts empty and is filled afterwards.
      val _result: MutableMap<RommCollectionEntity, MutableList<Long>> = mutableMapOf()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCoverPaths: Int = getColumnIndexOrThrow(_stmt, "coverPaths")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfMemberCount: Int = getColumnIndexOrThrow(_stmt, "memberCount")
        val _columnIndexOfShownAsFolder: Int = getColumnIndexOrThrow(_stmt, "shownAsFolder")
        val _columnIndexOfMissing: Int = getColumnIndexOrThrow(_stmt, "missing")
        // This first pass only creates the map keys; the rom ids are added by a separate query per
        // key.
        while (_stmt.step()) {
          val _key: RommCollectionEntity
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCoverPaths: String
          _tmpCoverPaths = _stmt.getText(_columnIndexOfCoverPaths)
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpMemberCount: Int
          _tmpMemberCount = _stmt.getLong(_columnIndexOfMemberCount).toInt()
          val _tmpShownAsFolder: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShownAsFolder).toInt()
          _tmpShownAsFolder = _tmp != 0
          val _tmpMissing: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMissing).toInt()
          _tmpMissing = _tmp_1 != 0
          _key =
              RommCollectionEntity(_tmpServerId,_tmpCollectionId,_tmpKind,_tmpName,_tmpDescription,_tmpCoverPaths,_tmpUpdatedAt,_tmpMemberCount,_tmpShownAsFolder,_tmpMissing)
          // Keys compare on every entity field. A row equal to one already seen keeps the existing
          // list instead of getting a new one.
          if (!_result.containsKey(_key)) {
            val _value: MutableList<Long> = ArrayList()
            _result.put(_key, _value)
          }
        }
        // Resets the main statement before the per-collection queries run on the same connection;
        // finally still closes it.
        _stmt.reset()
        // Fills each key's list in place. A collection with no membership rows keeps its empty
        // list.
        __fetchRelationshipRommCollectionRoms(_connection, _result)
        return _result
      } finally {
        _stmt.close()
      }
    }
    )
  }

  /**
   * Runs one SELECT per collection key, matching on serverId and collectionId, and appends each
   * romId to that key's list. With N keys it prepares N statements. An empty map returns at once.
   */
  private fun __fetchRelationshipRommCollectionRoms(_connection: SQLiteConnection, _map: MutableMap<RommCollectionEntity, MutableList<Long>>) {
    val __mapKeySet: Set<RommCollectionEntity> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    val __mapKeyIterator: Iterator<RommCollectionEntity> = __mapKeySet.iterator()
    while (__mapKeyIterator.hasNext()) {
      val _tmpKey: RommCollectionEntity = __mapKeyIterator.next()
      val _tmpServerId: String = _tmpKey.serverId
      val _tmpCollectionId: String = _tmpKey.collectionId
      val _sql: String = "SELECT `romId` FROM `romm_collection_roms` WHERE `serverId` = ? AND `collectionId` = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _tmpServerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, _tmpCollectionId)
        // The query selects only romId, so it is read from index 0.
        val _columnIndexOfRomId: Int = 0
        // getValue cannot miss here because every key comes from the map's own key set.
        val _tmpRelation: MutableList<Long> = _map.getValue(_tmpKey)
        while (_stmt.step()) {
          // Rom ids are appended in the order SQLite returns them; the query sets no ORDER BY.
          _tmpRelation.add(_stmt.getLong(_columnIndexOfRomId))
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeShownMembers(): Flow<List<RommCollectionRomEntity>> {
    // The inner join drops membership rows with no matching collection. Rows of shown collections
    // are kept whether or not the collection is marked missing.
    val _sql: String = "SELECT r.serverId, r.collectionId, r.romId FROM romm_collection_roms r JOIN romm_collections c ON c.serverId = r.serverId AND c.collectionId = r.collectionId WHERE c.shownAsFolder = 1"
    // Both tables are observed: following a collection and changing its members both re-emit.
    return createFlow(__db, false, arrayOf("romm_collection_roms","romm_collections"),
        fun(_connection: SQLiteConnection): List<RommCollectionRomEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<RommCollectionRomEntity> = ArrayList<RommCollectionRomEntity>()
        while (_stmt.step()) {
          // Columns are read by position, 0 to 2, in the same order as the SELECT list.
          _result.add(RommCollectionRomEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2)))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
    )
  }

  public override suspend fun latestManualUpdate(serverId: String): String? {
    // MAX compares updatedAt as text, so the result is the value that sorts last as a string.
    val _sql: String = "SELECT MAX(updatedAt) FROM romm_collections WHERE serverId = ? AND kind = 'manual'"
    return performSuspending(__db, true, false, fun(_connection: SQLiteConnection): String? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        // An aggregate with no matching rows still returns one row, holding NULL, and the isNull
        // check turns that into null.
        return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
    )
  }

  /**
   * Deletes every membership row of one collection inside a write transaction. A pair with no rows
   * deletes nothing.
   */
  public override suspend fun deleteCollectionRoms(serverId: String, collectionId: String): Unit =
      performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM romm_collection_roms WHERE serverId = ? AND collectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, serverId)
      _stmt.bindText(2, collectionId)
      _stmt.step()
    }
  }
  )

  public companion object
}
