package com.k2.consolelauncher.scraper.di

import com.k2.consolelauncher.core.domain.IidbCredentialStore
import com.k2.consolelauncher.core.domain.IidbKeyValidator
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.iidb.IidbApi
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup
import com.k2.consolelauncher.scraper.iidb.IidbRateLimiter
import com.k2.consolelauncher.scraper.iidb.KtorIidbApi
import com.k2.consolelauncher.scraper.iidb.KtorIidbKeyValidator
import org.koin.dsl.module

/**
 * One shared search cache, iiDB pacing, iiDB client and scraper factory for the whole app; the
 * iiDB key is read from the credential store on every call.
 */
val scraperModule = module {
    single { ScraperSearchCache() }
    single { IidbRateLimiter() }
    single<IidbApi> { KtorIidbApi(get(), { get<IidbCredentialStore>().loadCredential() }) }
    single { IidbBatchLookup(get(), get(), get(), { get<IidbCredentialStore>().loadCredential() }) }
    single<IidbKeyValidator> { KtorIidbKeyValidator(get()) }
    single { ScraperFactory(get(), get(), get()) }
}
