package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.feature.home.domain.HomeGridCells
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier name used to look up a dispatcher binding; renaming the string breaks lookups that use
 * the same text.
 */
val pauseModelDispatcher = StringQualifier("pauseModelDispatcher")

val homeSupportModule: Module = module {
    // The pause model's dispatcher is bound under the qualifier, so a lookup has to name it.
    factory<CoroutineDispatcher>(pauseModelDispatcher) { Dispatchers.IO }
}

val homeModule: Module = module {
    includes(homeSupportModule)
    single(named("homeEntries")) { homeEntries }
    single { HomeGridCells() }
}

val homeEntries: AppEntries = AppEntries {
}
