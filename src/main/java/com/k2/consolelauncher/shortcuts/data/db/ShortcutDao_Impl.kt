/*
 * Implements ShortcutDao by preparing SQLite statements directly on Room connections over the
 * shortcuts, stored_shortcuts, metadata, retro_cache and custom_images tables. Each observe-style
 * method wraps a query in createFlow together with the tables it reads, so Room runs the query
 * again and emits a new result whenever one of those tables changes. Suspend methods run their
 * statements through the read or write helper. Shared helpers near the end map rows by column
 * name, bind each argument as text unless told otherwise, and turn NULL columns into null fields.
 * Methods that must change several rows together wrap other DAO methods in
 * performInTransactionSuspending.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow

/** Room implementation for [ShortcutDao]. */
class ShortcutDao_Impl(val database: RoomDatabase) : ShortcutDao {

    val converters = RoomConverters()

    // ── shortcuts ──
    override fun observeRuntimeRows(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "\n        SELECT * FROM shortcuts\n        WHERE rowid IN (\n            SELECT rowid FROM shortcuts WHERE type < 'Retro'\n            UNION ALL\n            SELECT rowid FROM shortcuts WHERE type > 'Retro'\n        ) AND substr(id, 1, 14) <> 'folder_remote_'\n        ORDER BY rowid\n        ")
    }

    /**
     * Returns every shortcut row of every type, folder_remote_ ids included, with no ORDER BY, so
     * the order is left to SQLite.
     */
    override fun observeAllShortcuts(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts")
    }

    /**
     * Emits only App and ShortcutApp rows; gameApps below runs the same query.
     */
    override fun observeAppRows(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type IN ('App', 'ShortcutApp')")
    }

    /**
     * Emits the single row with this id, or null while none exists; a later insert of that id
     * makes the flow emit the row.
     */
    override fun observeRuntimeEntity(id: String): Flow<RuntimeShortcutEntityTable?> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE id = ?", id).firstOrNull()
    }

    /**
     * Binds each id's string value to its own placeholder, so three ids give IN (?,?,?); results
     * follow rowid order, not the set's iteration order.
     */
    override fun observeEntities(ids: Set<ShortcutId>): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, inList("SELECT * FROM shortcuts WHERE id IN (", ids.size, ") ORDER BY rowid"), *ids.map { it.value }.toTypedArray())
    }

    /**
     * Only Platform rows, with no ORDER BY.
     */
    override fun observePlatformRows(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type = 'Platform'")
    }

    /**
     * The range platform_id >= 'folder_remote_' AND < 'folder_remote`' is a prefix match. A
     * backtick sorts right after an underscore in ASCII, so under SQLite's default binary
     * comparison the range covers exactly the platform ids that start with folder_remote_. Rows
     * with a NULL platform_id fail both comparisons, stay out of the subquery, and are kept.
     */
    override fun observeRetroRows(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))")
    }

    /**
     * Counts exactly the rows that observeRetroRows emits, using the same folder_remote_
     * exclusion.
     */
    override fun observeRetroRowCount(): Flow<Int> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        count(connection, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))")
    }

    /**
     * Counts App and Market rows. This differs from observeAppRows, which lists App and
     * ShortcutApp; ShortcutApp rows are counted on their own by observePinnedShortcutCount.
     */
    override fun observeAppCount(): Flow<Int> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        count(connection, "SELECT COUNT(*) FROM shortcuts WHERE type IN ('App', 'Market')")
    }

    /**
     * Counts every Folder row; unlike observeRuntimeRows, no id prefix filter applies.
     */
    override fun observeFolderCount(): Flow<Int> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        count(connection, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Folder'")
    }

    override fun observePlatformCount(): Flow<Int> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        count(connection, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Platform'")
    }

    override fun observePinnedShortcutCount(): Flow<Int> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        count(connection, "SELECT COUNT(*) FROM shortcuts WHERE type = 'ShortcutApp'")
    }

    /**
     * Lists drawer ids in rowid order, filtered by six flags that are bound in parameter order as
     * 1 or 0. The LEFT JOIN keeps shortcuts that have no metadata row, and COALESCE treats their
     * missing hidden value as visible; showHidden = true makes the first condition true for every
     * row. Each include flag turns on one type group, and Market rows come in with includeApps.
     * Both tables are watched because toggling hidden in metadata changes the result.
     */
    override fun observeDrawerShortcutIds(
        showHidden: Boolean,
        includeApps: Boolean,
        includeShortcutApps: Boolean,
        includeFolders: Boolean,
        includePlatforms: Boolean,
        includeRetroGames: Boolean,
    ): Flow<List<ShortcutId>> = createFlow(database, false, arrayOf("shortcuts", "metadata")) { connection ->
        connection.prepare("\n        SELECT s.id\n        FROM shortcuts s\n        LEFT JOIN metadata m ON m.id = s.id\n        WHERE (? OR COALESCE(m.hidden, 0) = 0)\n          AND ((? AND s.type IN ('App', 'Market'))\n            OR (? AND s.type = 'ShortcutApp')\n            OR (? AND s.type = 'Folder')\n            OR (? AND s.type = 'Platform')\n            OR (? AND s.type = 'Retro'))\n        ORDER BY s.rowid\n        ").use { statement ->
            listOf(showHidden, includeApps, includeShortcutApps, includeFolders, includePlatforms, includeRetroGames)
                .forEachIndexed { index, flag -> statement.bindLong(index + 1, if (flag) 1L else 0L) }
            readIds(statement)
        }
    }

    /**
     * Returns up to limit ids of visible Retro and App shortcuts that have been played, with the
     * most recent last_played first.
     */
    override fun observeEntitiesByType(limit: Int): Flow<List<ShortcutId>> = createFlow(database, false, arrayOf("shortcuts", "metadata")) { connection ->
        // The unary plus on s.type keeps the planner off the type index; the INNER JOIN drops
        // shortcuts without metadata, and a NULL last_played counts as never played.
        connection.prepare("\n        SELECT s.id\n        FROM shortcuts s\n        INNER JOIN metadata m ON m.id = s.id\n        WHERE +s.type IN ('Retro', 'App')\n          AND COALESCE(m.hidden, 0) = 0\n          AND COALESCE(m.last_played, 0) > 0\n        ORDER BY m.last_played DESC\n        LIMIT ?\n        ").use { statement ->
            statement.bindLong(1, limit.toLong())
            readIds(statement)
        }
    }

    /**
     * Runs the same query as observeAppRows, so the two flows emit equal lists.
     */
    override fun gameApps(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type IN ('App', 'ShortcutApp')")
    }

    /**
     * Selects the same rows as observeRetroRows.
     */
    override fun retroCandidates(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))")
    }

    /**
     * The inner query ranks every Retro row, hidden ones included, by lowercased display title:
     * title_override if set, else the name unless it is empty, else the id. It keeps the first
     * limit ids, and the outer query returns those rows in rowid order, so the title sort decides
     * which rows are picked, not how they are listed. For example, with limit 2 and titles b, A,
     * c, the rows for A and b come back in rowid order. The limit travels as a string because
     * runtimeRows binds every argument as text.
     */
    override fun retroCandidates(limit: Int): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts", "metadata")) { connection ->
        runtimeRows(connection, "\n        SELECT * FROM shortcuts WHERE id IN (\n            SELECT s.id\n            FROM shortcuts s\n            LEFT JOIN metadata m ON m.id = s.id\n            WHERE s.type = 'Retro' AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))\n            ORDER BY LOWER(COALESCE(m.title_override, NULLIF(s.name, ''), s.id)) ASC\n            LIMIT ?\n        )\n        ORDER BY rowid\n        ", limit.toString())
    }

    /**
     * Picks the first limit Retro rows that already have a title_key, ordered by title_key with
     * rowid breaking ties, then returns them in rowid order. Rows whose keys were cleared to NULL
     * are left out until the keys are filled again.
     */
    override fun retroSizedCandidates(limit: Int): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE id IN (SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')) ORDER BY s.title_key, s.rowid LIMIT ?) ORDER BY rowid", limit.toString())
    }

    /**
     * Retro rows of one platform. The numbered parameters ?1, ?2 and ?3 are each bound once and
     * can be reused by number. Each CASE yields NULL unless its sort type matches, and a column
     * that is NULL for every row does not change the order. So RecentlyPlayed sorts by last_played
     * descending and then by title, RecentlyAdded sorts by rowid descending, any other value
     * except Default sorts by title alone, and Default falls through to plain rowid.
     */
    override fun platformPreviewEntities(limit: Int, platformId: String, sortType: String): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts", "metadata")) { connection ->
        // Default keeps rowid order; the other sort types order like FolderContentsResolver.sortChildren.
        runtimeRows(
            connection,
            "SELECT s.* FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.platform_id = ?1 " +
                "ORDER BY CASE WHEN ?2 = 'RecentlyPlayed' THEN COALESCE(m.last_played, 0) END DESC, " +
                "CASE WHEN ?2 = 'RecentlyAdded' THEN s.rowid END DESC, " +
                "CASE WHEN ?2 <> 'Default' THEN LOWER(COALESCE(m.title_override, NULLIF(s.name, ''), s.id)) END, s.rowid LIMIT ?3",
            platformId, sortType, limit.toString(),
        )
    }

    /**
     * The preview and the full member list are the same flow; the preview has no limit.
     */
    override fun romFolderPreview(system: String, directory: String): Flow<List<RuntimeShortcutEntityTable>> = romFolderMembers(system, directory)

    /**
     * Matches on both platform_id and rom_folder, so folders with the same directory name on
     * different systems stay apart.
     */
    override fun romFolderMembers(system: String, directory: String): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE +type = 'Retro' AND platform_id = ? AND rom_folder = ? ORDER BY rowid", system, directory)
    }

    /**
     * A row of any type qualifies if it has a metadata row, is not hidden, and has a positive
     * last_played. Unlike observeEntitiesByType, there is no type filter and no limit. Rows whose
     * platform_id starts with folder_remote_ are dropped.
     */
    override fun recentlyPlayed(): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts", "metadata")) { connection ->
        runtimeRows(connection, "\n        SELECT s.*\n        FROM shortcuts s\n        INNER JOIN metadata m ON m.id = s.id\n        WHERE COALESCE(m.hidden, 0) = 0\n          AND COALESCE(m.last_played, 0) > 0\n          AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))\n        ORDER BY m.last_played DESC\n        ")
    }

    /**
     * The string-keyed twin of observeEntities.
     */
    override fun entitiesFlow(ids: Set<String>): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, inList("SELECT * FROM shortcuts WHERE id IN (", ids.size, ") ORDER BY rowid"), *ids.toTypedArray())
    }

    /**
     * No folder_remote_ exclusion applies here, so passing such a platform id returns its rows.
     */
    override fun retroByPlatform(platformId: String): Flow<List<RuntimeShortcutEntityTable>> = createFlow(database, false, arrayOf("shortcuts")) { connection ->
        runtimeRows(connection, "SELECT * FROM shortcuts WHERE type = 'Retro' AND platform_id = ? ORDER BY rowid", platformId)
    }

    /**
     * A one-shot read of every shortcut row, matching a single emission of observeAllShortcuts.
     */
    override suspend fun getAllRuntimeEntities(): List<RuntimeShortcutEntityTable> = read { runtimeRows(it, "SELECT * FROM shortcuts") }

    /**
     * Only type App rows. This is narrower than observeAppRows, which also includes ShortcutApp.
     */
    override suspend fun getAppRows(): List<RuntimeShortcutEntityTable> = read { runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'App'") }

    /**
     * Returns only Platform rows, as a one-shot form of observePlatformRows.
     */
    override suspend fun getAllEntitiesSnapshot(): List<RuntimeShortcutEntityTable> = read { runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'Platform'") }

    /**
     * Returns full Retro rows rather than ids, with the same folder_remote_ exclusion as
     * observeRetroRows.
     */
    override suspend fun getAllEntityIds(): List<RuntimeShortcutEntityTable> = read {
        runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))")
    }

    override suspend fun getRuntimeEntity(id: String): RuntimeShortcutEntityTable? = read { runtimeRows(it, "SELECT * FROM shortcuts WHERE id = ?", id).firstOrNull() }

    /**
     * Looks up a Platform row, not a Retro row, by short_name; if several rows share the name,
     * LIMIT 1 without ORDER BY leaves the choice to SQLite.
     */
    override suspend fun getRetroEntityByPackage(shortName: String): RuntimeShortcutEntityTable? = read {
        runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'Platform' AND short_name = ? LIMIT 1", shortName).firstOrNull()
    }

    /**
     * Reads the shortcuts table, not retro_cache: the Retro rows of one platform in rowid order,
     * the same rows that retroByPlatform emits.
     */
    override suspend fun getRetroCacheByPlatform(platformId: String): List<RuntimeShortcutEntityTable> = read {
        runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'Retro' AND platform_id = ? ORDER BY rowid", platformId)
    }

    /**
     * Every Retro row in rowid order, folder_remote_ platforms included.
     */
    override suspend fun retroEntities(): List<RuntimeShortcutEntityTable> = read { runtimeRows(it, "SELECT * FROM shortcuts WHERE type = 'Retro' ORDER BY rowid") }

    /**
     * Rows come back in no set order, and ids with no row are simply absent, so callers must match
     * results by id rather than by position.
     */
    override suspend fun entitiesByIds(ids: Collection<ShortcutId>): List<RuntimeShortcutEntityTable> = read {
        runtimeRows(it, inList("SELECT * FROM shortcuts WHERE id IN (", ids.size, ")"), *ids.map { id -> id.value }.toTypedArray())
    }

    /**
     * The ids of every row with this package_name, whatever its type.
     */
    override suspend fun getTablesByPackage(packageName: String): List<ShortcutId> = read { connection ->
        connection.prepare("SELECT id FROM shortcuts WHERE package_name = ?").use { statement ->
            statement.bindText(1, packageName)
            readIds(statement)
        }
    }

    /**
     * Returns the given ids that exist in shortcuts, in the order SQLite produces them; ids
     * missing from the table are dropped.
     */
    override suspend fun existingIds(ids: Collection<ShortcutId>): List<ShortcutId> = read { connection ->
        connection.prepare(inList("SELECT id FROM shortcuts WHERE id IN (", ids.size, ")")).use { statement ->
            ids.forEachIndexed { index, id -> statement.bindText(index + 1, id.value) }
            readIds(statement)
        }
    }

    override suspend fun getAllIds(): List<ShortcutId> = read { connection ->
        connection.prepare("SELECT id FROM shortcuts").use { readIds(it) }
    }

    /**
     * Keyset paging: returns up to pageSize ids greater than afterId among the given types, in id
     * order, and the next page is requested with the last id of this one. Placeholders are
     * numbered 1 for afterId, 2 through n+1 for the types and n+2 for the page size, so with two
     * types pageSize goes at index 4.
     */
    override suspend fun getEntityIdPageAfter(afterId: String, entityTypes: List<ShortcutEntityType>, pageSize: Int): List<ShortcutId> = read { connection ->
        connection.prepare(inList("SELECT id FROM shortcuts WHERE id > ? AND type IN (", entityTypes.size, ") ORDER BY id LIMIT ?")).use { statement ->
            statement.bindText(1, afterId)
            entityTypes.forEachIndexed { index, type -> statement.bindText(index + 2, RoomConverters.encodeEntityType(type)) }
            statement.bindLong(entityTypes.size + 2, pageSize.toLong())
            readIds(statement)
        }
    }

    /**
     * Builds search rows by column position: 0 id, 1 platform_id, 2 name, 3 title_override, 4
     * last_played (0 when never played) and 5 extras. Hidden games are dropped. Retro rows with no
     * metadata are kept by the LEFT JOIN, with null title and extras. Extras are returned only
     * when they contain banner3dsTitle, so decodeMap receives null for every other row. There is
     * no folder_remote_ exclusion here.
     */
    override suspend fun getAllRetroRows(): List<RetroSearchRow> = read { connection ->
        connection.prepare("\n        SELECT s.id AS id, s.platform_id AS platform_id, s.name AS name, m.title_override AS title_override, COALESCE(m.last_played, 0) AS last_played, CASE WHEN m.extras LIKE '%banner3dsTitle%' THEN m.extras END AS banner_extras\n        FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id\n        WHERE s.type = 'Retro' AND COALESCE(m.hidden, 0) = 0\n        ").use { statement ->
            val rows = ArrayList<RetroSearchRow>()
            while (statement.step()) {
                // Turns a NULL column into null instead of reading it as text; the id in column 0
                // is read directly.
                fun text(column: Int): String? = if (statement.isNull(column)) null else statement.getText(column)
                rows += RetroSearchRow(statement.getText(0), text(1), text(2), text(3), statement.getLong(4), RoomConverters.decodeMap(text(5)))
            }
            rows
        }
    }

    /**
     * Counts rows of the encoded type that are not under a folder_remote_ platform. entityIdAt
     * indexes into this same row set.
     */
    override suspend fun countByType(type: ShortcutEntityType): Int = read {
        count(it, "SELECT COUNT(*) FROM shortcuts WHERE type = ? AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))", RoomConverters.encodeEntityType(type))
    }

    /**
     * Fetches the id at zero-based position index among rows of that type in rowid order, with the
     * same exclusion as countByType. Any index from 0 to countByType - 1 therefore names one row,
     * and index 0 gives the lowest rowid. RandomGameIdQuery carries the SQL, this DAO, the type
     * and the index, and runs on a read-only connection outside a transaction.
     */
    override suspend fun entityIdAt(type: ShortcutEntityType, index: Int): ShortcutId? = performSuspending(
        database, true, false,
        RandomGameIdQuery("SELECT id FROM shortcuts WHERE type = ? AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')) ORDER BY rowid LIMIT 1 OFFSET ?", this, type, index),
    )

    /**
     * Returns played Retro rows whose last_played is positive and strictly below since, oldest
     * first, at most limit of them. The inner JOIN leaves out rows that have no metadata.
     */
    override suspend fun getRetroRowsSince(since: Long, limit: Int): List<LastPlayedRow> = read { connection ->
        connection.prepare("SELECT s.id AS id, m.last_played AS last_played FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND m.last_played > 0 AND m.last_played < ? ORDER BY m.last_played LIMIT ?").use { statement ->
            statement.bindLong(1, since)
            statement.bindLong(2, limit.toLong())
            val rows = ArrayList<LastPlayedRow>()
            while (statement.step()) rows += LastPlayedRow(statement.getText(0), statement.getLong(1))
            rows
        }
    }

    override suspend fun countAllEntities(): Int = read { count(it, "SELECT COUNT(*) FROM shortcuts") }

    override suspend fun countRetroRows(): Int = read {
        count(it, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Retro' AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))")
    }

    /**
     * Returns the number of Platform rows, the same figure that observePlatformCount emits.
     */
    override suspend fun getRetroSyncState(): Int = read { count(it, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Platform'") }

    /**
     * Counts the Retro rows with this platform_id, folder_remote_ ones included.
     */
    override suspend fun countRuntimeByPackage(platformId: String): Int = read {
        count(it, "SELECT COUNT(*) FROM shortcuts WHERE type = 'Retro' AND platform_id = ?", platformId)
    }

    /**
     * On a key conflict, SQLite's REPLACE deletes the existing row and inserts a new one.
     * Upserting an existing id can therefore give it a new rowid and move it in every
     * rowid-ordered query above.
     */
    override suspend fun upsertRuntimeEntity(entity: RuntimeShortcutEntityTable) = write { insertRuntime(it, entity) }

    /**
     * Removes only the shortcuts row; any matching metadata row is left in place.
     */
    override suspend fun deleteRuntimeEntity(id: String) = write { execute(it, "DELETE FROM shortcuts WHERE id = ?", id) }

    /**
     * Returns at once for an empty set, before any statement is prepared. The type = 'Retro' guard
     * leaves rows of other types untouched even when their id is in the set.
     */
    override suspend fun deleteRetroGames(ids: Set<ShortcutId>) = write { connection ->
        if (ids.isEmpty()) return@write
        connection.prepare(inList("DELETE FROM shortcuts WHERE type = 'Retro' AND id IN (", ids.size, ")")).use { statement ->
            ids.forEachIndexed { index, id -> statement.bindText(index + 1, id.value) }
            statement.step()
        }
    }

    /**
     * Removes every Retro row of the platform and leaves retro_cache as it is.
     */
    override suspend fun deleteRetroByPlatform(platformId: String) = write { execute(it, "DELETE FROM shortcuts WHERE type = 'Retro' AND platform_id = ?", platformId) }

    /**
     * Returns ids, not rowids, of the platform's Retro rows, in rowid order.
     */
    override suspend fun getRetroRowidsByPlatform(platformId: String): List<ShortcutId> = read { connection ->
        connection.prepare("SELECT id FROM shortcuts WHERE type = 'Retro' AND platform_id = ? ORDER BY rowid").use { statement ->
            statement.bindText(1, platformId)
            readIds(statement)
        }
    }

    // ── stored_shortcuts ──
    override suspend fun getRetroRowsSnapshot(): List<StoredShortcutEntityTable> = read { connection ->
        connection.prepare("SELECT * FROM stored_shortcuts").use { statement ->
            val id = getColumnIndexOrThrow(statement, "id")
            val type = getColumnIndexOrThrow(statement, "type")
            val shortName = getColumnIndexOrThrow(statement, "short_name")
            val result = ArrayList<StoredShortcutEntityTable>()
            while (statement.step()) {
                // A NULL short_name maps to null, while id and type are read directly as text,
                // with type decoded to the enum.
                result += StoredShortcutEntityTable(statement.getText(id), RoomConverters.decodeEntityType(statement.getText(type)), if (statement.isNull(shortName)) null else statement.getText(shortName))
            }
            result
        }
    }

    /**
     * Replaces any stored row that has the same key; a null shortName is bound as SQL NULL through
     * the text helper.
     */
    override suspend fun insertStoredEntity(entity: StoredShortcutEntityTable) = write { connection ->
        connection.prepare("INSERT OR REPLACE INTO `stored_shortcuts` (`id`,`type`,`short_name`) VALUES (?,?,?)").use { statement ->
            statement.bindText(1, entity.id)
            statement.bindText(2, RoomConverters.encodeEntityType(entity.type))
            text(statement, 3, entity.shortName)
            statement.step()
        }
    }

    override suspend fun deleteStoredEntity(id: String) = write { execute(it, "DELETE FROM stored_shortcuts WHERE id = ?", id) }

    // ── metadata ──
    override fun observeMetadataRows(): Flow<List<ShortcutMetadataTable>> = createFlow(database, false, arrayOf("metadata")) { connection ->
        metadataRows(connection, "SELECT * FROM metadata")
    }

    override fun observeMetadata(id: String): Flow<ShortcutMetadataTable?> = createFlow(database, false, arrayOf("metadata")) { connection ->
        metadataRows(connection, "SELECT * FROM metadata WHERE id = ?", id).firstOrNull()
    }

    /**
     * Results come in no set order, and ids without a metadata row are absent.
     */
    override fun observeMetadataBatch(ids: Set<ShortcutId>): Flow<List<ShortcutMetadataTable>> = createFlow(database, false, arrayOf("metadata")) { connection ->
        metadataRows(connection, inList("SELECT * FROM metadata WHERE id IN (", ids.size, ")"), *ids.map { it.value }.toTypedArray())
    }

    override fun metadataFlowBatch(ids: Set<String>): Flow<List<ShortcutMetadataTable>> = createFlow(database, false, arrayOf("metadata")) { connection ->
        metadataRows(connection, inList("SELECT * FROM metadata WHERE id IN (", ids.size, ")"), *ids.toTypedArray())
    }

    /**
     * Watches both tables, since a change of platform or rowid in shortcuts changes the result;
     * rows follow the shortcut's rowid.
     */
    override fun metadataForSystem(system: String): Flow<List<ShortcutMetadataTable>> = createFlow(database, false, arrayOf("metadata", "shortcuts")) { connection ->
        metadataRows(connection, "\n        SELECT m.*\n        FROM metadata m\n        INNER JOIN shortcuts s ON s.id = m.id\n        WHERE s.type = 'Retro' AND s.platform_id = ?\n        ORDER BY s.rowid\n        ", system)
    }

    /**
     * Emits the decoded child id strings from one folder's metadata. A missing row, a NULL
     * child_ids column, or a value that decodeShortcutIds maps to null all give an empty list.
     * Only metadata is watched.
     */
    override fun folderChildIds(folderId: String): Flow<List<String>> = createFlow(database, false, arrayOf("metadata")) { connection ->
        connection.prepare("SELECT child_ids FROM metadata WHERE id = ?").use { statement ->
            statement.bindText(1, folderId)
            // Reads at most the first row.
            val raw = if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            RoomConverters.decodeShortcutIds(raw)?.map { it.value } ?: emptyList()
        }
    }

    override suspend fun getAllMetadata(): List<ShortcutMetadataTable> = read { metadataRows(it, "SELECT * FROM metadata") }

    /**
     * Filters on the metadata row's own type column, not on the shortcut's type.
     */
    override suspend fun getFolderMetadata(): List<ShortcutMetadataTable> = read { metadataRows(it, "SELECT * FROM metadata WHERE type = 'Folder'") }

    override suspend fun getMetadata(id: String): ShortcutMetadataTable? = read { metadataRows(it, "SELECT * FROM metadata WHERE id = ?", id).firstOrNull() }

    override suspend fun getMetadataBatch(ids: Set<ShortcutId>): List<ShortcutMetadataTable> = read {
        metadataRows(it, inList("SELECT * FROM metadata WHERE id IN (", ids.size, ")"), *ids.map { id -> id.value }.toTypedArray())
    }

    /**
     * INSERT OR REPLACE writes the whole row, so callers must pass complete metadata, not only the
     * changed fields.
     */
    override suspend fun upsertMetadata(metadata: ShortcutMetadataTable) = write { insertMetadata(it, metadata) }

    /**
     * Leaves the shortcut's title and search keys as they are; deleteMetadataAndTitleKeys clears
     * them as well.
     */
    override suspend fun deleteMetadata(id: String) = write { execute(it, "DELETE FROM metadata WHERE id = ?", id) }

    // ── retro_cache ──
    override suspend fun getAllRetroCache(pruneMissingEntries: Boolean): List<RetroCacheEntityTable> = read { connection ->
        // Pruning keeps only the rows whose platform still has a Platform shortcut.
        val sql = if (pruneMissingEntries) {
            "SELECT * FROM retro_cache WHERE platform_id IN (SELECT id FROM shortcuts WHERE type = 'Platform')"
        } else {
            "SELECT * FROM retro_cache"
        }
        connection.prepare(sql).use { statement ->
            val id = getColumnIndexOrThrow(statement, "id")
            val platformId = getColumnIndexOrThrow(statement, "platform_id")
            val name = getColumnIndexOrThrow(statement, "name")
            val files = getColumnIndexOrThrow(statement, "files")
            val combine = getColumnIndexOrThrow(statement, "combine_game_files")
            val version = getColumnIndexOrThrow(statement, "cache_version")
            val romFolder = getColumnIndexOrThrow(statement, "rom_folder")
            val result = ArrayList<RetroCacheEntityTable>()
            while (statement.step()) {
                // When files decodes to null, the result becomes an empty list. combine_game_files
                // maps any nonzero value to true, and cache_version is narrowed to Int.
                result += RetroCacheEntityTable(
                    id = statement.getText(id),
                    platformId = statement.getText(platformId),
                    name = statement.getText(name),
                    files = RoomConverters.decodeRetroGameFiles(statement.getText(files)).orEmpty(),
                    combineGameFiles = statement.getLong(combine) != 0L,
                    cacheVersion = statement.getLong(version).toInt(),
                    romFolder = statement.getText(romFolder),
                )
            }
            result
        }
    }

    /**
     * Distinct platform ids in retro_cache, wrapped as ShortcutId; readIds skips a NULL
     * platform_id.
     */
    override suspend fun getCachedPlatformIds(): List<ShortcutId> = read { connection ->
        connection.prepare("SELECT DISTINCT platform_id FROM retro_cache").use { readIds(it) }
    }

    /**
     * Lists the platforms that have at least one cache row written under a different
     * cache_version. A platform with mixed versions is reported once.
     */
    override suspend fun getStaleCachePlatformIds(cacheVersion: Int): List<ShortcutId> = read { connection ->
        connection.prepare("SELECT DISTINCT platform_id FROM retro_cache WHERE cache_version <> ?").use { statement ->
            statement.bindLong(1, cacheVersion.toLong())
            readIds(statement)
        }
    }

    /**
     * All entities are inserted inside the one transaction that write opens, so a failure partway
     * stores none of them.
     */
    override suspend fun insertRetroCache(entities: List<RetroCacheEntityTable>) = write { connection -> entities.forEach { insertCache(connection, it) } }

    override suspend fun clearRetroCache() = write { execute(it, "DELETE FROM retro_cache") }

    override suspend fun deleteRetroCacheByPlatform(platformId: String) = write { execute(it, "DELETE FROM retro_cache WHERE platform_id = ?", platformId) }

    // ── custom_images ──
    override suspend fun allCustomImages(): List<CustomImageTable> = read { connection ->
        connection.prepare("SELECT * FROM custom_images").use { statement -> customImageRows(statement) }
    }

    /**
     * owned is stored as 1 or 0; a replaced row takes all five new values.
     */
    override suspend fun upsertCustomImage(image: CustomImageTable) = write { connection ->
        connection.prepare("INSERT OR REPLACE INTO `custom_images` (`image_id`,`subfolder`,`image_type`,`uri`,`owned`) VALUES (?,?,?,?,?)").use { statement ->
            statement.bindText(1, image.imageId)
            statement.bindText(2, image.subfolder)
            statement.bindText(3, image.imageType)
            statement.bindText(4, image.uri)
            statement.bindLong(5, if (image.owned) 1L else 0L)
            statement.step()
        }
    }

    override suspend fun deleteCustomImage(imageId: String, subfolder: String, imageType: String) = write { connection ->
        connection.prepare("\n        DELETE FROM custom_images\n        WHERE image_id = ? AND subfolder = ? AND image_type = ?\n        ").use { statement ->
            statement.bindText(1, imageId)
            statement.bindText(2, subfolder)
            statement.bindText(3, imageType)
            statement.step()
        }
    }

    /**
     * The first page of at most 500 rows in (image_id, subfolder, image_type) order; paging
     * continues with customImagesAfter using the last row's three values.
     */
    override suspend fun firstCustomImages(): List<CustomImageTable> = read { connection ->
        connection.prepare("SELECT * FROM custom_images ORDER BY image_id, subfolder, image_type LIMIT ?").use { statement ->
            statement.bindLong(1, 500L)
            customImageRows(statement)
        }
    }

    /**
     * A row-value comparison selects rows strictly after the given triple in the same ordering, so
     * paging resumes without repeating the last row. For example, after (a, x, t) the next row may
     * be (a, x, u) or (a, y, anything).
     */
    override suspend fun customImagesAfter(imageId: String, subfolder: String, imageType: String): List<CustomImageTable> = read { connection ->
        connection.prepare("\n        SELECT * FROM custom_images\n        WHERE (image_id, subfolder, image_type) > (?, ?, ?)\n        ORDER BY image_id, subfolder, image_type\n        LIMIT ?\n        ").use { statement ->
            statement.bindText(1, imageId)
            statement.bindText(2, subfolder)
            statement.bindText(3, imageType)
            statement.bindLong(4, 500L)
            customImageRows(statement)
        }
    }

    /**
     * Returns owned as true or false for the row matching all four values, and null when no such
     * row exists or owned is NULL.
     */
    override suspend fun mayDeleteCustomImage(imageId: String, subfolder: String, imageType: String, uri: String): Boolean? = read { connection ->
        connection.prepare("SELECT owned FROM custom_images WHERE image_id = ? AND subfolder = ? AND image_type = ? AND uri = ?").use { statement ->
            statement.bindText(1, imageId)
            statement.bindText(2, subfolder)
            statement.bindText(3, imageType)
            statement.bindText(4, uri)
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) != 0L else null
        }
    }

    /**
     * Deletes every image type under this id and subfolder at once.
     */
    override suspend fun deleteCustomImages(imageId: String, subfolder: String) = write { connection ->
        execute(connection, "DELETE FROM custom_images WHERE image_id = ? AND subfolder = ?", imageId, subfolder)
    }

    /**
     * Each upsertCustomImage runs its write inside this outer transaction, so either the whole
     * list is stored or, on a failure, none of it.
     */
    override suspend fun upsertCustomImages(images: List<CustomImageTable>) = performInTransactionSuspending(database) {
        images.forEach { upsertCustomImage(it) }
    }

    /**
     * Clearing and re-inserting share one transaction, so other connections never see the table
     * empty in between, and a failure keeps the old rows.
     */
    override suspend fun replaceAllCustomImages(images: List<CustomImageTable>) = performInTransactionSuspending(database) {
        write { execute(it, "DELETE FROM custom_images") }
        images.forEach { upsertCustomImage(it) }
    }

    /**
     * Maps custom_images rows by column name, so any statement that selects these five columns
     * works; owned is true for any nonzero value. The caller binds parameters before passing the
     * statement in.
     */
    private fun customImageRows(statement: SQLiteStatement): List<CustomImageTable> {
        val imageId = getColumnIndexOrThrow(statement, "image_id")
        val subfolder = getColumnIndexOrThrow(statement, "subfolder")
        val imageType = getColumnIndexOrThrow(statement, "image_type")
        val uri = getColumnIndexOrThrow(statement, "uri")
        val owned = getColumnIndexOrThrow(statement, "owned")
        val result = ArrayList<CustomImageTable>()
        while (statement.step()) {
            result += CustomImageTable(statement.getText(imageId), statement.getText(subfolder), statement.getText(imageType), statement.getText(uri), statement.getLong(owned) != 0L)
        }
        return result
    }

    // ── @Transaction ──
    override suspend fun updateMetadataAndTitleKeys(id: String, mutation: (ShortcutMetadata?) -> ShortcutMetadata) =
        performInTransactionSuspending(database) {
            // The stored row is converted to domain metadata first, so the mutation receives null
            // when no metadata row exists.
            val current = getMetadata(id)?.toShortcutMetadata()
            val updated = mutation(current)
            // If the mutated metadata converts to no table row, nothing is written, but the keys
            // below can still be cleared.
            updated.toShortcutMetadataTable(ShortcutId.of(id))?.let { upsertMetadata(it) }
            // A changed title changes the sort and search keys, so they are cleared to be rebuilt.
            if (current?.commonMetadata?.titleOverride != updated.commonMetadata.titleOverride) {
                // If a title is unset before and after, null is compared with null and this step
                // is skipped; setting a title where no metadata existed compares null with a value
                // and clears the keys.
                write { execute(it, "UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = ?", id) }
            }
        }

    /**
     * All mutations run in one transaction, and each nested updateMetadataAndTitleKeys call runs
     * inside it, so a failing mutation rolls back every earlier one.
     */
    override suspend fun updateMetadataBatch(updates: Map<ShortcutId, (ShortcutMetadata?) -> ShortcutMetadata>) =
        performInTransactionSuspending(database) {
            updates.forEach { (id, mutation) -> updateMetadataAndTitleKeys(id.value, mutation) }
        }

    /**
     * Writes all metadata rows first, then the stored rows, inside one transaction.
     */
    override suspend fun importLegacyShortcutJson(metadata: List<ShortcutMetadataTable>, stored: List<StoredShortcutEntityTable>) =
        performInTransactionSuspending(database) {
            metadata.forEach { upsertMetadata(it) }
            stored.forEach { insertStoredEntity(it) }
        }

    /**
     * Deletes the metadata row and clears the shortcut's title_key, search_key and keys_version
     * together, so no key derived from the removed title outlives the delete.
     */
    override suspend fun deleteMetadataAndTitleKeys(id: String) = performInTransactionSuspending(database) {
        deleteMetadata(id)
        write { execute(it, "UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = ?", id) }
    }

    /**
     * Delegates to the same-named function and passes this DAO as its first argument.
     */
    override suspend fun replaceRetroCacheForPlatform(platformId: String, entities: List<RetroCacheEntityTable>) =
        replaceRetroCacheForPlatform(this, platformId, entities)

    override suspend fun replaceAllRetroCache(entities: List<RetroCacheEntityTable>) = replaceAllRetroCache(this, entities)

    override suspend fun replaceRetroByPlatform(platformId: String, entities: List<RuntimeShortcutEntityTable>) =
        replaceRetroByPlatform(this, platformId, entities)

    // ── helpers ──
    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    /**
     * read asks Room for a read-only connection outside a transaction. write asks for a writable
     * connection inside a transaction, so each write block commits as a unit and rolls back if it
     * throws.
     */
    private suspend fun write(block: (SQLiteConnection) -> Unit) = performSuspending(database, false, true, block)

    /**
     * Builds the prefix, then n comma-separated placeholders, then the suffix. Size 3 with prefix
     * id IN ( and suffix ) gives id IN (?,?,?), and size 0 gives id IN ().
     */
    private fun inList(prefix: String, size: Int, suffix: String): String =
        (1..size).joinToString(",", prefix, suffix) { "?" }

    /**
     * Binds SQL NULL for a null value, because bindText takes only a non-null string.
     */
    private fun text(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    /**
     * Binds every argument as text at positions 1 through n, in order, then steps once, which is
     * enough for DELETE and UPDATE.
     */
    private fun execute(connection: SQLiteConnection, sql: String, vararg args: String) {
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            statement.step()
        }
    }

    /**
     * Returns the first column of the first row as an Int, or 0 when the query yields no row. A
     * count above Int.MAX_VALUE would wrap when narrowed.
     */
    private fun count(connection: SQLiteConnection, sql: String, vararg args: String): Int =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            if (statement.step()) statement.getLong(0).toInt() else 0
        }

    /**
     * Collects column 0 of each row as a ShortcutId and skips NULL values, so the list can be
     * shorter than the row count.
     */
    private fun readIds(statement: SQLiteStatement): List<ShortcutId> {
        val result = ArrayList<ShortcutId>()
        while (statement.step()) {
            if (!statement.isNull(0)) result += ShortcutId.of(statement.getText(0))
        }
        return result
    }

    /**
     * Binds the text arguments, then hands column mapping to RetroIdDao_Impl.readMetadataRows.
     */
    private fun metadataRows(connection: SQLiteConnection, sql: String, vararg args: String): List<ShortcutMetadataTable> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            RetroIdDao_Impl.readMetadataRows(statement)
        }

    /**
     * RetroIdDao_Impl.bindMetadata binds the thirteen placeholders, and its binding order must
     * match the column list here.
     */
    private fun insertMetadata(connection: SQLiteConnection, metadata: ShortcutMetadataTable) {
        connection.prepare("INSERT OR REPLACE INTO `metadata` (`id`,`type`,`title_override`,`hidden`,`last_played`,`image_model_key`,`extras`,`child_ids`,`preferred_player`,`ignored_games`,`uri_data`,`retro_achievement_id`,`is_game_override`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)").use { statement ->
            RetroIdDao_Impl.bindMetadata(statement, metadata)
            statement.step()
        }
    }

    /**
     * Maps shortcut rows by looking up all twelve column indices by name before the first step. A
     * query may select * or s.* in any column order, but it must include every one of these
     * columns, or getColumnIndexOrThrow throws. id, type and rom_folder are read as non-null text;
     * the other text columns, files and keys_version become null when the column is NULL.
     */
    private fun runtimeRows(connection: SQLiteConnection, sql: String, vararg args: String): List<RuntimeShortcutEntityTable> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            val id = getColumnIndexOrThrow(statement, "id")
            val type = getColumnIndexOrThrow(statement, "type")
            val packageName = getColumnIndexOrThrow(statement, "package_name")
            val androidShortcutId = getColumnIndexOrThrow(statement, "android_shortcut_id")
            val platformId = getColumnIndexOrThrow(statement, "platform_id")
            val name = getColumnIndexOrThrow(statement, "name")
            val files = getColumnIndexOrThrow(statement, "files")
            val shortName = getColumnIndexOrThrow(statement, "short_name")
            val titleKey = getColumnIndexOrThrow(statement, "title_key")
            val searchKey = getColumnIndexOrThrow(statement, "search_key")
            val keysVersion = getColumnIndexOrThrow(statement, "keys_version")
            val romFolder = getColumnIndexOrThrow(statement, "rom_folder")
            val result = ArrayList<RuntimeShortcutEntityTable>()
            while (statement.step()) {
                fun text(column: Int): String? = if (statement.isNull(column)) null else statement.getText(column)
                result += RuntimeShortcutEntityTable(
                    id = statement.getText(id),
                    type = RoomConverters.decodeEntityType(statement.getText(type)),
                    packageName = text(packageName),
                    androidShortcutId = text(androidShortcutId),
                    platformId = text(platformId),
                    name = text(name),
                    files = RoomConverters.decodeRetroGameFiles(text(files)),
                    shortName = text(shortName),
                    titleKey = text(titleKey),
                    searchKey = text(searchKey),
                    keysVersion = if (statement.isNull(keysVersion)) null else statement.getLong(keysVersion).toInt(),
                    romFolder = statement.getText(romFolder),
                )
            }
            result
        }

    /**
     * Binds all twelve columns in the order of the column list. Nullable fields go through the
     * text helper, and files is encoded first; a null encoding is stored as NULL.
     */
    private fun insertRuntime(connection: SQLiteConnection, entity: RuntimeShortcutEntityTable) {
        connection.prepare("INSERT OR REPLACE INTO `shortcuts` (`id`,`type`,`package_name`,`android_shortcut_id`,`platform_id`,`name`,`files`,`short_name`,`title_key`,`search_key`,`keys_version`,`rom_folder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)").use { statement ->
            statement.bindText(1, entity.id)
            statement.bindText(2, RoomConverters.encodeEntityType(entity.type))
            text(statement, 3, entity.packageName)
            text(statement, 4, entity.androidShortcutId)
            text(statement, 5, entity.platformId)
            text(statement, 6, entity.name)
            text(statement, 7, RoomConverters.encodeRetroGameFiles(entity.files))
            text(statement, 8, entity.shortName)
            text(statement, 9, entity.titleKey)
            text(statement, 10, entity.searchKey)
            // bindLong returns Unit, which is not null, so the elvis branch runs only when
            // keysVersion is null.
            entity.keysVersion?.let { statement.bindLong(11, it.toLong()) } ?: statement.bindNull(11)
            statement.bindText(12, entity.romFolder)
            statement.step()
        }
    }

    /**
     * Stores combine_game_files as 1 or 0 and cache_version as an integer; getAllRetroCache reads
     * them back with the inverse mapping.
     */
    private fun insertCache(connection: SQLiteConnection, entity: RetroCacheEntityTable) {
        connection.prepare("INSERT OR REPLACE INTO `retro_cache` (`id`,`platform_id`,`name`,`files`,`combine_game_files`,`cache_version`,`rom_folder`) VALUES (?,?,?,?,?,?,?)").use { statement ->
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.platformId)
            statement.bindText(3, entity.name)
            text(statement, 4, RoomConverters.encodeRetroGameFiles(entity.files))
            statement.bindLong(5, if (entity.combineGameFiles) 1L else 0L)
            statement.bindLong(6, entity.cacheVersion.toLong())
            statement.bindText(7, entity.romFolder)
            statement.step()
        }
    }

    companion object
}
