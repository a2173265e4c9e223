/*
 * Koin factory lambda that builds HomeSettingsManager on the home settings gateway, which
 * appModule binds to SettingsRepository.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HomeSettingsManagerFactory: (Scope, ParametersHolder) -> HomeSettingsManager = { scope, _ -> HomeSettingsManager(settingsGateway = scope.get<HomeSettingsGateway>()) }
