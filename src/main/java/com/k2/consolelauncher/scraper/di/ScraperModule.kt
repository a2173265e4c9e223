package com.k2.consolelauncher.scraper.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The platform map is one shared instance bound to its interface, while each injection of a
 * delegate gets a new instance.
 */
val scraperModule = module {
    singleOf(::DefaultGdbPlatformMap) { bind<GdbPlatformMap>() }
    factoryOf(::OnlineImageScraperDelegate)
    factoryOf(::OnlineMetadataScraperDelegate)
}
