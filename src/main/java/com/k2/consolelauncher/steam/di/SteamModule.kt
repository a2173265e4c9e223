package com.k2.consolelauncher.steam.di

import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.steam.SteamAccountService
import org.koin.dsl.module

val steamModule =
    module {
        // The clock is passed as a function so the service reads the current time on each call.
        single { SteamAccountService(get(), System::currentTimeMillis) }

        // The slot is a stateless object, so one shared instance serves every request.
        single<SteamSignInPanel> { SteamSignInPanelSlot }
    }
