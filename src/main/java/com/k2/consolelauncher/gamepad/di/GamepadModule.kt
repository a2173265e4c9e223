package com.k2.consolelauncher.gamepad.di

import com.k2.consolelauncher.gamepad.data.ControllerManager
import org.koin.dsl.module

val gamepadModule = module {
    // One ControllerManager per Koin container, so there is only one polling setup.
    single {
        ControllerManager(
            vibrate = get(),
        )
    }
}
