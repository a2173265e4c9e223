/*
 * Exposes accounts settings as a StateFlow and takes changes as a transform of the current value.
 */
package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow
import com.k2.consolelauncher.core.model.AccountsSettings

interface AccountsSettingsGateway {
    val settings: StateFlow<AccountsSettings>

    fun updateAccountsSettings(block: (AccountsSettings) -> AccountsSettings)
}
