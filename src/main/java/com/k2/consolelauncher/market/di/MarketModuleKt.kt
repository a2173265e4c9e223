@file:JvmName("MarketModuleKt")

package com.k2.consolelauncher.market.di

import com.k2.consolelauncher.market.FileMarketCache
import com.k2.consolelauncher.market.MarketCache
import com.k2.consolelauncher.market.MarketClient
import com.k2.consolelauncher.market.MarketViewModel
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The declaration is applied to a fresh graph exactly once, when this top-level value is first
 * initialized (unnamed/MultiCaseMapper case 16). marketEntries (case 17, the Market screen) and its
 * "marketEntries" binding wait in MarketModulePending.kt.pending until MarketScreenContent joins.
 */
val marketModule: Module =
    module {
        // The catalogue snapshot is kept in one JSON file under the app's files folder.
        single<MarketCache> { FileMarketCache(File(androidContext().filesDir, "market/catalogue.json")) }
        single { MarketClient(get(), get()) }
        viewModel { MarketViewModel(get()) }
    }
