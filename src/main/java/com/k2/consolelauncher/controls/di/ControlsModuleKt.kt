/*
 * Registers the controls feature's bindings with Koin; each single is built on first resolution
 * and then reused. Three stores read the filesDir of a Context resolved from the graph.
 */
@file:JvmName("ControlsModuleKt")

package com.k2.consolelauncher.controls.di

import android.content.Context
import com.k2.consolelauncher.controls.ControlsComponent
import com.k2.consolelauncher.controls.FilePersonPlayHistory
import com.k2.consolelauncher.controls.GameRunningGateway
import com.k2.consolelauncher.controls.PersonPlayHistory
import com.k2.consolelauncher.controls.PinHasher
import com.k2.consolelauncher.controls.PinLockStore
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileRepository
import com.k2.consolelauncher.controls.ProfileRepositoryImpl
import com.k2.consolelauncher.controls.ProfileStorage
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Profiles, play history and the PIN gate, all singletons; the stores live under the app's files
 * directory.
 */
val controlsModule: Module = module {
    single { ProfileStorage(get<Context>().filesDir) }
    // Bound only as GameRunningGateway, so requesting ControlsComponent itself does not resolve
    // this instance.
    single<GameRunningGateway> { ControlsComponent() }
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get()) }
    single<PersonPlayHistory> { FilePersonPlayHistory(get<Context>().filesDir) }
    single { PinLockStore(get<Context>().filesDir) }
    // PinHasher is constructed directly rather than resolved; the two get() calls are resolved by
    // their parameter types.
    single { PinPolicy(get(), PinHasher(), get()) }
}
