package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.domain.PreviewCandidate
import com.k2.consolelauncher.feature.home.domain.PreviewItems
import com.k2.consolelauncher.feature.home.domain.rankPreviewCandidates
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Ranked preview candidates, cached per value reported by [versionProvider]. Ranking runs
 * at most once per version value; repeated calls under the same version return the cached
 * list without re-running [rankPreviewCandidates]. The ordering rules live in the domain
 * function; this class only caches the call.
 */
class MediaRichPreviewItems(
    private val candidates: suspend () -> List<PreviewCandidate>,
    private val versionProvider: () -> Int,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : PreviewItems {
    private val mutex = Mutex()
    private var lastVersion: Int? = null
    private var rankedItems: List<ShortcutEntity> = emptyList()

    override suspend fun loadItems(): List<ShortcutEntity> {
        // Holding the lock across ranking makes concurrent callers wait for one result instead of
        // ranking in parallel.
        mutex.withLock {
            val v = versionProvider()
            // Any change in the version value triggers a re-rank, whether it goes up or down; the
            // null check makes the first call always rank.
            if (lastVersion == null || lastVersion != v) {
                rankedItems = withContext(dispatcher) {
                    rankPreviewCandidates(candidates())
                }
                // Set only after ranking returns, so if candidates or ranking throws, the next
                // call retries under the same version.
                lastVersion = v
            }
            return rankedItems
        }
    }
}
