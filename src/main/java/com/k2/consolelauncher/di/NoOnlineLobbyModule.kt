/*
 * Binds a LobbyModuleSetup singleton that reports TidalWriter.Phase1Resolve as its start-sequence
 * fragment and does no phase-one work.
 */
package com.k2.consolelauncher.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import unnamed.LobbyModuleSetup

// lobby setup binding for builds without online features
val noOnlineLobbyModule = module {
    single<LobbyModuleSetup> {
        object : LobbyModuleSetup {
            override val fragmentInStartSequence: TidalWriter = TidalWriter.Phase1Resolve

            /**
             * Returns at once without launching anything on the given scope.
             */
            override suspend fun stepPhase1(scope: CoroutineScope) = Unit
        }
    }
}
