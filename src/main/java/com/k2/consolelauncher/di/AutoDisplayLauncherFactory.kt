/*
 * Koin factory lambda that builds AutoDisplayLauncher from the device and active display trackers,
 * the selection manager, settings, the second-display launch log, the shared coroutine scope and
 * the context.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.AutoDisplayLauncher
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope argument is the app-wide CoroutineScope single, a SupervisorJob on
 * Dispatchers.Default, not the Koin scope.
 */
internal val AutoDisplayLauncherFactory: (Scope, ParametersHolder) -> AutoDisplayLauncher = { scope, _ -> AutoDisplayLauncher(context = scope.get<Context>(), deviceTracker = scope.get<DeviceDisplayTracker>(), activeTracker = scope.get<ActiveDisplayTracker>(), selectionManager = scope.get<DisplaySelectionManager>(), settings = scope.get<SettingsRepository>(), launchLog = scope.get<SecondDisplayLaunchLog>(), scope = scope.get<CoroutineScope>()) }
