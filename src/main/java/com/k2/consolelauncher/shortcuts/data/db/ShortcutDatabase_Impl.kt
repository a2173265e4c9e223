/*
 * Defines the Room database for shortcuts, metadata, the retro cache, custom images, id aliases,
 * migration markers and play sessions, and hands out one DAO instance per DAO type. The open
 * delegate builds the eight tables and their indexes on a fresh database. It stamps an identity
 * hash into room_master_table and, on later opens, checks every table's columns and indexes
 * against the expected layout. The invalidation tracker, clearAllTables and dropAllTables all name
 * the same eight tables, so a new table has to be added to each of them and to the validation
 * steps. The DAOs are built lazily from this instance and read and write through it.
 */
package com.k2.consolelauncher.shortcuts.data.db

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
 * Concrete database class; every DAO accessor and the whole schema definition for ShortcutDatabase
 * live here.
 */
public class ShortcutDatabase_Impl : ShortcutDatabase() {
  /**
   * Each DAO is built once, on first access, from this database instance; Kotlin's default lazy is
   * synchronized, so two threads asking at once still share a single instance.
   */
  private val _shortcutDao: Lazy<ShortcutDao> = lazy {
    ShortcutDao_Impl(this)
  }

  /**
   * Same one-time lazy construction as the shortcut DAO, so repeated titleKeyDao() calls share
   * state.
   */
  private val _titleKeyDao: Lazy<TitleKeyDao> = lazy {
    TitleKeyDao_Impl(this)
  }

  private val _browseDao: Lazy<BrowseDao> = lazy {
    BrowseDao_Impl(this)
  }

  private val _retroIdDao: Lazy<RetroIdDao> = lazy {
    RetroIdDao_Impl(this)
  }

  private val _playSessionDao: Lazy<PlaySessionDao> = lazy {
    PlaySessionDao_Impl(this)
  }

  /**
   * Like the other five, this DAO takes this database as its only constructor argument and is not
   * created until smartFolderDao() is first called.
   */
  private val _smartFolderDao: Lazy<SmartFolderDao> = lazy {
    SmartFolderDao_Impl(this)
  }

  /**
   * Builds the delegate that creates, drops, opens and validates the schema; each call returns a
   * new anonymous delegate object.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version (6). The first string is the same identity hash
    // that createAllTables writes into room_master_table, so changing one without the other makes
    // the stored and expected hashes differ.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, "4a4b71ee62e8b570f803e74c755fbff1", "b523cba713de3d505707307d029d7965") {
      // Runs on a database with no tables yet; every statement uses IF NOT EXISTS, so a repeated
      // run leaves existing tables and indexes untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the text primary key, and only id, type and rom_folder are NOT NULL. rom_folder
        // defaults to the empty string, so an insert that leaves it out stores '' rather than
        // failing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shortcuts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `package_name` TEXT, `android_shortcut_id` TEXT, `platform_id` TEXT, `name` TEXT, `files` TEXT, `short_name` TEXT, `title_key` TEXT, `search_key` TEXT, `keys_version` INTEGER, `rom_folder` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_type` ON `shortcuts` (`type`)")
        // A composite index serves filters on its leading column too, so a lookup by type alone or
        // by type plus short_name can both use this index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_type_short_name` ON `shortcuts` (`type`, `short_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_platform_id` ON `shortcuts` (`platform_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_package_name` ON `shortcuts` (`package_name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_keys_version` ON `shortcuts` (`keys_version`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_title_key` ON `shortcuts` (`title_key`)")
        // Covers lookups by platform_id together with title_key, and because platform_id leads,
        // platform-only filters can use it as well.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_platform_id_title_key` ON `shortcuts` (`platform_id`, `title_key`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_platform_id_rom_folder` ON `shortcuts` (`platform_id`, `rom_folder`)")
        // Column order matters for use: a query must constrain title_key first for this index to
        // help, and a filter on search_key or type alone cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcuts_title_key_search_key_type` ON `shortcuts` (`title_key`, `search_key`, `type`)")
        // stored_shortcuts keeps just id, type and short_name, with id as the sole key and type
        // indexed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stored_shortcuts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `short_name` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stored_shortcuts_type` ON `stored_shortcuts` (`type`)")
        // hidden and last_played are NOT NULL with no DEFAULT, so every insert into metadata has
        // to supply both or SQLite rejects the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title_override` TEXT, `hidden` INTEGER NOT NULL, `last_played` INTEGER NOT NULL, `image_model_key` TEXT, `extras` TEXT, `child_ids` TEXT, `preferred_player` TEXT, `ignored_games` TEXT, `uri_data` TEXT, `retro_achievement_id` TEXT, `is_game_override` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_type` ON `metadata` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_last_played` ON `metadata` (`last_played`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_hidden` ON `metadata` (`hidden`)")
        // Every retro_cache column is NOT NULL; rom_folder alone has a default (''), so rows
        // written without it still pass.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `retro_cache` (`id` TEXT NOT NULL, `platform_id` TEXT NOT NULL, `name` TEXT NOT NULL, `files` TEXT NOT NULL, `combine_game_files` INTEGER NOT NULL, `cache_version` INTEGER NOT NULL, `rom_folder` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_retro_cache_platform_id` ON `retro_cache` (`platform_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_retro_cache_combine_game_files_cache_version` ON `retro_cache` (`combine_game_files`, `cache_version`)")
        // The primary key is the triple (image_id, subfolder, image_type), so one image id can
        // hold one row per subfolder and image type; owned defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_images` (`image_id` TEXT NOT NULL, `subfolder` TEXT NOT NULL, `image_type` TEXT NOT NULL, `uri` TEXT NOT NULL, `owned` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`image_id`, `subfolder`, `image_type`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_images_image_id_subfolder` ON `custom_images` (`image_id`, `subfolder`)")
        // legacy_id is the key, so each legacy id maps to at most one new_id; new_id has no index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `retro_id_aliases` (`legacy_id` TEXT NOT NULL, `new_id` TEXT NOT NULL, PRIMARY KEY(`legacy_id`))")
        // name is the key, so at most one marker row exists per name; writing a second row with
        // the same name violates the key unless the insert replaces it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `migration_markers` (`name` TEXT NOT NULL, `completed_at` INTEGER NOT NULL, PRIMARY KEY(`name`))")
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; end_millis is nullable, so a session can be stored before it has an end time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `play_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shortcut_id` TEXT NOT NULL, `start_millis` INTEGER NOT NULL, `end_millis` INTEGER, `source` TEXT NOT NULL)")
        // Suits per-shortcut queries ordered or ranged by start_millis; the next index covers
        // ranges on start_millis across all shortcuts.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_play_sessions_shortcut_id_start_millis` ON `play_sessions` (`shortcut_id`, `start_millis`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_play_sessions_start_millis` ON `play_sessions` (`start_millis`)")
        // Bookkeeping table for the schema identity; it is outside the eight entity tables and is
        // not dropped by dropAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row id is fixed, so INSERT OR REPLACE overwrites the single row instead of adding a
        // second one each time this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a4b71ee62e8b570f803e74c755fbff1')")
      }

      // Drops only the eight entity tables. None declares a foreign key, so the drop order carries
      // no constraint.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `shortcuts`")
        connection.execSQL("DROP TABLE IF EXISTS `stored_shortcuts`")
        connection.execSQL("DROP TABLE IF EXISTS `metadata`")
        connection.execSQL("DROP TABLE IF EXISTS `retro_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `custom_images`")
        connection.execSQL("DROP TABLE IF EXISTS `retro_id_aliases`")
        connection.execSQL("DROP TABLE IF EXISTS `migration_markers`")
        connection.execSQL("DROP TABLE IF EXISTS `play_sessions`")
      }

      // Runs before migrations and removes any full-text-search sync triggers on the connection;
      // no table here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migration; validation is done separately by onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Binds the invalidation tracker to the opened connection so table changes made through it
      // reach observers of the eight tracked tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // No extra setup after createAllTables on a new database.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Checks the tables one after another in a fixed order. Each builds the expected TableInfo,
      // reads the live one with read(connection, table) and compares them with equals. The first
      // mismatch returns a failed result whose message names the table, its entity class and both
      // layouts, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments: name, type, not null, primary key position, default value, created-from marker
        val _columnsShortcuts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary key position: 1 for the sole key column, 0 for columns
        // outside the key. The third argument must match NOT NULL in the CREATE statement, so `id`
        // is true and the nullable columns are false.
        _columnsShortcuts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("package_name", TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("android_shortcut_id", TableInfo.Column("android_shortcut_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("platform_id", TableInfo.Column("platform_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("files", TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("short_name", TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("title_key", TableInfo.Column("title_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("search_key", TableInfo.Column("search_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcuts.put("keys_version", TableInfo.Column("keys_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is given as SQL text, quotes included, so it has to match DEFAULT '' in the
        // CREATE statement exactly.
        _columnsShortcuts.put("rom_folder", TableInfo.Column("rom_folder", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // No table in this schema has foreign keys, so each expected foreign-key set stays empty
        // and must match an empty set read from the database.
        val _foreignKeysShortcuts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortcuts: MutableSet<TableInfo.Index> = mutableSetOf()
        // Second argument false marks the index as not unique; the last list gives one sort order
        // per indexed column, here ascending.
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_type", false, listOf("type"), listOf("ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_type_short_name", false, listOf("type", "short_name"), listOf("ASC", "ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_platform_id", false, listOf("platform_id"), listOf("ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_package_name", false, listOf("package_name"), listOf("ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_keys_version", false, listOf("keys_version"), listOf("ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_title_key", false, listOf("title_key"), listOf("ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_platform_id_title_key", false, listOf("platform_id", "title_key"), listOf("ASC", "ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_platform_id_rom_folder", false, listOf("platform_id", "rom_folder"), listOf("ASC", "ASC")))
        _indicesShortcuts.add(TableInfo.Index("index_shortcuts_title_key_search_key_type", false, listOf("title_key", "search_key", "type"), listOf("ASC", "ASC", "ASC")))
        val _infoShortcuts: TableInfo = TableInfo("shortcuts", _columnsShortcuts, _foreignKeysShortcuts, _indicesShortcuts)
        // Reads the columns, foreign keys and indexes that the database actually holds for
        // shortcuts, for comparison with the expected layout just built.
        val _existingShortcuts: TableInfo = read(connection, "shortcuts")
        // Any difference counts, for example a missing index, a changed NOT NULL flag or a
        // different default, and it fails validation for the whole database.
        if (!_infoShortcuts.equals(_existingShortcuts)) {
          return RoomOpenDelegate.ValidationResult(false, "shortcuts(com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable).\n Expected:\n${_infoShortcuts}\n Found:\n${_existingShortcuts}")
        }
        val _columnsStoredShortcuts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoredShortcuts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoredShortcuts.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoredShortcuts.put("short_name", TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoredShortcuts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoredShortcuts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoredShortcuts.add(TableInfo.Index("index_stored_shortcuts_type", false, listOf("type"), listOf("ASC")))
        val _infoStoredShortcuts: TableInfo = TableInfo("stored_shortcuts", _columnsStoredShortcuts, _foreignKeysStoredShortcuts, _indicesStoredShortcuts)
        val _existingStoredShortcuts: TableInfo = read(connection, "stored_shortcuts")
        if (!_infoStoredShortcuts.equals(_existingStoredShortcuts)) {
          return RoomOpenDelegate.ValidationResult(false, "stored_shortcuts(com.k2.consolelauncher.shortcuts.data.db.StoredShortcutEntityTable).\n Expected:\n${_infoStoredShortcuts}\n Found:\n${_existingStoredShortcuts}")
        }
        val _columnsMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMetadata.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("title_override", TableInfo.Column("title_override", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Expected as NOT NULL INTEGER to match the metadata CREATE statement; dropping the NOT
        // NULL there without changing this flag would fail validation.
        _columnsMetadata.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("last_played", TableInfo.Column("last_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("image_model_key", TableInfo.Column("image_model_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("extras", TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("child_ids", TableInfo.Column("child_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("preferred_player", TableInfo.Column("preferred_player", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("ignored_games", TableInfo.Column("ignored_games", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("uri_data", TableInfo.Column("uri_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("retro_achievement_id", TableInfo.Column("retro_achievement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMetadata.put("is_game_override", TableInfo.Column("is_game_override", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMetadata.add(TableInfo.Index("index_metadata_type", false, listOf("type"), listOf("ASC")))
        _indicesMetadata.add(TableInfo.Index("index_metadata_last_played", false, listOf("last_played"), listOf("ASC")))
        _indicesMetadata.add(TableInfo.Index("index_metadata_hidden", false, listOf("hidden"), listOf("ASC")))
        val _infoMetadata: TableInfo = TableInfo("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata)
        val _existingMetadata: TableInfo = read(connection, "metadata")
        if (!_infoMetadata.equals(_existingMetadata)) {
          return RoomOpenDelegate.ValidationResult(false, "metadata(com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable).\n Expected:\n${_infoMetadata}\n Found:\n${_existingMetadata}")
        }
        // retro_cache follows the same pattern; unlike shortcuts, every column here is expected
        // NOT NULL.
        val _columnsRetroCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRetroCache.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("platform_id", TableInfo.Column("platform_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("files", TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("combine_game_files", TableInfo.Column("combine_game_files", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("cache_version", TableInfo.Column("cache_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroCache.put("rom_folder", TableInfo.Column("rom_folder", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRetroCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRetroCache: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRetroCache.add(TableInfo.Index("index_retro_cache_platform_id", false, listOf("platform_id"), listOf("ASC")))
        _indicesRetroCache.add(TableInfo.Index("index_retro_cache_combine_game_files_cache_version", false, listOf("combine_game_files", "cache_version"), listOf("ASC", "ASC")))
        val _infoRetroCache: TableInfo = TableInfo("retro_cache", _columnsRetroCache, _foreignKeysRetroCache, _indicesRetroCache)
        val _existingRetroCache: TableInfo = read(connection, "retro_cache")
        if (!_infoRetroCache.equals(_existingRetroCache)) {
          return RoomOpenDelegate.ValidationResult(false, "retro_cache(com.k2.consolelauncher.shortcuts.data.db.RetroCacheEntityTable).\n Expected:\n${_infoRetroCache}\n Found:\n${_existingRetroCache}")
        }
        val _columnsCustomImages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key positions 1, 2 and 3 follow the column order inside PRIMARY KEY(image_id,
        // subfolder, image_type); reordering that clause means renumbering these three columns.
        _columnsCustomImages.put("image_id", TableInfo.Column("image_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomImages.put("subfolder", TableInfo.Column("subfolder", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomImages.put("image_type", TableInfo.Column("image_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomImages.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Default "0" must match DEFAULT 0 in the custom_images CREATE statement.
        _columnsCustomImages.put("owned", TableInfo.Column("owned", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCustomImages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCustomImages: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCustomImages.add(TableInfo.Index("index_custom_images_image_id_subfolder", false, listOf("image_id", "subfolder"), listOf("ASC", "ASC")))
        val _infoCustomImages: TableInfo = TableInfo("custom_images", _columnsCustomImages, _foreignKeysCustomImages, _indicesCustomImages)
        val _existingCustomImages: TableInfo = read(connection, "custom_images")
        if (!_infoCustomImages.equals(_existingCustomImages)) {
          return RoomOpenDelegate.ValidationResult(false, "custom_images(com.k2.consolelauncher.shortcuts.data.db.CustomImageTable).\n Expected:\n${_infoCustomImages}\n Found:\n${_existingCustomImages}")
        }
        val _columnsRetroIdAliases: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRetroIdAliases.put("legacy_id", TableInfo.Column("legacy_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRetroIdAliases.put("new_id", TableInfo.Column("new_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRetroIdAliases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // retro_id_aliases declares no indexes, so the expected set is empty, and an index added
        // to the live table alone would fail validation.
        val _indicesRetroIdAliases: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRetroIdAliases: TableInfo = TableInfo("retro_id_aliases", _columnsRetroIdAliases, _foreignKeysRetroIdAliases, _indicesRetroIdAliases)
        val _existingRetroIdAliases: TableInfo = read(connection, "retro_id_aliases")
        if (!_infoRetroIdAliases.equals(_existingRetroIdAliases)) {
          return RoomOpenDelegate.ValidationResult(false, "retro_id_aliases(com.k2.consolelauncher.shortcuts.data.db.RetroIdAliasTable).\n Expected:\n${_infoRetroIdAliases}\n Found:\n${_existingRetroIdAliases}")
        }
        val _columnsMigrationMarkers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMigrationMarkers.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMigrationMarkers.put("completed_at", TableInfo.Column("completed_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMigrationMarkers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMigrationMarkers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMigrationMarkers: TableInfo = TableInfo("migration_markers", _columnsMigrationMarkers, _foreignKeysMigrationMarkers, _indicesMigrationMarkers)
        val _existingMigrationMarkers: TableInfo = read(connection, "migration_markers")
        if (!_infoMigrationMarkers.equals(_existingMigrationMarkers)) {
          return RoomOpenDelegate.ValidationResult(false, "migration_markers(com.k2.consolelauncher.shortcuts.data.db.MigrationMarkerTable).\n Expected:\n${_infoMigrationMarkers}\n Found:\n${_existingMigrationMarkers}")
        }
        val _columnsPlaySessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The AUTOINCREMENT key is expected as a NOT NULL INTEGER at key position 1.
        _columnsPlaySessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("shortcut_id", TableInfo.Column("shortcut_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("start_millis", TableInfo.Column("start_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("end_millis", TableInfo.Column("end_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaySessions.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaySessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaySessions: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaySessions.add(TableInfo.Index("index_play_sessions_shortcut_id_start_millis", false, listOf("shortcut_id", "start_millis"), listOf("ASC", "ASC")))
        _indicesPlaySessions.add(TableInfo.Index("index_play_sessions_start_millis", false, listOf("start_millis"), listOf("ASC")))
        val _infoPlaySessions: TableInfo = TableInfo("play_sessions", _columnsPlaySessions, _foreignKeysPlaySessions, _indicesPlaySessions)
        val _existingPlaySessions: TableInfo = read(connection, "play_sessions")
        if (!_infoPlaySessions.equals(_existingPlaySessions)) {
          return RoomOpenDelegate.ValidationResult(false, "play_sessions(com.k2.consolelauncher.shortcuts.data.db.PlaySessionTable).\n Expected:\n${_infoPlaySessions}\n Found:\n${_existingPlaySessions}")
        }
        // Reached only after all eight tables match their expected layouts.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps stay empty because the schema defines no FTS tables and no
   * views; change notifications are tracked only for the eight listed tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "shortcuts", "stored_shortcuts", "metadata", "retro_cache", "custom_images", "retro_id_aliases", "migration_markers", "play_sessions")
  }

  /**
   * Deletes the rows of the same eight tables; the tables and room_master_table remain.
   */
  public override fun clearAllTables() {
    super.performClear(false, "shortcuts", "stored_shortcuts", "metadata", "retro_cache", "custom_images", "retro_id_aliases", "migration_markers", "play_sessions")
  }

  /**
   * Each of the six DAO types maps to an empty list, so none of them requires a type converter
   * class.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ShortcutDao::class, emptyList())
    _typeConvertersMap.put(TitleKeyDao::class, emptyList())
    _typeConvertersMap.put(BrowseDao::class, emptyList())
    _typeConvertersMap.put(RetroIdDao::class, emptyList())
    _typeConvertersMap.put(PlaySessionDao::class, emptyList())
    _typeConvertersMap.put(SmartFolderDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are declared, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The given spec map is not read and the list comes back empty, so this class supplies no
   * automatic migrations between versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the instance held by the lazy field, so callers share one DAO per database.
   */
  public override fun shortcutDao(): ShortcutDao = _shortcutDao.value

  public override fun titleKeyDao(): TitleKeyDao = _titleKeyDao.value

  public override fun browseDao(): BrowseDao = _browseDao.value

  public override fun retroIdDao(): RetroIdDao = _retroIdDao.value

  public override fun playSessionDao(): PlaySessionDao = _playSessionDao.value

  /**
   * Same shared-instance rule as the other five accessors.
   */
  public override fun smartFolderDao(): SmartFolderDao = _smartFolderDao.value
}
