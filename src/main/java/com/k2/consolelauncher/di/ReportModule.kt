package com.k2.consolelauncher.di

import com.k2.consolelauncher.report.InstallId
import unnamed.ModuleGraph
import unnamed.module

/** Report wiring; the install id is exposed as a provider that reads it on demand. */
val reportModule: ModuleGraph = module {
    // Binds a function reference, so every call reads the id again instead of capturing one value.
    provide<() -> String> { get<InstallId>()::get }
}
