package com.k2.consolelauncher.di

import org.koin.core.module.Module

/** Online services wiring; this build uses the module without online services. */
val onlineModule: Module = noOnlineServicesModule
