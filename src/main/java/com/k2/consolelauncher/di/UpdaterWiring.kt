/*
 * Re-exports the updater feature's Koin module under the app's di package.
 */
package com.k2.consolelauncher.di

import org.koin.core.module.Module

val updaterModule: Module = com.k2.consolelauncher.updater.di.updaterModule
