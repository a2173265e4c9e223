/*
 * Koin factory lambda that builds the JSON settings store over FileManager; SettingsRepository is
 * built on this store.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val JsonSettingsStoreFactory: (Scope, ParametersHolder) -> JsonSettingsStore = { scope, _ -> JsonSettingsStore(files = scope.get<FileManager>()) }
