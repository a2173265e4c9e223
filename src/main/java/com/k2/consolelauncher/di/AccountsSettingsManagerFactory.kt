package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import unnamed.ParametersHolder
import unnamed.Scope

/**
 * Combines the accounts and integrations gateways from the scope.
 */
internal val AccountsSettingsManagerFactory: (Scope, ParametersHolder) -> AccountsSettingsManager = { scope, _ -> AccountsSettingsManager(accountsSettingsGateway = scope.get<AccountsSettingsGateway>(), integrationsSettingsGateway = scope.get<IntegrationsSettingsGateway>()) }
