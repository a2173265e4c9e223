package com.k2.consolelauncher.di

import unnamed.ModuleGraph

/** Online services wiring; this build uses the module without online services. */
val onlineModule: ModuleGraph = noOnlineServicesModule
