package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.romm.source.RommCatalogueRefresher
import unnamed.DependencyScope

/** Resolves the [RommCatalogueRefresher] from [scope] and runs it. */
private suspend fun refreshCatalogue(scope: DependencyScope) {
    (scope.resolve(RommCatalogueRefresher::class, null, null) as RommCatalogueRefresher).run()
}
