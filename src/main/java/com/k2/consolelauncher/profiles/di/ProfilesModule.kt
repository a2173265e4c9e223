package com.k2.consolelauncher.profiles.di

import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot
import com.k2.consolelauncher.profiles.PinScreenModel
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel
import com.k2.consolelauncher.profiles.presentation.ProfilesChipSlot
import com.k2.consolelauncher.profiles.presentation.ProfilesSwitcherSlot
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The profile chip and switcher slots (one each), and the profile switcher and PIN screen models,
 * built fresh on every request.
 */
val profilesModule: Module = module {
    single<ProfileChipSlot> { ProfilesChipSlot() }
    single<ProfileSwitcherSlot> { ProfilesSwitcherSlot() }
    viewModel { ProfileSwitcherScreenModel(get(), get(), get(), get()) }
    viewModel { PinScreenModel(get(), get()) }
}
