package com.k2.consolelauncher.shortcuts.data

import androidx.room.withTransaction
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RetroIdAliasTable
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.chunkForSqlIn
import com.k2.consolelauncher.shortcuts.domain.firstFileUri
import com.k2.consolelauncher.shortcuts.domain.toRetroId

import com.k2.consolelauncher.core.model.LogCategory
/**
 * Moves stored rows of scanned games from the legacy **hashed** id (`retro_<hash>`)
 * to the id produced by [idOf].
 *
 * The claim evidence is the [firstFileUri] address plus the scanner's ignored
 * renames. A legacy id is adopted only when exactly one scanned game claims it,
 * it still has a metadata row, and no alias row records it yet.
 *
 * @param idOf launch-id function applied to a game's first file address.
 */
class RetroIdAdopter(
  private val database: ShortcutDatabase,
  private val idOf: (String) -> ShortcutId = { ShortcutId.of(it.toRetroId()) },
  /**
   * Legacy-rows probe used instead of [RetroIdDao.hasCurrentRetroLegacyRows]
   * when non-null.
   */
  private val legacyRowsExist: (suspend () -> Boolean)? = null,
  /** Called with the adopted ids after a non-empty adoption. */
  private val onAdopted: suspend (Map<ShortcutId, ShortcutId>) -> Unit = {},
) {
  private val dao = database.retroIdDao()

  /**
   * Cached legacy-row verdict; cleared after a non-empty adoption.
   */
  @Volatile
  private var legacyRowsCache: Boolean? = null

  private suspend fun hasLegacyRows(): Boolean =
    legacyRowsCache
      ?: (legacyRowsExist?.invoke() ?: dao.hasCurrentRetroLegacyRows())
        .also { legacyRowsCache = it }

  /**
   * Adopts against a pre-collected [batches] window inside a [database]
   * transaction, then runs [onDone]. When the scan ignored nothing AND no legacy
   * rows exist, no transaction is opened: [onDone] runs and an empty map is
   * returned.
   */
  suspend fun adoptBatches(
    batches: List<ScanBatch>,
    onDone: suspend () -> Unit = {},
  ): Map<ShortcutId, ShortcutId> {
    if (batches.none { it.ignoredRenames.isNotEmpty() } && !hasLegacyRows()) {
      onDone()
      return emptyMap()
    }
    return database.withTransaction {
      adopt(batches).also {
        onDone()
      }
    }.also { map ->
      if (map.isNotEmpty()) {
        legacyRowsCache = null
        onAdopted(map)
      }
    }
  }

  /**
   * @param batches the scanner's per-folder windows (entities carry their
   * `files`; ignored renames pair a legacy id with the id that replaced it).
   * @return legacy `ShortcutId` → adopted id, for every adopted row (empty when
   * nothing was adopted).
   * Meant to run inside a `database` transaction, as [adopting] does.
   */
  suspend fun adopt(
    batches: List<ScanBatch>,
  ): Map<ShortcutId, ShortcutId> {
    // Legacy id -> scanned ids claiming it, from the first-file address and the
    // scanner's ignored renames.
    val collisionWinner = mutableMapOf<ShortcutId, LinkedHashSet<ShortcutId>>()
    batches.forEach { batch ->
      batch.entities.forEach { entity ->
        val current = ShortcutId.of(entity.id)
        // Games with no files are skipped; the legacy id is rebuilt from the first file's address
        // string hash, so it only matches rows stored under that exact address.
        entity.files.takeIf { it.isNotEmpty() }?.let(::firstFileUri)?.toString()?.let { newAddress ->
          val legacyId = ShortcutId.of("retro_" + newAddress.hashCode().toString())
          // A claim counts only when the entity already carries the new id and that id differs
          // from the legacy one, so re-running after adoption adds no claims.
          if (current != legacyId && current == idOf(newAddress)) {
            collisionWinner.getOrPut(legacyId) { linkedSetOf() } += current
          }
        }
      }
      // Self-renames are dropped so an id never claims itself.
      batch.ignoredRenames.forEach { (from, to) ->
        if (from != to) collisionWinner.getOrPut(from) { linkedSetOf() } += to
      }
    }
    // A legacy id with two or more claimants is left in place rather than given to one of them
    // arbitrarily.
    val ambiguous = collisionWinner.count { (_, winners) -> winners.size > 1 }
    if (ambiguous > 0) {
      ClLog.warn(
        LogCategory.Storage,
        "RetroIdAdopter",
        "$ambiguous legacy id(s) are claimed by more than one scanned game: ambiguous, left unadopted",
        null,
      )
    }
    val claimed =
      collisionWinner.filterValues { it.size == 1 }.mapValues { (_, winners) -> winners.single() }
    // With no single-claimant ids there is nothing to move, and ignore markers are left unchanged
    // as well.
    if (claimed.isEmpty()) return emptyMap()

    val existingMetadata = metadataById(claimed.keys)
    val retained =
      dao.aliasesFor(claimed.keys).mapTo(HashSet()) { it.legacyId }

    // A legacy id without a metadata row has nothing to move; one already in the alias table was
    // adopted before and is not moved twice.
    val accepted =
      claimed.filter { (legacyId, _) ->
        legacyId in existingMetadata && legacyId !in retained
      }

    val finalized = mutableMapOf<ShortcutId, ShortcutId>()
    if (accepted.isNotEmpty()) {
      // Destination rows are read before any move, so each merge sees the destination as it stood
      // at the start.
      val existingById = metadataById(accepted.values)
      accepted.forEach { (legacyId, retroId) ->
        move(existingMetadata.getValue(legacyId), retroId, existingById[retroId])
        finalized[legacyId] = retroId
      }
      // Aliases are written only for ids actually moved, which keeps the retained check above from
      // blocking ids that were only claimed.
      dao.insertAliases(finalized.map { (a, b) -> RetroIdAliasTable(a, b) })
      // Folders are patched after the rows move so children point at ids that now own the
      // metadata.
      patchFolders(finalized)
    }
    // Ignore markers follow their game for every claimed id the batch renamed,
    // adopted or not.
    batches.forEach { batch ->
      rewriteIgnored(
        batch.platformId.value,
        claimed.filterKeys { legacyId -> batch.ignoredRenames.any { (from, _) -> from == legacyId } },
      )
    }
    return finalized
  }

  private suspend fun metadataById(
    ids: Collection<ShortcutId>,
  ): Map<ShortcutId, ShortcutMetadataTable> =
    ids.toList().chunkForSqlIn().flatMap { dao.metadataFor(it) }.associateBy { it.id }

  /**
   * Moves a legacy metadata row to [retroId]: renamed in place when the
   * destination has no row, otherwise merged into the destination row and then
   * removed.
   */
  private suspend fun move(
    legacy: ShortcutMetadataTable,
    retroId: ShortcutId,
    existing: ShortcutMetadataTable?,
  ) {
    // With no destination row the legacy row is renamed and nothing is merged or removed.
    val source = existing ?: run {
      dao.renameMetadata(legacy.id, retroId)
      return
    }
    val merged = mergeMetadata(source, legacy)
    if (merged != source) dao.upsertMetadata(merged)
    // When the merge changes the title override, the destination id is also passed to
    // deleteMetadata.
    if (merged.titleOverride != source.titleOverride) dao.resetTitleKeys(retroId)
    // The legacy row is removed last, after its data has been merged into the destination.
    dao.removeMetadata(legacy.id)
  }

  /**
   * Rewrites folder children through the adopted map, keeping the first of any
   * duplicate children.
   */
  private suspend fun patchFolders(adopted: Map<ShortcutId, ShortcutId>) {
    dao.folderChildren().forEach { folder ->
      if (folder.childIds.none { adopted.containsKey(it) }) return@forEach
      val patched =
        folder.childIds.map {
          adopted[it] ?: it
        }.distinct()
      dao.updateFolderChildren(folder.id, patched)
    }
  }

  /**
   * Rewrites the platform metadata's ignored list through the adopted map.
   * Skipped when the platform row is absent or none of its ignored entries
   * were adopted.
   */
  private suspend fun rewriteIgnored(
    platformId: String,
    adopted: Map<ShortcutId, ShortcutId>,
  ) {
    if (adopted.isEmpty()) return
    val existing = metadataById(listOf(ShortcutId.of(platformId)))[ShortcutId.of(platformId)] ?: return
    val ignored = existing.ignoredGames ?: return
    // When none of the adopted ids are in the ignored list, the row is not rewritten.
    if (adopted.keys.none { it in ignored }) return
    val patched = LinkedHashMap<ShortcutId, String>()
    ignored.forEach { (legacy, name) ->
      patched.putIfAbsent(adopted[legacy] ?: legacy, name)
    }
    dao.upsertMetadata(existing.copy(ignoredGames = patched))
  }
}
