package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow
import unnamed.UnaryCallback

interface AccountsSettingsGateway {
    val settings: StateFlow<*>

    /**
     * The callback is applied to the current settings to produce the updated value.
     */
    fun updateSettings2(block: UnaryCallback)
}
