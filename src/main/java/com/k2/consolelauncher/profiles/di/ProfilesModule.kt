package com.k2.consolelauncher.profiles.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module is empty, so loading it registers no definitions and nothing in this package can be
 * resolved through it.
 */
val profilesModule: Module = module {
}
