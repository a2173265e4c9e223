package com.k2.consolelauncher.di

import unnamed.ModuleGraph
import unnamed.module

/** Binds [ThemeDevAppStart] with a runner that does nothing. */
val themeDevModule: ModuleGraph = module {
    // The empty lambda makes running a theme dev session finish at once with no effect.
    provide<ThemeDevAppStart> { ThemeDevAppStart {} }
}
