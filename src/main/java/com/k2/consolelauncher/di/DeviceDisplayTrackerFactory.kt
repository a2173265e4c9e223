/*
 * Koin factory lambda that builds DeviceDisplayTracker from the context, the display settings
 * gateway and the app-wide coroutine scope.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * applicationScope is the SupervisorJob scope on Dispatchers.Default bound as CoroutineScope.
 */
internal val DeviceDisplayTrackerFactory: (Scope, ParametersHolder) -> DeviceDisplayTracker = { scope, _ -> DeviceDisplayTracker(context = scope.get<Context>(), displaySettingsGateway = scope.get<DisplaySettingsGateway>(), applicationScope = scope.get<CoroutineScope>()) }
