package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * The cache is stale when matching runtime rows exist and either no scan failed
 * or some metadata id is not among the failed ones.
 */
internal class HasStaleRetroCacheLambda(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): Boolean {
        // Without rows from schema version 2 onward, there is nothing to refresh.
        if (!repository.dao.hasRuntimeRowsAfter(schemaVersion = 2)) {
            return false
        }

        val failed = repository.scanRetryStore.failed()
        if (failed.isEmpty()) {
            // No recorded failures means every matching row needs a rescan.
            return true
        }
        // If every stored id has already failed, rescanning would not help, so the cache is not
        // stale.
        return repository.dao.getAllMetadataIds().any {
            ShortcutId.of(it.value) !in failed
        }
    }
}
