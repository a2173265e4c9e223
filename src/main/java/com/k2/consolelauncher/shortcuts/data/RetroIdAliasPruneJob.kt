package com.k2.consolelauncher.shortcuts.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Runs the alias pruner once per batch and then reports itself as disabled.
class RetroIdAliasPruneJob(
    private val pruner: RetroIdAliasPruner,
) : LibraryUpgradeJob {

    override val name = "retro alias pruning"
    private val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun hasWorkFlow(): Flow<Boolean> = enabledFlow

    /**
     * All work happens in runBatch, so this always reports zero.
     */
    override suspend fun pendingCount(): Int = 0

    override suspend fun runBatch(batchSize: Int, shouldContinue: () -> Boolean): Int {
        // The flag is cleared before pruning, so the job reports disabled even if the pruner
        // throws.
        enabledFlow.value = false
        pruner.pruneIfDue()
        return 0
    }
}
