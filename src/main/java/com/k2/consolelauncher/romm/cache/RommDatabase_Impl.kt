/*
 * Builds the Room database for the ROM cache: six tables keyed by server id plus ROM, platform or
 * collection ids, and the three DAOs that read and write them. When Room opens the file, the
 * delegate from createOpenDelegate creates or drops the tables, checks the stored identity hash,
 * runs migrations and validates each table against the expected columns. onOpen then starts the
 * invalidation tracker, whose table list lets Flow queries re-run after writes. DAOs are built
 * lazily against this instance and reused, so all of them share its connections and tracker.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Implements the abstract members of RommDatabase; callers reach the tables only through
 * libraryDao, downloadDao and collectionDao.
 */
class RommDatabase_Impl : RommDatabase() {
  /**
   * Each DAO is created on the first call of its accessor, and that same instance is returned
   * afterwards; Kotlin's default lazy is synchronized, so concurrent first calls still build only
   * one.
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

  /**
   * Room calls this while opening the database; the returned delegate drives creation, migration
   * and validation of the file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares version 4 with the file's user version to decide whether to create, migrate or
    // just open. The first hash is written into room_master_table and must match it on later
    // opens; the second is an alternative hash that Room also accepts.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "b85ccf91d535142d2dde69534c5a7b69", "a4805833d719181c5ba48acfb816d6da") {
      // Runs on a fresh file, and IF NOT EXISTS keeps it harmless when a table already exists.
      // Each composite primary key is that table's uniqueness rule: romm_roms allows one row per
      // (serverId, romId), so the same romId under two servers gives two rows.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_roms` (`serverId` TEXT NOT NULL, `romId` INTEGER NOT NULL, `platformId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `sha1` TEXT, `scrapeId` TEXT, `artHash` TEXT, `updatedAt` TEXT, `missing` INTEGER NOT NULL, `meta` TEXT NOT NULL, `identity` TEXT, PRIMARY KEY(`serverId`, `romId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_platforms` (`serverId` TEXT NOT NULL, `platformId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `fsSlug` TEXT NOT NULL, `name` TEXT NOT NULL, `libretroSlug` TEXT, `romCount` INTEGER NOT NULL, `choice` TEXT, PRIMARY KEY(`serverId`, `platformId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_sync` (`serverId` TEXT NOT NULL, `lastReadAt` INTEGER, `lastError` TEXT, `version` INTEGER NOT NULL, `romCount` INTEGER NOT NULL, PRIMARY KEY(`serverId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_downloads` (`serverId` TEXT NOT NULL, `romId` INTEGER NOT NULL, `fileIds` TEXT NOT NULL, `localUris` TEXT NOT NULL, `md5s` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `romId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_collections` (`serverId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `kind` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `coverPaths` TEXT NOT NULL, `updatedAt` TEXT, `memberCount` INTEGER NOT NULL, `shownAsFolder` INTEGER NOT NULL, `missing` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `collectionId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `romm_collection_roms` (`serverId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `romId` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `collectionId`, `romId`))")
        // This table holds a single row: INSERT OR REPLACE with a fixed id overwrites the stored
        // hash instead of adding a row. The value must equal the hash given to the delegate, or
        // Room rejects the file on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b85ccf91d535142d2dde69534c5a7b69')")
      }

      // Drops the six data tables but keeps room_master_table, whose row createAllTables
      // overwrites. The table names must stay in step with createAllTables, or a destructive reset
      // leaves stale tables behind.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `romm_roms`")
        connection.execSQL("DROP TABLE IF EXISTS `romm_platforms`")
        connection.execSQL("DROP TABLE IF EXISTS `romm_sync`")
        connection.execSQL("DROP TABLE IF EXISTS `romm_downloads`")
        connection.execSQL("DROP TABLE IF EXISTS `romm_collections`")
        connection.execSQL("DROP TABLE IF EXISTS `romm_collection_roms`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on the opened connection, so writes to the listed tables notify
      // observers such as the Flow from observeAll.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      // Runs once migrations have been applied and removes FTS synchronisation triggers; none of
      // the six tables is an FTS table.
      public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the tables one at a time in the order written here and stops at the first mismatch.
      // It returns false with an Expected/Found message, and Room then refuses to open the
      // database. It returns true only when all six tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRommRoms: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // The Column arguments are name, SQLite type, not-null flag, position in the primary key
        // (0 when the column is not part of it) and default value. Here serverId is key column 1
        // and romId key column 2, matching PRIMARY KEY(serverId, romId).
        _columnsRommRoms.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("romId", TableInfo.Column("romId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("platformId", TableInfo.Column("platformId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("sizeBytes", TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable columns such as sha1 pass false for not-null, matching a TEXT declaration
        // without NOT NULL. Changing an entity field's nullability without a migration makes this
        // check fail.
        _columnsRommRoms.put("sha1", TableInfo.Column("sha1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("scrapeId", TableInfo.Column("scrapeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("artHash", TableInfo.Column("artHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("missing", TableInfo.Column("missing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("meta", TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommRoms.put("identity", TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared for any table, so empty sets are expected
        // throughout.
        val _foreignKeysRommRoms: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommRoms: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommRoms: TableInfo = TableInfo("romm_roms", _columnsRommRoms, _foreignKeysRommRoms, _indicesRommRoms)
        val _existingRommRoms: TableInfo = read(connection, "romm_roms")
        // Any difference in a column's type, nullability or key position makes the two TableInfo
        // values unequal.
        if (!_infoRommRoms.equals(_existingRommRoms)) {
          // The message names the table and its entity class, then appends both table descriptions
          // for comparison.
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_roms(com.k2.consolelauncher.romm.cache.RommRomRow).
              | Expected:
              |""".trimMargin() + _infoRommRoms + """
              |
              | Found:
              |""".trimMargin() + _existingRommRoms)
        }
        // romm_platforms holds one row per (serverId, platformId); libretroSlug and choice are its
        // only nullable columns.
        val _columnsRommPlatforms: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRommPlatforms.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("platformId", TableInfo.Column("platformId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("fsSlug", TableInfo.Column("fsSlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("libretroSlug", TableInfo.Column("libretroSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("romCount", TableInfo.Column("romCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommPlatforms.put("choice", TableInfo.Column("choice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRommPlatforms: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommPlatforms: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommPlatforms: TableInfo = TableInfo("romm_platforms", _columnsRommPlatforms, _foreignKeysRommPlatforms, _indicesRommPlatforms)
        val _existingRommPlatforms: TableInfo = read(connection, "romm_platforms")
        if (!_infoRommPlatforms.equals(_existingRommPlatforms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_platforms(com.k2.consolelauncher.romm.cache.RommPlatformRow).
              | Expected:
              |""".trimMargin() + _infoRommPlatforms + """
              |
              | Found:
              |""".trimMargin() + _existingRommPlatforms)
        }
        // romm_sync has a single-column key, so each server has at most one sync row; lastReadAt
        // and lastError may be null.
        val _columnsRommSync: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRommSync.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommSync.put("lastReadAt", TableInfo.Column("lastReadAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommSync.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommSync.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommSync.put("romCount", TableInfo.Column("romCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRommSync: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommSync: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommSync: TableInfo = TableInfo("romm_sync", _columnsRommSync, _foreignKeysRommSync, _indicesRommSync)
        val _existingRommSync: TableInfo = read(connection, "romm_sync")
        if (!_infoRommSync.equals(_existingRommSync)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_sync(com.k2.consolelauncher.romm.cache.RommSyncRow).
              | Expected:
              |""".trimMargin() + _infoRommSync + """
              |
              | Found:
              |""".trimMargin() + _existingRommSync)
        }
        // romm_downloads matches RommDownloadEntity field for field. All four non-key columns are
        // NOT NULL, so no stored download has null file lists.
        val _columnsRommDownloads: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRommDownloads.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommDownloads.put("romId", TableInfo.Column("romId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommDownloads.put("fileIds", TableInfo.Column("fileIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommDownloads.put("localUris", TableInfo.Column("localUris", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommDownloads.put("md5s", TableInfo.Column("md5s", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommDownloads.put("downloadedAt", TableInfo.Column("downloadedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRommDownloads: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommDownloads: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommDownloads: TableInfo = TableInfo("romm_downloads", _columnsRommDownloads, _foreignKeysRommDownloads, _indicesRommDownloads)
        val _existingRommDownloads: TableInfo = read(connection, "romm_downloads")
        if (!_infoRommDownloads.equals(_existingRommDownloads)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_downloads(com.k2.consolelauncher.romm.cache.RommDownloadEntity).
              | Expected:
              |""".trimMargin() + _infoRommDownloads + """
              |
              | Found:
              |""".trimMargin() + _existingRommDownloads)
        }
        // romm_collections keys collections by (serverId, collectionId) with a text collectionId;
        // description and updatedAt are its nullable columns.
        val _columnsRommCollections: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRommCollections.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("collectionId", TableInfo.Column("collectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("kind", TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("coverPaths", TableInfo.Column("coverPaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("memberCount", TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("shownAsFolder", TableInfo.Column("shownAsFolder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollections.put("missing", TableInfo.Column("missing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRommCollections: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommCollections: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommCollections: TableInfo = TableInfo("romm_collections", _columnsRommCollections, _foreignKeysRommCollections, _indicesRommCollections)
        val _existingRommCollections: TableInfo = read(connection, "romm_collections")
        if (!_infoRommCollections.equals(_existingRommCollections)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_collections(com.k2.consolelauncher.romm.cache.RommCollectionEntity).
              | Expected:
              |""".trimMargin() + _infoRommCollections + """
              |
              | Found:
              |""".trimMargin() + _existingRommCollections)
        }
        // romm_collection_roms is a pure link table whose three columns are key positions 1 to 3,
        // so a ROM appears in a given collection at most once per server.
        val _columnsRommCollectionRoms: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        _columnsRommCollectionRoms.put("serverId", TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollectionRoms.put("collectionId", TableInfo.Column("collectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRommCollectionRoms.put("romId", TableInfo.Column("romId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRommCollectionRoms: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRommCollectionRoms: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoRommCollectionRoms: TableInfo = TableInfo("romm_collection_roms", _columnsRommCollectionRoms, _foreignKeysRommCollectionRoms, _indicesRommCollectionRoms)
        val _existingRommCollectionRoms: TableInfo = read(connection, "romm_collection_roms")
        if (!_infoRommCollectionRoms.equals(_existingRommCollectionRoms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |romm_collection_roms(com.k2.consolelauncher.romm.cache.RommCollectionRomEntity).
              | Expected:
              |""".trimMargin() + _infoRommCollectionRoms + """
              |
              | Found:
              |""".trimMargin() + _existingRommCollectionRoms)
        }
        // Reached only after all six tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The listed names are the tables observers can subscribe to, so a Flow registered for
   * romm_downloads re-runs after writes to that table. Both maps stay empty because there are no
   * FTS shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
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

  /**
   * Deletes every row from the six tables without dropping them; false tells Room there are no
   * foreign keys to handle while clearing.
   */
  public override fun clearAllTables() {
    super.performClear(false, "romm_roms", "romm_platforms", "romm_sync", "romm_downloads", "romm_collections", "romm_collection_roms")
  }

  /**
   * No auto-migration specs are needed, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared, so this always returns an empty list.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each DAO maps to an empty list, so Room supplies no type converters to any of them.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(RommLibraryDao::class, emptyList())
    _typeConvertersMap.put(RommDownloadDao::class, emptyList())
    _typeConvertersMap.put(RommCollectionDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns the shared instance, building it on first use.
   */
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
