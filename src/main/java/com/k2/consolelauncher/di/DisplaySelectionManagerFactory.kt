/*
 * Koin factory lambda that builds DisplaySelectionManager from the context and the display
 * settings gateway.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The gateway is the SettingsRepository, bound as DisplaySettingsGateway in appModule.
 */
internal val DisplaySelectionManagerFactory: (Scope, ParametersHolder) -> DisplaySelectionManager = { scope, _ -> DisplaySelectionManager(context = scope.get<Context>(), displaySettingsGateway = scope.get<DisplaySettingsGateway>()) }
