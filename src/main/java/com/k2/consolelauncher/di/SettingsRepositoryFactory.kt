/*
 * Koin factory lambda that builds SettingsRepository over JsonSettingsStore; appModule then
 * exposes it through twelve narrower interfaces.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SettingsRepositoryFactory: (Scope, ParametersHolder) -> SettingsRepository = { scope, _ -> SettingsRepository(store = scope.get<JsonSettingsStore>()) }
