/*
 * Suspending store for one MarketSnapshot; load's result may be null.
 */
package com.k2.consolelauncher.market

interface MarketCache {
    suspend fun load(): MarketSnapshot?
    suspend fun store(snapshot: MarketSnapshot)
}
