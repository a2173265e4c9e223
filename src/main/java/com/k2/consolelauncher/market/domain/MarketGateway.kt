/*
 * Supplies installed package names, as a stream or a one-shot load, and the market catalogue.
 */
package com.k2.consolelauncher.market.domain

import com.k2.consolelauncher.market.MarketCatalogue
import kotlinx.coroutines.flow.Flow

interface MarketGateway {
    fun installedPackagesFlow(): Flow<Set<String>>
    suspend fun loadInstalledPackages(): Set<String>
    suspend fun loadCatalogue(): MarketCatalogue
}
