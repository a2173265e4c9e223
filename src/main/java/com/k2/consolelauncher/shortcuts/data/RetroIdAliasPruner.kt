package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao
import kotlin.coroutines.cancellation.CancellationException
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Once a rekey has completed, prunes its legacy alias rows a fixed interval
 * after the rekey was *first seen* complete.
 *
 * The prune clock starts at the observation this pruner stores under the
 * `retro_alias_prune_clock` key, not at the rekey's own timestamp. A device
 * clock that is behind either recorded timestamp is treated as untrustworthy
 * and deletes nothing.
 *
 * [reconcile] runs on every pass before the interval is checked. A failure in
 * it is logged and the pass goes on; a failed reference check keeps the
 * aliases.
 */
class RetroIdAliasPruner(
    private val retroIdDao: RetroIdDao,
    /**
     * Reconciles legacy ids against the rekeyed rows; runs on every pass.
     * Failures are logged and do not stop the pass.
     */
    private val reconcile: suspend () -> Unit,
    private val hasLegacyReferences: suspend () -> Boolean,
    private val now: () -> Long
) {

    enum class PruneOutcome {
        /** No completed rekey is recorded. */
        NotRekeyed,
        /** No legacy alias rows remain. */
        NoAliases,
        /** The device clock is behind a recorded timestamp, or no observation was stored; deletion is unsafe. */
        ClockUntrusted,
        /** Observed complete, but the interval has not yet elapsed. */
        Waiting,
        /** Legacy references remain, or the reference check failed. */
        ReferencesRemain,
        /** Completion interval has elapsed; legacy alias rows were deleted. */
        Pruned
    }

    /**
     * Each step can return early, and the checks run in this order: rekey recorded, aliases
     * present, clock checks, reconcile, interval, reference check. Only the last path deletes.
     */
    suspend fun pruneIfDue(): PruneOutcome {
        // Absent until a rekey has been recorded as complete.
        val rekeyedAt = retroIdDao.getMetaLong("retro_ids_v2")
            ?: return PruneOutcome.NotRekeyed

        // Without legacy alias rows there is nothing to prune.
        if (!retroIdDao.hasAliases()) {
            return PruneOutcome.NoAliases
        }

        // One clock reading is used for every comparison and for the log, so the checks in a pass
        // cannot disagree with each other.
        val current = now()
        // A clock behind the rekey time cannot be trusted for the grace period.
        if (current < rekeyedAt) return PruneOutcome.ClockUntrusted

        // Record when this device observed the rekey complete, then read back
        // the stored observation that the grace period is measured from.
        retroIdDao.insertMetaLong(current, "retro_alias_prune_clock")
        // The interval is measured from the value read back from storage, not from current. A
        // missing value is treated as an untrusted clock, so nothing is deleted.
        val observed = retroIdDao.getMetaLong(
            "retro_alias_prune_clock"
        ) ?: return PruneOutcome.ClockUntrusted

        // Always reconcile before deciding whether to prune; a failure is
        // logged and does not delete anything by itself.
        attempt("reconcile") { reconcile() }
        // This runs after reconcile, so a pass with a clock behind the stored observation still
        // reconciles but deletes nothing.
        if (current < observed) return PruneOutcome.ClockUntrusted
        // The subtraction is safe only because current >= observed was checked first. The result
        // is compared in milliseconds; 90 days is 7,776,000,000 ms.
        if (current - observed < PRUNE_AFTER_MS) return PruneOutcome.Waiting

        // Only a successful check that found no references allows deletion.
        if (attempt("reference check") { hasLegacyReferences() } != false) return PruneOutcome.ReferencesRemain

        // The reported count is whatever deleteAliases returns.
        val deleted = retroIdDao.deleteAliases()
        // Whole days use integer division, so 90 days and 23 hours logs as 90.
        ClLog.info(
            LogCategory.Storage,
            TAG,
            "Pruned $deleted aliases, ${(current - observed) / MS_PER_DAY} days after " +
                "the rekey was first seen complete"
        )
        return PruneOutcome.Pruned
    }

    /**
     * Returns null on any ordinary exception, so callers can tell a failure apart from a real
     * false result.
     */
    private suspend fun <T> attempt(name: String, block: suspend () -> T): T? = try {
        block()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        ClLog.warn(LogCategory.Storage, TAG, "The $name failed; no aliases are pruned this start", error)
        null
    }

    private companion object {
        private const val TAG = "RetroIdAliasPruner"
        /**
         * This is 86,400,000 ms. The value is a Long so the 90-day product does not overflow Int.
         */
        private const val MS_PER_DAY = 24L * 60L * 60L * 1000L

        /** Grace period after the first observed completion: 90 days. */
        private const val PRUNE_AFTER_MS = 90L * MS_PER_DAY
    }
}
