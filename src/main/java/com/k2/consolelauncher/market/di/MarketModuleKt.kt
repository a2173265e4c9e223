@file:JvmName("MarketModuleKt")

package com.k2.consolelauncher.market.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.market.FileMarketCache
import com.k2.consolelauncher.market.MarketCache
import com.k2.consolelauncher.market.MarketClient
import com.k2.consolelauncher.market.MarketScreen
import com.k2.consolelauncher.market.MarketViewModel
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The declaration is applied to a fresh graph exactly once, when this top-level value is first
 * initialized (unnamed/MultiCaseMapper case 16); its "marketEntries" binding registers the Market
 * screen (case 17).
 */
val marketModule: Module =
    module {
        // The catalogue snapshot is kept in one JSON file under the app's files folder.
        single<MarketCache> { FileMarketCache(File(androidContext().filesDir, "market/catalogue.json")) }
        single { MarketClient(get(), get()) }
        viewModel { MarketViewModel(get()) }
        single(named("marketEntries")) { marketEntries }
    }

val marketEntries: AppEntries = AppEntries {
    entry<SharedScreen.Market> { MarketScreen() }
}
