/*
 * Registers the emulator feature's Koin bindings. The registry client, gateway adapter, installer,
 * update checker and update manager are singletons, and the updates controller is a factory. Each
 * get() is resolved by type. Any parameter that no binding here provides, such as the controller's
 * CoroutineScope, must come from another loaded module, or resolution fails.
 */
package com.k2.consolelauncher.emulators.di

import com.k2.consolelauncher.emulators.EmulatorRegistryClient
import com.k2.consolelauncher.emulators.EmulatorUpdateChecker
import com.k2.consolelauncher.emulators.data.ApkEmulatorInstaller
import com.k2.consolelauncher.emulators.data.EmulatorRegistryGatewayAdapter
import com.k2.consolelauncher.emulators.data.StoreRedirectEmulatorInstaller
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller
import com.k2.consolelauncher.emulators.domain.EmulatorRegistryGateway
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController
import org.koin.dsl.module

val emulatorsModule = module {
    single { EmulatorRegistryClient(get()) }
    single<EmulatorRegistryGateway> { EmulatorRegistryGatewayAdapter(get(), get()) }
    // The store-redirect installer is built inline and passed to the APK installer instead of
    // being bound on its own, so it is reachable only through the bound EmulatorInstaller.
    single<EmulatorInstaller> { ApkEmulatorInstaller(get(), get(), StoreRedirectEmulatorInstaller(get())) }
    single { EmulatorUpdateChecker() }
    single {
        EmulatorUpdateManager(get(), get())
    }

    // A factory creates a new controller for each request, so row states are not shared between
    // callers, while the manager underneath stays one shared instance.
    factory {
        EmulatorUpdatesController(get(), get(), get())
    }
}
