package com.k2.consolelauncher.di

import unnamed.ModuleGraph

/**
 * Reuses the updater feature's module as it stands, adding no bindings.
 */
val updaterModule: ModuleGraph = com.k2.consolelauncher.updater.di.updaterModule
