package com.k2.consolelauncher.feature.widgets.di

import com.k2.consolelauncher.feature.widgets.data.RetroWidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.ui.WidgetRefresher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The widgets' account, data source and refresher, each a singleton.
 */
val WidgetsModule: Module = module {
    single<WidgetAccount> { RetroWidgetAccount(get(), get(), get()) }
    single { WidgetDataSource(get(), get(), get()) }
    single { WidgetRefresher(androidContext()) }
}
