/*
 * Koin factory lambda that builds SystemSettingsManager on the system settings gateway, which
 * appModule binds to SettingsRepository.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SystemSettingsManagerFactory: (Scope, ParametersHolder) -> SystemSettingsManager = { scope, _ -> SystemSettingsManager(settingsGateway = scope.get<SystemSettingsGateway>()) }
