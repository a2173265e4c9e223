/*
 * Koin factory lambda that builds an AccountsSettingsManager from the scope's accounts and
 * integrations settings gateways; the parameters holder is ignored.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * appModule binds both gateway types to the same SettingsRepository.
 */
internal val AccountsSettingsManagerFactory: (Scope, ParametersHolder) -> AccountsSettingsManager = { scope, _ -> AccountsSettingsManager(settingsGateway = scope.get<AccountsSettingsGateway>(), integrationsGateway = scope.get<IntegrationsSettingsGateway>()) }
