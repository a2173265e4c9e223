/*
 * Outcome of a collection sync: a collection count when it succeeds, or the RommFailure when it
 * fails.
 */
package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.romm.api.RommFailure

sealed interface CollectionSyncResult {
    data class Synced(val collections: Int) : CollectionSyncResult
    data class Failed(val failure: RommFailure) : CollectionSyncResult
}
