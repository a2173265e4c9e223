/*
 * Koin factory lambda that builds AppState from the Android context, the home shortcuts repository
 * and the settings repository.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The home shortcuts repository itself wraps the same SettingsRepository singleton.
 */
internal val AppStateFactory: (Scope, ParametersHolder) -> AppState = { scope, _ -> AppState(context = scope.get<Context>(), homeShortcutsRepository = scope.get<HomeShortcutsRepository>(), settingsRepository = scope.get<SettingsRepository>()) }
