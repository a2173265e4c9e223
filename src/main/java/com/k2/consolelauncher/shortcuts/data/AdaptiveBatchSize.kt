package com.k2.consolelauncher.shortcuts.data

/**
 * Mutable state for adaptive batch size.
 * Every 2 calls to [grow] double the batch size, up to 50000.
 */
class AdaptiveBatchSize(var batchSize: Int) {
    var pendingCount = 0
    companion object {
        private const val MAX_BATCH_SIZE = 50_000
        private const val PENDING_TO_GROW = 2
    }
    fun grow() {
        pendingCount++
        if (pendingCount >= PENDING_TO_GROW) {
            // Doubling from 1 gives 2, 4, 8 and so on; the cap holds only once the doubled value
            // reaches 50000, so a start of 40000 clamps straight to 50000.
            batchSize = (batchSize * 2).coerceAtMost(MAX_BATCH_SIZE)
            pendingCount = 0
        }
    }
}
