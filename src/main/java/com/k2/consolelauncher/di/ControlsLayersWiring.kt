package com.k2.consolelauncher.di

import org.koin.dsl.module

/**
 * Provides a single migration hook shared by every resolver.
 */
val controlsLayersAppModule = module {
    // the migration hook does no work here
    single {
        // The empty body ignores the InputSettings it receives.
        ControlsMigrationAppStart { }
    }
}
