package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.LibraryMaintenanceGate
import com.k2.consolelauncher.core.model.ClLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Runs registered [LibraryUpgradeJob]s one batch at a time, in the background.
 *
 * - Before each attempt it waits on [LibraryMaintenanceGate.state] until
 *   the maintenance gate is open.
 * - It then asks each job whether it still has work ([LibraryUpgradeJob.hasWork])
 *   and runs a batch of the first one that does. If none has work, the loop waits on
 *   the jobs' combined state flows until one of them reports work again.
 * - It only runs one batch at a time, then loops.
 *
 * A batch aborted because the gate closed halves that job's batch size. A job that
 * fails, or keeps doing nothing while still reporting work, is not run again until
 * the next start.
 *
 * Lifecycle is not handled here; the passed-in [CoroutineScope] owns it.
 */
class LibraryUpgradeRunner(
    private val jobs: List<LibraryUpgradeJob>,
    private val gate: LibraryMaintenanceGate,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    @Synchronized
    fun start() {
        // Start is idempotent. A second call, even after the loop has returned, launches nothing.
        if (job != null) return
        job = scope.launch { run() }
    }

    private suspend fun run() {
        // Per-job adaptive batch size, survives the per-iteration job list rebuild.
        val batchSizes = HashMap<String, AdaptiveBatchSize>()
        // Consecutive "ran clean but changed nothing" counts per job name. Circuit
        // breaker for a job whose scope never disengages.
        val consecutiveNoOps = HashMap<String, Int>()
        // Jobs this run won't touch again after the circuit breaker trips or they fail.
        val disabled = HashSet<String>()

        while (true) {
            // Rebuilt each pass so jobs disabled in the previous iteration drop out. If every job
            // is disabled, the run ends, and start() will not relaunch it because job stays set.
            val activeJobs = jobs.filter { it.name !in disabled }
            if (activeJobs.isEmpty()) return

            // Idle while the maintenance gate is closed.
            gate.state.first { open -> open }

            // Pick the first job whose scope is still incomplete. If every job is
            // done, wait until one of them has work again.
            var picked: LibraryUpgradeJob? = null
            for (candidate in activeJobs) {
                if (candidate.hasWork()) {
                    picked = candidate
                    break
                }
            }
            val job = picked
            if (job == null) {
                // Each active job must supply at least one pending value before combine emits. The
                // loop then resumes only once some job reports true.
                val hasRemaining = combine(activeJobs.map { it.hasWorkFlow() }) { states -> states.any { it } }
                hasRemaining.first { remaining -> remaining }
                // Something remains now. Re-pick and run it.
                continue
            }

            val adaptive = batchSizes.getOrPut(job.name) {
                // The starting size is a tenth of what pendingCount() returns, clamped to 5000..50000:
                // 200000 gives 20000, 30000 gives 5000, and 900000 gives 50000. Because getOrPut
                // caches it, pendingCount() is called only once per job name in a run.
                AdaptiveBatchSize(
                    batchSize = (job.pendingCount() / 10).coerceIn(5000, 50000),
                )
            }

            // Watch the gate only around this batch. Outside of a batch there is
            // nothing to roll back.
            var gateClosedAt = 0L
            // This watcher only records when the gate closes. The batch itself polls the gate
            // through the lambda passed to runBatch.
            val gateWatch = scope.launch {
                gate.state.first { open -> !open }
                gateClosedAt = System.nanoTime()
            }
            try {
                val migrated = job.runBatch(adaptive.batchSize) { gate.state.value }
                adaptive.grow()
                // Any batch that migrates something resets the streak. A job is disabled only
                // after CIRCUIT_NO_OP_THRESHOLD zero-result batches in a row.
                val noOps = if (migrated == 0) (consecutiveNoOps[job.name] ?: 0) + 1 else 0
                consecutiveNoOps[job.name] = noOps
                // The breaker needs both conditions. A job whose no-op batch leaves it with no
                // remaining work is done, not stuck, so it stays enabled.
                if (noOps >= CIRCUIT_NO_OP_THRESHOLD && job.hasWork()) {
                    ClLog.warn(
                        LogCategory.Online,
                        "LibraryUpgradeRunner",
                        "${job.name}: $noOps batches in a row did nothing; " +
                            "stopping it until the next start",
                        null,
                    )
                    disabled.add(job.name)
                }
            } catch (e: LibraryUpgradeAborted) {
                // Zero means the watcher never saw the gate close, so the abort is not timed.
                if (gateClosedAt != 0L) {
                    // Nanoseconds to milliseconds. For example, 3_500_000_000 ns elapsed logs as
                    // 3500 ms.
                    val rollbackMs = (System.nanoTime() - gateClosedAt) / 1_000_000L
                    ClLog.info(
                        LogCategory.Online,
                        "LibraryUpgradeRunner",
                        "${job.name}: rolled back $rollbackMs ms after the gate closed",
                    )
                }
                // Halve the batch size, but not below 2000, and restart the growth streak.
                adaptive.batchSize = (adaptive.batchSize / 2).coerceAtLeast(2000)
                // A reset streak makes growth start over from the halved size.
                adaptive.pendingCount = 0
            } catch (e: CancellationException) {
                // Rethrown so the catch-all below does not treat cancellation of the scope as a
                // job failure and disable the job.
                throw e
            } catch (e: Exception) {
                // Trips the breaker instead of retrying, so a single unexpected error
                // doesn't spin the loop.
                ClLog.warn(
                    LogCategory.Online,
                    "LibraryUpgradeRunner",
                    "${job.name} failed; stopping it until the next start",
                    e,
                )
                disabled.add(job.name)
            } finally {
                // Runs on every exit path, so a watcher from an earlier batch never overwrites the
                // timestamp of a later one.
                gateWatch.cancel()
            }
        }
    }

    companion object {
        /**
         * Consecutive "ran clean but changed nothing" batches before the runner stops
         * retrying a job until the next start.
         */
        private const val CIRCUIT_NO_OP_THRESHOLD = 3
    }
}
