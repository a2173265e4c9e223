package com.k2.consolelauncher.market.domain

import kotlinx.coroutines.flow.Flow

/**
 * Offers both a continuous stream and a one-shot suspend load of installed packages.
 */
interface MarketGateway {
    fun observeInstalledPackages(): Flow<*>
    suspend fun loadInstalledPackages(): Any?
    suspend fun openListing(): Any?
}
