/*
 * Koin factory lambda that builds HomeShortcutsRepository on top of the settings repository;
 * AppState in turn depends on this repository.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HomeShortcutsRepositoryFactory: (Scope, ParametersHolder) -> HomeShortcutsRepository = { scope, _ -> HomeShortcutsRepository(settings = scope.get<SettingsRepository>()) }
