package com.k2.consolelauncher.di

import org.koin.dsl.module

/**
 * Binds nothing; it exists so the module list stays uniform.
 */
val allFilesModule = module {
}
