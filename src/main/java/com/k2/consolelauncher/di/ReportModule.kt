package com.k2.consolelauncher.di

import com.k2.consolelauncher.report.InstallId
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Report wiring; the install id is exposed as a provider that reads it on demand. */
val reportModule: Module = module {
    single { InstallId(androidContext()) }
    // Binds a function reference, so every call reads the id again instead of capturing one value.
    single<() -> String> { get<InstallId>()::get }
}
