package com.k2.consolelauncher.di.consolidation

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Feature consolidation — aggregates the
 * [artworkModule]/[themeModule]/[backgroundModule]/[scrapingModule] children.
 */
val consolidationModule: Module = module {
    // artworkModule and scrapingModule are empty, so only the theme and background definitions
    // arrive through this aggregate.
    includes(artworkModule, themeModule, backgroundModule, scrapingModule)
}
