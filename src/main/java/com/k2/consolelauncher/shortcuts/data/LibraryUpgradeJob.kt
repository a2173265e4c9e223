package com.k2.consolelauncher.shortcuts.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * A library upgrade that is run batch by batch.
 */
interface LibraryUpgradeJob {
    /**
     * Identifies the job.
     */
    val name: String
    /**
     * Whether the job still has work; only the first value is taken by hasWork, and it suspends
     * forever if the flow never emits.
     */
    fun hasWorkFlow(): Flow<Boolean>

    /** Suspends until [hasWorkFlow] emits, then returns that first value. */
    suspend fun hasWork(): Boolean = hasWorkFlow().first()

    /** Number of rows still to upgrade; the runner sizes the first batch from it. */
    suspend fun pendingCount(): Int

    /**
     * Processes one batch of rows. Throws [LibraryUpgradeAborted] when the batch stopped and was rolled back.
     */
    @Throws(LibraryUpgradeAborted::class)
    suspend fun runBatch(batchSize: Int, shouldContinue: () -> Boolean): Int
}
