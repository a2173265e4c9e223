package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.market.MarketClient
import com.k2.consolelauncher.market.domain.MarketGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository

import unnamed.hf7
import unnamed.o41
import kotlinx.coroutines.flow.Flow

class MarketGatewayAdapter(
    private val marketClient: MarketClient,
    private val indexRepository: ShortcutIndexRepository
) : MarketGateway {

    /**
     * Every emission of the entity list becomes a fresh set of package names.
     */
    override fun installedPackagesFlow(): Flow =
        InstalledPackagesFlow(indexRepository.appAndShortcutEntitiesFlow(), this)

    /**
     * The result is a Set, so apps and shortcuts sharing a package give one entry.
     */
    override suspend fun installedPackages(): Set<String> =
        hf7.R(hf7.O(o41.r0(indexRepository.currentAppAndShortcutEntities())) { it.packageName })

    override suspend fun openListing() = marketClient.loadCatalogue()
}
