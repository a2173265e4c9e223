package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import unnamed.ParametersHolder
import unnamed.Scope

/**
 * Wraps the scope's JsonSettingsStore.
 */
internal val SettingsRepositoryFactory: (Scope, ParametersHolder) -> SettingsRepository = { scope, _ -> SettingsRepository(jsonSettingsStore = scope.get<JsonSettingsStore>()) }
