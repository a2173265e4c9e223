package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.romm.source.RommCatalogueRefresher
import org.koin.core.scope.Scope

/** Resolves the [RommCatalogueRefresher] from [scope] and runs it. */
internal suspend fun refreshCatalogue(scope: Scope) {
    scope.get<RommCatalogueRefresher>().run()
}
