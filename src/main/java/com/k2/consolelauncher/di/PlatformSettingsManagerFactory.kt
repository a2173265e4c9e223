/*
 * Koin factory lambda that builds PlatformSettingsManager on the platform update gateway, which
 * appModule binds to SettingsRepository.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.PlatformSettingsManager
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PlatformSettingsManagerFactory: (Scope, ParametersHolder) -> PlatformSettingsManager = { scope, _ -> PlatformSettingsManager(settingsGateway = scope.get<PlatformUpdateGateway>()) }
