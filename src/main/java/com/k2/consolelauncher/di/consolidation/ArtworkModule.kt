package com.k2.consolelauncher.di.consolidation

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Feature consolidation — artwork.
 */
val artworkModule: Module = module {
}
