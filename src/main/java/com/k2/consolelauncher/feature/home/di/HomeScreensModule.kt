package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.feature.home.data.AppDrawerGatewayAdapter
import com.k2.consolelauncher.feature.home.domain.AppDrawerGateway
import com.k2.consolelauncher.feature.home.data.RetroPageSource
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The home part's other screens: the app drawer, its gateway and view model.
 */
val homeScreensModule: Module = module {
    // The drawer pages its retro games through the RetroPageSource binding (as the compiled factory takes it).
    single<AppDrawerGateway> {
        AppDrawerGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), get<RetroPageSource>())
    }
    viewModel { AppDrawerViewModel(get()) }
}
