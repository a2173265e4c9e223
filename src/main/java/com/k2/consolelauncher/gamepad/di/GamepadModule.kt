/*
 * Registers the gamepad pieces with Koin: one shared ControllerManager, the controller settings
 * view model and a named settings-page contribution.
 */
package com.k2.consolelauncher.gamepad.di

import com.k2.consolelauncher.gamepad.data.ControllerManager
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsViewModel
import com.k2.consolelauncher.gamepad.settings.controllersPageContribution
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val gamepadModule = module {
    single {
        ControllerManager(
            vibrate = get(),
        )
    }
    // getOrNull lets the app run without an overlay gateway or service watch; the view model then
    // gets null and its overlay actions do nothing.
    viewModel { ControllerSettingsViewModel(get(), get(), androidContext(), get(), getOrNull(), getOrNull()) }
    single(named("settings.Controllers")) { controllersPageContribution() }
}
