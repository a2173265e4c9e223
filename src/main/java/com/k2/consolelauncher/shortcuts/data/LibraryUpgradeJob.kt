package com.k2.consolelauncher.shortcuts.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import unnamed.MultiInvoker

/**
 * A library upgrade that is run batch by batch.
 */
internal interface LibraryUpgradeJob {
    /**
     * Identifies the job.
     */
    val name: String
    /**
     * Any emission counts; only the first value is taken by awaitScope, and it suspends forever if
     * the flow never emits.
     */
    val scope: Flow<*>

    /** Suspends until [scope] emits, then returns that first value. */
    suspend fun awaitScope(): Any? = scope.first()

    /** Runs the upgrade. */
    suspend fun execute()

    /**
     * Processes one batch of rows. Throws [LibraryUpgradeAborted] when the batch stopped and was rolled back.
     */
    @Throws(LibraryUpgradeAborted::class)
    suspend fun processBatch(pageSize: Int, invoker: MultiInvoker)
}
