package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao

/**
 * Converts every legacy retro id to its new id, [batchSize] games per rekey batch, and stamps the
 * "retro_ids_v2" marker once a pass reaches the end. A low-space deferral stops without the stamp,
 * so the next start tries again.
 */
class RetroIdConversion(
    private val rekeyer: RetroIdRekeyer,
    private val dao: RetroIdDao,
    private val reconcile: suspend () -> Unit,
    private val requestFlush: () -> Unit,
    private val now: () -> Long,
    private val batchSize: Int,
) {
    /** Reports (games converted, games to convert) after each batch. */
    suspend fun convert(onProgress: suspend (Int, Int) -> Unit) {
        if (dao.getMetaLong("retro_ids_v2") != null) return
        val total = dao.legacyIdCount()
        var result: RekeyResult
        do {
            result = rekeyer.run(batchSize)
            onProgress(result.rekeyed, total)
        } while (!result.complete && !result.lowSpace)
        if (!result.complete) return
        dao.setCompletedAt(now(), "retro_ids_v2")
        // Other stores holding the old ids are remapped, and the backup copy of the database is
        // refreshed after the bulk rewrite.
        reconcile()
        requestFlush()
    }
}
