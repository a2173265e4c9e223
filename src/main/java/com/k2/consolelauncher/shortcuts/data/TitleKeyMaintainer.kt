/*
 * Keeps the title and search keys of Retro shortcuts in step with the simplify-titles setting, as
 * a library upgrade job. The key version is 2, or 3 when titles are simplified, and rows whose
 * keys_version differs are rewritten in batches inside transactions. Once a batch finds no such
 * rows, runBatch creates the title key indexes one at a time. Each created index bumps progress,
 * which makes hasWorkFlow and readyFlow query the keys and indexes again.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.k2.consolelauncher.shortcuts.data.db.TitleKeyIndexes
import com.k2.consolelauncher.shortcuts.data.db.TitleKeySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TitleKeyMaintainer(
    private val database: ShortcutDatabase,
    private val library: StateFlow<LibrarySettings>,
) : LibraryUpgradeJob {
    private val titleKeyDao = database.titleKeyDao()
    override val name = "title-keys"

    /**
     * Counts indexes created by this instance. Flows combine it only so that their queries run
     * again after each new index.
     */
    private val progress = MutableStateFlow(0)

    /**
     * Reads library.value once, so the count is for the setting at the moment of the call.
     */
    override suspend fun pendingCount(): Int = titleKeyDao.countOutdatedKeys(currentVersion())

    /**
     * simplifyGameTitles true gives 1 + 2 = 3, false gives 0 + 2 = 2.
     */
    private fun currentVersion(): Int = (if (library.value.simplifyGameTitles) 1 else 0) + 2

    /**
     * Uses the same formula as currentVersion. distinctUntilChanged means other settings changes
     * do not restart the observers.
     */
    private val settingsFlow: Flow<Int> =
        library.map { settings ->
            (if (settings.simplifyGameTitles) 1 else 0) + 2
        }.distinctUntilChanged()

    /**
     * flatMapLatest drops the previous observation whenever the version or progress changes.
     */
    override fun hasWorkFlow(): Flow<Boolean> =
        combine(settingsFlow, progress) { v, _ -> v }
            .flatMapLatest { version -> titleKeyDao.observeTitleKey(version) }
            .map { missingKeys ->
                if (missingKeys != null) return@map true // Outdated title keys always leave work to do
                val indexNames = existingIndexes()

                // Compares only counts, so any missing index among indexNamesWithSearchKey shows
                // up as work.
                indexNames.size < TitleKeyIndexes.indexNamesWithSearchKey.size
            }
            .distinctUntilChanged()

    /**
     * Returns the number of rows keyed in this call. Zero means no outdated Retro rows were found,
     * or only the keys_version index was built.
     */
    override suspend fun runBatch(batchSize: Int, shouldContinue: () -> Boolean): Int {
        val remaining = withContext(Dispatchers.Default) {
            val existingIndexes = existingIndexes()

            // The keys_version index is created before any keys are updated
            if ("index_shortcuts_keys_version" !in existingIndexes) {
                // Returns without keying rows, so the batch update only runs on a later call, once
                // the index exists.
                processTitleKeys(indexNames = listOf("index_shortcuts_keys_version"), shouldImmediatelyContinue = shouldContinue)
                return@withContext 0
            }

            val version = currentVersion()
            // version > 2 turns the version back into the setting, since 3 means simplified.
            val upgrader = TitleKeyUpdater(version, batchSize, shouldContinue, simplifyGameTitles = version > 2)
            // The whole batch is written in one transaction, so an abort leaves it either fully
            // keyed or untouched.
            val remaining = database.runInTransaction<Int> {
                upgrader.updateTitleKeysBatch(database.openHelper.writableDatabase)
            }
            // Indexes are built only after a batch finds nothing left to key.
            if (remaining == 0) {
                val hiddenIndexesWithSearchType = TitleKeyIndexes.titleKeyIndexNamesWithHidden + "index_shortcuts_title_key_search_key_type"
                // Existing hidden and search-type title key indexes are removed from this list and are
                // not rebuilt here; required indexes that do not exist yet are created.
                val indexesToUpdate = ((existingIndexes as Iterable<String>) - hiddenIndexesWithSearchType) +
                    (TitleKeyIndexes.indexNamesWithSearchKey - existingIndexes)
                processTitleKeys(indexesToUpdate, shouldContinue)
            }
            remaining
        }
        return remaining
    }

    fun readyFlow(): Flow<Boolean> =
        combine(settingsFlow, progress) { v, _ -> v }
            .flatMapLatest { version -> titleKeyDao.observeTitleKey(version) }
            .map { outdatedKeys ->
                if (outdatedKeys != null) return@map false // Not ready while any title keys are outdated
                // Readiness checks titleKeyIndexNames, while hasWorkFlow counts
                // indexNamesWithSearchKey.
                existingIndexes().containsAll(TitleKeyIndexes.titleKeyIndexNames)
            }
            .distinctUntilChanged()

    /**
     * Runs on Dispatchers.Default because it reads the schema through the writable database.
     */
    private suspend fun existingIndexes() = withContext(Dispatchers.Default) {
        TitleKeyIndexes.findExistingIndexNames(database.openHelper.writableDatabase)
    }

    private fun processTitleKeys(indexNames: List<String>, shouldImmediatelyContinue: () -> Boolean) {
        if (indexNames.isEmpty()) return

        for (indexName in indexNames) {
            // Cancellation is checked before each index, so indexes that already exist stay in
            // place.
            if (!shouldImmediatelyContinue()) throw LibraryUpgradeAborted()
            // Each index gets its own transaction, so an abort between indexes keeps the earlier
            // ones.
            database.runInTransaction(Runnable {
                TitleKeyIndexes.createIndex(database.openHelper.writableDatabase, indexName)
            })

            // The new value makes the combined flows in hasWorkFlow and readyFlow check the
            // indexes again.
            progress.value = progress.value + 1
        }
    }

    /**
     * Recomputes the title keys of one batch of shortcuts whose keys_version differs from [currentVersion].
     */
    private inner class TitleKeyUpdater(
        private val currentVersion: Int,
        private val batchSize: Int,
        private val shouldContinue: () -> Boolean,
        private val simplifyGameTitles: Boolean,
    ) {
        /**
         * Reads the batch into memory first, so the cursor is closed before the update statement
         * runs; returns the number of rows keyed.
         */
        fun updateTitleKeysBatch(db: SupportSQLiteDatabase): Int {
            // The bind order matches the SQL: the version twice for the two comparison branches,
            // then the LIMIT.
            val sources = db.query(selectBatchSql, arrayOf<Any?>(currentVersion, currentVersion, batchSize)).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(TitleKeySource(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)))
                    }
                }
            }
            db.compileStatement("UPDATE shortcuts SET title_key = ?, search_key = ?, keys_version = ? WHERE rowid = ?").use { statement ->
                sources.forEachIndexed { index, source ->
                    // Checks for cancellation every 500 rows.
                    if (index % 500 == 0 && !shouldContinue()) throw LibraryUpgradeAborted()
                    // A null name is keyed as an empty string.
                    val keys = RetroTitleKeys.fromTitle(source.id, source.name ?: "", source.titleOverride, simplifyGameTitles)
                    statement.bindString(1, keys.titleKey)
                    statement.bindString(2, keys.searchKey)
                    statement.bindLong(3, keys.version.toLong())
                    statement.bindLong(4, source.rowid)
                    statement.executeUpdateDelete()
                    // Clearing the bindings lets the one compiled statement be reused for the next
                    // row.
                    statement.clearBindings()
                }
            }
            return sources.size
        }
    }

    companion object {
        /**
         * The three UNION ALL branches pick Retro rows whose keys_version is NULL, lower or
         * higher, which together cover every version but the current one. The unary + on type
         * keeps SQLite from using an index on that column. The LIMIT caps the subquery at
         * batchSize rows.
         */
        private val selectBatchSql = """
            SELECT s.rowid, s.id, s.name, m.title_override
            FROM shortcuts s
            LEFT JOIN metadata m ON m.id = s.id
            WHERE s.rowid IN (${"\n    SELECT rowid FROM shortcuts WHERE keys_version IS NULL AND +type = 'Retro'\n    UNION ALL SELECT rowid FROM shortcuts WHERE keys_version < :version AND +type = 'Retro'\n    UNION ALL SELECT rowid FROM shortcuts WHERE keys_version > :version AND +type = 'Retro'\n".replace(":version", "?")} LIMIT ?)
            ORDER BY s.rowid
        """.trimIndent()
    }
}
