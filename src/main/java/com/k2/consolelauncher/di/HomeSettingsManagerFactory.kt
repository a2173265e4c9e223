package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import unnamed.ParametersHolder
import unnamed.Scope

/**
 * Depends only on HomeSettingsGateway.
 */
internal val HomeSettingsManagerFactory: (Scope, ParametersHolder) -> HomeSettingsManager = { scope, _ -> HomeSettingsManager(homeSettingsGateway = scope.get<HomeSettingsGateway>()) }
