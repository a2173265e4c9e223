/*
 * Koin factory lambda that builds an ActiveDisplayTracker around the scope's
 * DisplaySettingsManager, ignoring any parameters.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving the manager also builds DeviceDisplayTracker, which appModule wires in as its role
 * provider.
 */
internal val ActiveDisplayTrackerFactory: (Scope, ParametersHolder) -> ActiveDisplayTracker = { scope, _ -> ActiveDisplayTracker(displaySettingsManager = scope.get<DisplaySettingsManager>()) }
