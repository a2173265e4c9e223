package com.k2.consolelauncher.romm.cache

import kotlin.reflect.KClass
import unnamed.ColumnInfo
import unnamed.InvalidationTracker
import unnamed.KeyDerivator
import unnamed.LabeledFlag
import unnamed.StatementFactory
import unnamed.TableInfo
import unnamed.dropFtsSyncTriggers
import unnamed.executeSql
import unnamed.readTableInfo

/**
 * Database for the six romm_ cache tables; every DAO below runs against this one instance.
 */
class RommDatabase_Impl : RommDatabase() {
  /**
   * Each DAO is built on first request and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent callers still share one instance.
   */
  val _libraryDao: Lazy<RommLibraryDao> = lazy {
    RommLibraryDao_Impl(this)
  }

  val _downloadDao: Lazy<RommDownloadDao> = lazy {
    RommDownloadDao_Impl(this)
  }

  val _collectionDao: Lazy<RommCollectionDao> = lazy {
    RommCollectionDao_Impl(this)
  }

  public override fun createOpenDelegate(): KeyDerivator {
    // The first string is the same value that createAllTables writes into identity_hash; change
    // one and the other must follow.
    val _openDelegate: KeyDerivator = object : KeyDerivator(4, "b85ccf91d535142d2dde69534c5a7b69", "a48762b461928405216d2c9731ac2170") {
      public override fun createAllTables(connection: StatementFactory) {
        // Every column, type, NOT NULL flag and key order here must match what validateMigration
        // expects, so edits to any table must be repeated there.
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_roms` (`serverId` TEXT NOT NULL, `romId` INTEGER NOT NULL, `platformId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `sha1` TEXT, `scrapeId` TEXT, `artHash` TEXT, `updatedAt` TEXT, `missing` INTEGER NOT NULL, `meta` TEXT NOT NULL, `identity` TEXT, PRIMARY KEY(`serverId`, `romId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_platforms` (`serverId` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `fsSlug` TEXT NOT NULL, `name` TEXT NOT NULL, `libretroSlug` TEXT, `romCount` INTEGER NOT NULL, `choice` TEXT, PRIMARY KEY(`serverId`, `platformId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_sync` (`serverId` TEXT NOT NULL, `lastReadAt` INTEGER, `lastError` TEXT, `version` INTEGER NOT NULL, `romCount` INTEGER NOT NULL, PRIMARY KEY(`serverId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_downloads` (`serverId` TEXT NOT NULL, `romId` INTEGER NOT NULL, `fileIds` TEXT NOT NULL, `localUris` TEXT NOT NULL, `md5s` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `romId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_collections` (`serverId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `kind` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `coverPaths` TEXT NOT NULL, `updatedAt` TEXT, `memberCount` INTEGER NOT NULL, `shownAsFolder` INTEGER NOT NULL, `missing` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `collectionId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS `romm_collection_roms` (`serverId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `romId` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `collectionId`, `romId`))")
        executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // hash instead of adding a second row.
        executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b85ccf91d535142d2dde69534c5a7b69')")
      }

      // room_master_table is left in place; createAllTables rewrites its row on the next run.
      public override fun dropAllTables(connection: StatementFactory) {
        executeSql(connection, "DROP TABLE IF EXISTS `romm_roms`")
        executeSql(connection, "DROP TABLE IF EXISTS `romm_platforms`")
        executeSql(connection, "DROP TABLE IF EXISTS `romm_sync`")
        executeSql(connection, "DROP TABLE IF EXISTS `romm_downloads`")
        executeSql(connection, "DROP TABLE IF EXISTS `romm_collections`")
        executeSql(connection, "DROP TABLE IF EXISTS `romm_collection_roms`")
      }

      public override fun onCreate(connection: StatementFactory) {
      }

      public override fun onOpen(connection: StatementFactory) {
        // Runs on each open, not only on create, so change tracking is set up even when the tables
        // already exist.
        initInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: StatementFactory) {
      }

      public override fun onPostMigrate(connection: StatementFactory) {
        dropFtsSyncTriggers(connection)
      }

      // Tables are checked in the fixed order below and the first mismatch returns at once, so a
      // failure report names only one table; success needs all six to match.
      public override fun validateMigration(connection: StatementFactory): LabeledFlag {
        val _columnsRommRoms: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        // The first number is the column's place in the primary key: 1 for serverId and 2 for
        // romId, matching PRIMARY KEY(serverId, romId). Columns outside the key use 0. The last
        // flag is true for NOT NULL columns.
        _columnsRommRoms.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommRoms.put("romId", ColumnInfo(2, 1, "romId", "INTEGER", null, true))
        _columnsRommRoms.put("platformId", ColumnInfo(0, 1, "platformId", "INTEGER", null, true))
        _columnsRommRoms.put("title", ColumnInfo(0, 1, "title", "TEXT", null, true))
        _columnsRommRoms.put("sizeBytes", ColumnInfo(0, 1, "sizeBytes", "INTEGER", null, true))
        _columnsRommRoms.put("sha1", ColumnInfo(0, 1, "sha1", "TEXT", null, false))
        _columnsRommRoms.put("scrapeId", ColumnInfo(0, 1, "scrapeId", "TEXT", null, false))
        _columnsRommRoms.put("artHash", ColumnInfo(0, 1, "artHash", "TEXT", null, false))
        _columnsRommRoms.put("updatedAt", ColumnInfo(0, 1, "updatedAt", "TEXT", null, false))
        _columnsRommRoms.put("missing", ColumnInfo(0, 1, "missing", "INTEGER", null, true))
        _columnsRommRoms.put("meta", ColumnInfo(0, 1, "meta", "TEXT", null, true))
        _columnsRommRoms.put("identity", ColumnInfo(0, 1, "identity", "TEXT", null, false))
        // Both sets stay empty because the table declares no foreign keys and no indices.
        val _foreignKeysRommRoms: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommRoms: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommRoms: TableInfo = TableInfo("romm_roms", _columnsRommRoms, _foreignKeysRommRoms, _indicesRommRoms)
        val _existingRommRoms: TableInfo = readTableInfo(connection, "romm_roms")
        // On a mismatch the message prints the expected and the found table description, one after
        // the other.
        if (!_infoRommRoms.equals(_existingRommRoms)) {
          return LabeledFlag(false, """
              |romm_roms(com.k2.consolelauncher.romm.cache.RommRomRow).
              | Expected:
              |""".trimMargin() + _infoRommRoms + """
              |
              | Found:
              |""".trimMargin() + _existingRommRoms)
        }
        val _columnsRommPlatforms: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        _columnsRommPlatforms.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommPlatforms.put("platformId", ColumnInfo(2, 1, "platformId", "INTEGER", null, true))
        _columnsRommPlatforms.put("slug", ColumnInfo(0, 1, "slug", "TEXT", null, true))
        _columnsRommPlatforms.put("fsSlug", ColumnInfo(0, 1, "fsSlug", "TEXT", null, true))
        _columnsRommPlatforms.put("name", ColumnInfo(0, 1, "name", "TEXT", null, true))
        _columnsRommPlatforms.put("libretroSlug", ColumnInfo(0, 1, "libretroSlug", "TEXT", null, false))
        _columnsRommPlatforms.put("romCount", ColumnInfo(0, 1, "romCount", "INTEGER", null, true))
        _columnsRommPlatforms.put("choice", ColumnInfo(0, 1, "choice", "TEXT", null, false))
        val _foreignKeysRommPlatforms: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommPlatforms: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommPlatforms: TableInfo = TableInfo("romm_platforms", _columnsRommPlatforms, _foreignKeysRommPlatforms, _indicesRommPlatforms)
        val _existingRommPlatforms: TableInfo = readTableInfo(connection, "romm_platforms")
        if (!_infoRommPlatforms.equals(_existingRommPlatforms)) {
          return LabeledFlag(false, """
              |romm_platforms(com.k2.consolelauncher.romm.cache.RommPlatformRow).
              | Expected:
              |""".trimMargin() + _infoRommPlatforms + """
              |
              | Found:
              |""".trimMargin() + _existingRommPlatforms)
        }
        val _columnsRommSync: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        _columnsRommSync.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommSync.put("lastReadAt", ColumnInfo(0, 1, "lastReadAt", "INTEGER", null, false))
        _columnsRommSync.put("lastError", ColumnInfo(0, 1, "lastError", "TEXT", null, false))
        _columnsRommSync.put("version", ColumnInfo(0, 1, "version", "INTEGER", null, true))
        _columnsRommSync.put("romCount", ColumnInfo(0, 1, "romCount", "INTEGER", null, true))
        val _foreignKeysRommSync: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommSync: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommSync: TableInfo = TableInfo("romm_sync", _columnsRommSync, _foreignKeysRommSync, _indicesRommSync)
        val _existingRommSync: TableInfo = readTableInfo(connection, "romm_sync")
        if (!_infoRommSync.equals(_existingRommSync)) {
          return LabeledFlag(false, """
              |romm_sync(com.k2.consolelauncher.romm.cache.RommSyncRow).
              | Expected:
              |""".trimMargin() + _infoRommSync + """
              |
              | Found:
              |""".trimMargin() + _existingRommSync)
        }
        val _columnsRommDownloads: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        _columnsRommDownloads.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommDownloads.put("romId", ColumnInfo(2, 1, "romId", "INTEGER", null, true))
        _columnsRommDownloads.put("fileIds", ColumnInfo(0, 1, "fileIds", "TEXT", null, true))
        _columnsRommDownloads.put("localUris", ColumnInfo(0, 1, "localUris", "TEXT", null, true))
        _columnsRommDownloads.put("md5s", ColumnInfo(0, 1, "md5s", "TEXT", null, true))
        _columnsRommDownloads.put("downloadedAt", ColumnInfo(0, 1, "downloadedAt", "INTEGER", null, true))
        val _foreignKeysRommDownloads: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommDownloads: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommDownloads: TableInfo = TableInfo("romm_downloads", _columnsRommDownloads, _foreignKeysRommDownloads, _indicesRommDownloads)
        val _existingRommDownloads: TableInfo = readTableInfo(connection, "romm_downloads")
        if (!_infoRommDownloads.equals(_existingRommDownloads)) {
          return LabeledFlag(false, """
              |romm_downloads(com.k2.consolelauncher.romm.cache.RommDownloadEntity).
              | Expected:
              |""".trimMargin() + _infoRommDownloads + """
              |
              | Found:
              |""".trimMargin() + _existingRommDownloads)
        }
        val _columnsRommCollections: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        _columnsRommCollections.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommCollections.put("collectionId", ColumnInfo(2, 1, "collectionId", "TEXT", null, true))
        _columnsRommCollections.put("kind", ColumnInfo(0, 1, "kind", "TEXT", null, true))
        _columnsRommCollections.put("name", ColumnInfo(0, 1, "name", "TEXT", null, true))
        _columnsRommCollections.put("description", ColumnInfo(0, 1, "description", "TEXT", null, false))
        _columnsRommCollections.put("coverPaths", ColumnInfo(0, 1, "coverPaths", "TEXT", null, true))
        _columnsRommCollections.put("updatedAt", ColumnInfo(0, 1, "updatedAt", "TEXT", null, false))
        _columnsRommCollections.put("memberCount", ColumnInfo(0, 1, "memberCount", "INTEGER", null, true))
        _columnsRommCollections.put("shownAsFolder", ColumnInfo(0, 1, "shownAsFolder", "INTEGER", null, true))
        _columnsRommCollections.put("missing", ColumnInfo(0, 1, "missing", "INTEGER", null, true))
        val _foreignKeysRommCollections: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommCollections: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommCollections: TableInfo = TableInfo("romm_collections", _columnsRommCollections, _foreignKeysRommCollections, _indicesRommCollections)
        val _existingRommCollections: TableInfo = readTableInfo(connection, "romm_collections")
        if (!_infoRommCollections.equals(_existingRommCollections)) {
          return LabeledFlag(false, """
              |romm_collections(com.k2.consolelauncher.romm.cache.RommCollectionEntity).
              | Expected:
              |""".trimMargin() + _infoRommCollections + """
              |
              | Found:
              |""".trimMargin() + _existingRommCollections)
        }
        val _columnsRommCollectionRoms: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        _columnsRommCollectionRoms.put("serverId", ColumnInfo(1, 1, "serverId", "TEXT", null, true))
        _columnsRommCollectionRoms.put("collectionId", ColumnInfo(2, 1, "collectionId", "TEXT", null, true))
        // romId is third in this key, so a ROM can belong to many collections on one server but
        // appears only once per collection.
        _columnsRommCollectionRoms.put("romId", ColumnInfo(3, 1, "romId", "INTEGER", null, true))
        val _foreignKeysRommCollectionRoms: MutableSet<Any> = mutableSetOf<Any>()
        val _indicesRommCollectionRoms: MutableSet<Any> = mutableSetOf<Any>()
        val _infoRommCollectionRoms: TableInfo = TableInfo("romm_collection_roms", _columnsRommCollectionRoms, _foreignKeysRommCollectionRoms, _indicesRommCollectionRoms)
        val _existingRommCollectionRoms: TableInfo = readTableInfo(connection, "romm_collection_roms")
        if (!_infoRommCollectionRoms.equals(_existingRommCollectionRoms)) {
          return LabeledFlag(false, """
              |romm_collection_roms(com.k2.consolelauncher.romm.cache.RommCollectionRomEntity).
              | Expected:
              |""".trimMargin() + _infoRommCollectionRoms + """
              |
              | Found:
              |""".trimMargin() + _existingRommCollectionRoms)
        }
        return LabeledFlag(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no table has a shadow table and the schema has no views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // This must list every table created above; a table left out here is not tracked for changes.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "romm_roms",
        "romm_platforms",
        "romm_sync",
        "romm_downloads",
        "romm_collections",
        "romm_collection_roms",
    )
  }

  public override fun getAutoMigrationSpecs(): Set<KClass<*>> {
    // No automatic migrations are declared; this method and createAutoMigrations both return empty
    // collections.
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf<KClass<*>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<KClass<*>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun getDaoTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    // Each DAO maps to an empty list because no DAO uses a type converter.
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(RommLibraryDao::class, emptyList())
    _typeConvertersMap.put(RommDownloadDao::class, emptyList())
    _typeConvertersMap.put(RommCollectionDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun libraryDao(): RommLibraryDao {
    return _libraryDao.value
  }

  public override fun downloadDao(): RommDownloadDao {
    return _downloadDao.value
  }

  public override fun collectionDao(): RommCollectionDao {
    return _collectionDao.value
  }

  public companion object {
    public const val SCHEMA_VERSION: Int = 0
  }
}
