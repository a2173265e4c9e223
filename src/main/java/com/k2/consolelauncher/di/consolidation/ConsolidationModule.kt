package com.k2.consolelauncher.di.consolidation

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Feature consolidation — aggregates the
 * [artworkModule]/[themeModule]/[backgroundModule]/[scrapingModule] children.
 */
val consolidationModule: Module = module {
    // Each child module is empty except backgroundModule, so only its definitions arrive through
    // this aggregate.
    includes(artworkModule, themeModule, backgroundModule, scrapingModule)
}
