/*
 * Moves legacy retro game rows from hash-based ids to ids derived from each game's main file uri,
 * one bounded batch per database transaction. run wraps rekeyBatch in a Room transaction.
 * rekeyBatch takes a page of legacy ids from RetroIdSelectionLoader, rekeyGames renames or merges
 * the cache, shortcut, metadata and play-session rows and records aliases, and rekeyFolderText
 * rewrites folder membership to the new ids. Only after a batch commits does run add to the
 * running count, notify onRekeyed and move or reset the cursors, so repeated calls walk the legacy
 * rows page by page.
 */
package com.k2.consolelauncher.shortcuts.data

import androidx.compose.runtime.mutableIntStateOf
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.FolderChildren
import com.k2.consolelauncher.shortcuts.data.db.RetroIdAliasTable
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.chunkForSqlIn
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.firstFileUri
import com.k2.consolelauncher.shortcuts.domain.isRetroId
import com.k2.consolelauncher.shortcuts.domain.toRetroId
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.k2.consolelauncher.core.model.LogCategory
/**
 * Re-keys legacy retro game ids to ids derived from the game's main file uri
 * and rewrites the folders that still reference the old ids.
 */
class RetroIdRekeyer(
    private val database: ShortcutDatabase,
    private val cacheStore: RetroEntityCacheStore,
    private val freeBytes: () -> Long,
    private val idOf: (String) -> ShortcutId = { ShortcutId.of(it.toRetroId()) },
    private val now: () -> Long = System::currentTimeMillis,
    private val onRekeyed: (Set<ShortcutId>) -> Unit = {},
    private val subChunkRows: Int = 500,
) {
    // What one transaction hands back to run: the result to report, the old-to-new pairs in the
    // order they were applied, and the selection whose cursors run may store.
    data class Outcome(
        val result: RekeyResult,
        val mapping: Map<ShortcutId, ShortcutId>,
        val selection: Selection?,
    )

    // A page of legacy ids from the loader, with the cursor positions after it; run stores the
    // cursors only when pass is true and resets them when reachedEnd is true.
    class Selection(
        val ids: List<ShortcutId>,
        val pass: Boolean = false,
        val excluded: Int = 0,
        val reachedEnd: Boolean = false,
        val cacheCursor: Long = 0L,
        val runtimeCursor: Long = 0L,
    )

    // Running total of games rekeyed by this instance, kept in Compose snapshot state and raised
    // only in run after a commit.
    private val processedCount = mutableIntStateOf(0)
    // Where the next page of legacy cache ids starts; it changes only in run, after a committed
    // pass.
    @JvmField internal var cacheCursor = 0L
    @JvmField internal var runtimeCursor = 0L
    // Set by any pass that excluded ids and kept until a pass reaches the end.
    private var hadExcluded = false
    @JvmField internal val dao = database.retroIdDao()

    // limit defaults to subChunkRows, 500 unless the constructor says otherwise.
    suspend fun run(limit: Int = subChunkRows): RekeyResult = withContext(Dispatchers.IO) {
        val outcome = try {
            // A single transaction makes any exception undo every rename, merge, alias insert and
            // folder rewrite of the batch together.
            database.runInTransaction(Callable { rekeyBatch(limit) })
        } catch (aborted: RekeyAborted) {
            // Logs the time since the abort was created, for example 40_000_000 ns becomes 40 ms;
            // rethrowing leaves the cursors and the count untouched.
            ClLog.debug(
                LogCategory.Storage,
                "RetroIdRekeyer",
                "Rekey rollback took ${(System.nanoTime() - aborted.createdNanos) / 1_000_000L} ms",
                null,
            )
            throw aborted
        }

        if (outcome.mapping.isNotEmpty()) {
            processedCount.value += outcome.mapping.size
            onRekeyed(outcome.mapping.keys)

            if (outcome.result.complete) {
                runCatching {
                    database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE)")
                        .use { cursor -> cursor.moveToFirst() }
                }.onFailure { e ->
                    ClLog.warn(LogCategory.Storage, "RetroIdRekeyer", "Checkpoint after the rekey failed", e)
                }
            }
        }

        /** Only a full pass moves the cursors; reaching the end starts over from 0. */
        outcome.selection?.takeIf { it.pass }?.also { selection ->
            if (selection.reachedEnd) {
                cacheCursor = 0L
                runtimeCursor = 0L
                hadExcluded = false
            } else {
                cacheCursor = selection.cacheCursor
                runtimeCursor = selection.runtimeCursor
                // Once a pass excluded ids, the flag stays true until a pass reaches the end.
                hadExcluded = hadExcluded || selection.excluded > 0
            }
        }

        return@withContext outcome.result
    }

    // One game that passed the hash check; text holds its main uri, and the two flags say which
    // legacy tables had files for it.
    private class Plan(
        val oldId: ShortcutId,
        val newId: ShortcutId,
        val text: String,
        val hasLegacyCache: Boolean,
        val hasLegacyRuntime: Boolean,
    )

    // Per-batch tallies of games merged into existing rows, ids that failed the hash check, new
    // ids taken by another game, and ids with no files.
    private class Counts {
        var merged = 0
        var unhashed = 0
        var conflicts = 0
        var noData = 0
    }

    // Compiles the four UPDATE statements once per batch so each game reuses them; rekeyBatch
    // closes them through use when the batch ends.
    private class Renames(raw: SupportSQLiteDatabase) : AutoCloseable {
        val cacheStmt = raw.compileStatement("UPDATE retro_cache SET id = ? WHERE id = ?")
        val shortcutStmt = raw.compileStatement("UPDATE shortcuts SET id = ? WHERE id = ?")
        val metadataStmt = raw.compileStatement("UPDATE metadata SET id = ? WHERE id = ?")
        val playSessionStmt = raw.compileStatement("UPDATE play_sessions SET shortcut_id = ? WHERE shortcut_id = ?")

        override fun close() {
            cacheStmt.close()
            shortcutStmt.close()
            metadataStmt.close()
            playSessionStmt.close()
        }
    }

    /** One batch of legacy games, run inside a single transaction. */
    private fun rekeyBatch(limit: Int): Outcome {
        // The loader reads up to limit legacy ids past the cursors; a short page on both tables
        // completes the pass.
        val selection = RetroIdSelectionLoader(this, limit).invoke() as Selection
        val ids = selection.ids
        val mapping = LinkedHashMap<ShortcutId, ShortcutId>()
        val counts = Counts()

        Renames(database.openHelper.writableDatabase).use { renames ->
            rekeyGames(ids, mapping, counts, renames)
        }
        if (mapping.isNotEmpty()) rekeyFolderText(mapping)

        // Reports the total so far plus this batch, since processedCount grows only after the
        // commit; 1000 earlier plus 37 now gives 1037.
        return Outcome(
            RekeyResult(rekeyed = processedCount.value + mapping.size, complete = selection.reachedEnd),
            mapping,
            selection,
        )
    }

    /** Rewrites folder references to legacy ids that already have an alias. */
    fun rekeyLegacyFolderIds() {
        // Collects the distinct retro ids held by any folder, then looks up their aliases in SQL
        // IN sized chunks; ids with no alias row stay as they are.
        val legacyIds = dao.allFolderChildren()
            .flatMap { it.childIds }
            .filter { isRetroId(it.value) }
            .distinct()
        if (legacyIds.isEmpty()) return

        val mapping = legacyIds.chunkForSqlIn()
            .flatMap { dao.aliasRows(it) }
            .associateBy({ it.legacyId }, { it.newId })
        if (mapping.isNotEmpty()) rekeyFolderText(mapping)
    }

    /**
     * Moves every game whose id is the legacy hash of its main uri to its new id,
     * merging with rows that already exist under the new id, and records the
     * old-to-new pairs in [mapping] and the alias table.
     */
    private fun rekeyGames(
        ids: List<ShortcutId>,
        mapping: LinkedHashMap<ShortcutId, ShortcutId>,
        counts: Counts,
        renames: Renames,
    ) {
        // Files of each legacy id from the cache and runtime tables, read in chunks and keyed by
        // id.
        val legacyCache = ids.flatMapInChunks(dao::cacheFilesRows).associateBy({ it.id }, { it.files })
        val legacyRuntime = ids.flatMapInChunks(dao::runtimeFilesRows).associateBy({ it.id }, { it.files })

        val plans = ArrayList<Plan>()
        for (id in ids) {
            // An empty file list counts as no data, the same as a missing row.
            val cacheFiles = legacyCache[id].takeUnless { it.isNullOrEmpty() }
            val runtimeFiles = legacyRuntime[id].takeUnless { it.isNullOrEmpty() }
            // Cache comes before runtime, so the cache's main uri is the one hashed and turned
            // into the new id.
            val mainUris = listOfNotNull(cacheFiles, runtimeFiles).map { firstFileUri(it).toString() }
            if (mainUris.isEmpty()) {
                counts.noData++
                continue
            }
            val mainUri = mainUris.first()
            val newId = idOf(mainUri)
            // A legacy id is "retro_" followed by the hash code of the main uri.
            if (mainUris.all { it == mainUri } && "retro_${mainUri.hashCode()}" == id.value && newId != id) {
                plans.add(Plan(id, newId, mainUri, cacheFiles != null, runtimeFiles != null))
            } else {
                ClLog.warn(
                    LogCategory.Storage,
                    "RetroIdRekeyer",
                    "Not rekeying ${id.value}: its id is not the hash of its main uri",
                    null,
                )
                counts.unhashed++
            }
        }
        if (plans.isEmpty()) return

        val newIds = plans.map { it.newId }
        // Rows already stored under the new ids decide whether each game is renamed, merged or
        // refused.
        val freshCache = newIds.flatMapInChunks(dao::cacheFilesRows).associateBy({ it.id }, { it.files })
        val freshRuntime = newIds.flatMapInChunks(dao::runtimeFilesRows).associateBy({ it.id }, { it.files })
        val legacyMeta = plans.map { it.oldId }.flatMapInChunks(dao::metadataRows).associateBy { it.id }
        // New-id metadata is read only for games that have legacy metadata, since only those can
        // need a merge.
        val freshMeta = plans.filter { it.oldId in legacyMeta }
            .map { it.newId }
            .flatMapInChunks(dao::metadataRows)
            .associateBy { it.id }

        // New ids taken earlier in this batch, with their main uri; two legacy ids with the same
        // uri may share a new id, but a different uri is a conflict.
        val claimed = HashMap<ShortcutId, String>()
        val aliases = ArrayList<RetroIdAliasTable>(plans.size)
        for (plan in plans) {
            val newId = plan.newId
            val mainUri = plan.text
            val oldId = plan.oldId
            val claimedBy = claimed[newId]
            // && binds tighter than ||, so a claimed new id only blocks this game when a different
            // uri claimed it.
            if (claimedBy != null && claimedBy != mainUri ||
                hasOtherGame(mainUri, freshCache, newId) ||
                hasOtherGame(mainUri, freshRuntime, newId)
            ) {
                ClLog.warn(
                    LogCategory.Storage,
                    "RetroIdRekeyer",
                    "Not rekeying ${oldId.value}: ${newId.value} belongs to another game",
                    null,
                )
                counts.conflicts++
                continue
            }
            claimed[newId] = mainUri

            var merged = false
            if (plan.hasLegacyCache) {
                // When the new id already has files, the legacy copy is deleted and the existing
                // row wins; otherwise the legacy row is renamed.
                if (newId in freshCache) {
                    dao.deleteCacheFiles(oldId)
                    merged = true
                } else {
                    renames.cacheStmt.renameId(oldId, newId)
                }
            }
            if (plan.hasLegacyRuntime) {
                if (newId in freshRuntime) {
                    dao.deleteShortcut(oldId)
                    merged = true
                } else {
                    renames.shortcutStmt.renameId(oldId, newId)
                }
            }

            val legacy = legacyMeta[oldId]
            if (legacy != null) {
                val legacyMetaId = legacy.id
                val fresh = freshMeta[newId]
                // Without metadata under the new id the legacy row is renamed; otherwise the two
                // are merged, written only if the result differs, and reindexed only if the title
                // override changed.
                if (fresh == null) {
                    renames.metadataStmt.renameId(legacyMetaId, newId)
                } else {
                    val mergedMeta = mergeMetadata(fresh, legacy)
                    if (mergedMeta != fresh) dao.updateMetadata(mergedMeta)
                    if (mergedMeta.titleOverride != fresh.titleOverride) dao.reindexTitle(newId)
                    dao.deleteMetadata(legacyMetaId)
                }
            }

            // Play sessions are renamed for every moved game; games with no sessions simply update
            // no rows.
            renames.playSessionStmt.renameId(oldId, newId)
            aliases.add(RetroIdAliasTable(oldId, newId))
            mapping[oldId] = newId
            if (merged) counts.merged++
        }
        // Aliases are inserted in one call after the loop, so refused games get none.
        dao.insertAliasRows(aliases)
    }

    /** Folder membership is stored as JSON text, so the ids are swapped inside that text. */
    private fun rekeyFolderText(mapping: Map<ShortcutId, ShortcutId>) {
        // Above 100 moved ids, every folder is loaded and rewritten in memory instead of running
        // one text replace per id.
        if (mapping.size > 100) {
            updateFolderChildren(mapping, dao.allFolderChildren())
            return
        }

        val swapStart = System.nanoTime()
        val replacements = ArrayList<Pair<String, String>>(mapping.size)
        for ((oldId, newId) in mapping) {
            replacements.add(idTextOf(oldId) to idTextOf(newId))
        }

        for ((oldText, newText) in replacements) dao.replaceFolderText(oldText, newText)
        val swapMs = (System.nanoTime() - swapStart) / 1_000_000L

        // Folders that still contain an old id's text after the swap are loaded and sent through
        // updateFolderChildren, which maps and de-duplicates them.
        val todo = replacements.flatMap { (oldText, _) -> dao.foldersContaining(oldText) }.distinct()
        // Time since swapStart minus the swap time, leaving only the search time.
        val findMs = (System.nanoTime() - swapStart) / 1_000_000L - swapMs
        ClLog.debug(
            LogCategory.Storage,
            "RetroIdRekeyer",
            "Rekey folder text: swap $swapMs ms, ${todo.size} to dedup, find $findMs ms",
            null,
        )

        val rows = todo.chunkForSqlIn().flatMapTo(ArrayList()) { dao.folderChildren(it) }
        updateFolderChildren(mapping, rows)
    }

    /** Rewrites the children of folders that hold moved ids, keeping their order and dropping duplicates. */
    private fun updateFolderChildren(
        mapping: Map<ShortcutId, ShortcutId>,
        rows: List<FolderChildren>,
    ) {
        for (folder in rows) {
            val ids = folder.childIds
            // Folders holding no moved id are skipped, so they are not written.
            if (ids.none { it in mapping }) continue

            // With A1 moved to A2, the children A1, B, A2 become A2, B, A2 and then A2, B;
            // distinct keeps each id at its first position.
            dao.setFolderChildren(folder.id, ids.map { mapping[it] ?: it }.distinct())
        }
    }

    private companion object {
        /** The JSON text Room stores for a single id, without the list brackets. */
        fun idTextOf(id: ShortcutId): String {
            // Encodes a one-element list, then drops the outer brackets when present, leaving the
            // id's text as it appears inside any stored list.
            val encoded = RoomConverters.encodeShortcutIds(listOf(id))!!
            return if (encoded.length >= 2 && encoded.startsWith("[") && encoded.endsWith("]")) encoded.substring(1, encoded.length - 1) else encoded
        }

        /** True when candidateId already has an entry that is empty or whose main uri is not mainUri. */
        fun hasOtherGame(
            mainUri: String,
            gameFiles: Map<ShortcutId, List<RetroGameFile>?>,
            candidateId: ShortcutId,
        ): Boolean {
            // An id that is absent is free; one that is present with no files, or with a different
            // main uri, is taken.
            if (candidateId in gameFiles) {
                val existing = gameFiles.getValue(candidateId)
                if (existing.isNullOrEmpty() || firstFileUri(existing).toString() != mainUri) return true
            }
            return false
        }

        /** Runs query once per SQL IN sized chunk of ids. */
        fun <T> List<ShortcutId>.flatMapInChunks(
            query: (List<ShortcutId>) -> List<T>,
        ): ArrayList<T> = chunkForSqlIn().flatMapTo(ArrayList()) { query(it) }

        /** Binds the new id first and the old id second, as the UPDATE statements expect. */
        fun SupportSQLiteStatement.renameId(oldId: ShortcutId, newId: ShortcutId) {
            // Parameter 1 is the SET value and parameter 2 the WHERE value in all four statements.
            bindString(1, newId.value)
            bindString(2, oldId.value)
            executeUpdateDelete()
        }
    }
}
