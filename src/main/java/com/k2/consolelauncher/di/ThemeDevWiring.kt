package com.k2.consolelauncher.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Binds [ThemeDevAppStart] with a runner that does nothing. */
val themeDevModule: Module = module {
    // The empty lambda makes running a theme dev session finish at once with no effect.
    single<ThemeDevAppStart> { ThemeDevAppStart {} }
}
