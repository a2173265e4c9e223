/*
 * Koin factory lambda that builds BackgroundManager from the context, FileManager, the theme state
 * gateway and the shared coroutine scope.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.ThemeStateGateway
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The theme gateway resolves to SettingsRepository through appModule's binding.
 */
internal val BackgroundManagerFactory: (Scope, ParametersHolder) -> BackgroundManager = { scope, _ -> BackgroundManager(context = scope.get<Context>(), fileManager = scope.get<FileManager>(), themeGateway = scope.get<ThemeStateGateway>(), scope = scope.get<CoroutineScope>()) }
