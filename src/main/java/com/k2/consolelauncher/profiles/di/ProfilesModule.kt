package com.k2.consolelauncher.profiles.di

import com.k2.consolelauncher.profiles.PinScreenModel
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The profile switcher and PIN screen models, built fresh on every request.
 */
val profilesModule: Module = module {
    viewModel { ProfileSwitcherScreenModel(get(), get(), get(), get()) }
    viewModel { PinScreenModel(get(), get()) }
}
