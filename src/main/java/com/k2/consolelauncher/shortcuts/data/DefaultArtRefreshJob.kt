package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

/**
 * One-off library upgrade that re-fetches the stored art of every entity. It is skipped once
 * [claimMarker] reports a record for its marker. That record is written through
 * [recordClaimMarker] only after every entity refreshed, so a pass with failures runs again.
 */
internal class DefaultArtRefreshJob(
    private val claimMarker: suspend (String) -> Any?,
    private val recordClaimMarker: suspend (String) -> Any?,
    private val platformsSource: suspend () -> List<ShortcutEntity>,
    private val refreshEntity: suspend (ShortcutEntity) -> Boolean,
) : LibraryUpgradeJob {

    /**
     * Starts busy and turns false on the first processBatch call, whichever way that call returns.
     */
    private val busyState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val name = "default art refresh"
    override fun hasWorkFlow(): Flow<Boolean> = busyState

    override suspend fun pendingCount(): Int = 0

    override suspend fun runBatch(batchCount: Int, shouldContinue: () -> Boolean): Int {
        busyState.value = false
        val marker = MARKER
        // A recorded marker means an earlier pass refreshed everything, so the job does nothing
        // and reports zero.
        if (claimMarker.invoke(marker) != null) return 0
        val entities = platformsSource.invoke()
        if (entities.isEmpty()) return 0
        var allOk = true
        // Every entity is tried even after a failure, so one bad entry never stops the rest from
        // refreshing.
        entities.forEach { entity ->
            if (!refreshEntity.invoke(entity)) allOk = false
        }
        // The marker is written only when all refreshes succeeded; any failure leaves it unset so
        // the next run repeats the whole pass.
        if (allOk) recordClaimMarker.invoke(marker)
        // Reports how many entities were attempted, not how many succeeded.
        return entities.size
    }

    private companion object {
        const val MARKER = "default_art_refresh_r2"
    }
}
