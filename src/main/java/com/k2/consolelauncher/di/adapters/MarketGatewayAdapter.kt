/*
 * Implements MarketGateway by reading installed packages from the shortcut index and passing
 * catalogue loading to MarketClient.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.market.MarketClient
import com.k2.consolelauncher.market.domain.MarketGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class MarketGatewayAdapter(
    private val marketClient: MarketClient,
    private val indexRepository: ShortcutIndexRepository
) : MarketGateway {

    /**
     * Follows the index flow, yielding a fresh package-name set for each entity list it emits.
     */
    override fun installedPackagesFlow(): Flow<Set<String>> =
        InstalledPackagesFlow(indexRepository.appAndShortcutEntitiesFlow(), this)

    /**
     * Reads only the first index snapshot and extracts names as InstalledPackagesCollector does:
     * AppEntity and ShortcutAppEntity only, duplicates merged.
     */
    override suspend fun loadInstalledPackages(): Set<String> =
        indexRepository.appAndShortcutEntitiesFlow().first().asSequence().mapNotNull { entity ->
                when (entity) {
                    is AppEntity -> entity.packageName
                    is ShortcutAppEntity -> entity.packageName
                    else -> null
                }
            }.toSet()

    override suspend fun loadCatalogue() = marketClient.loadCatalogue()
}
