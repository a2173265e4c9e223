package com.k2.consolelauncher.shortcuts.data


/**
 * The cache is stale when cached platforms carry an older cache version and either no scan failed
 * or some of those platforms is not among the failed ones.
 */
internal class HasStaleRetroCacheLambda(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): Boolean {
        // Without cached platforms of another cache version than 2, there is nothing to refresh.
        val stale = repository.dao.getStaleCachePlatformIds(cacheVersion = 2)
        if (stale.isEmpty()) {
            return false
        }

        val failed = repository.scanRetryStore.failed()
        if (failed.isEmpty()) {
            // No recorded failures means every matching row needs a rescan.
            return true
        }
        // If every stored id has already failed, rescanning would not help, so the cache is not
        // stale.
        return stale.any {
            it.value !in failed
        }
    }
}
