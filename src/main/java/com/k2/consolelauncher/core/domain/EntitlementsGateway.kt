/*
 * Holds entitlement settings as a StateFlow, changed only by a transform of the current value.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.EntitlementsSettings
import kotlinx.coroutines.flow.StateFlow

interface EntitlementsGateway {
    val entitlements: StateFlow<EntitlementsSettings>

    fun updateEntitlements(transform: (EntitlementsSettings) -> EntitlementsSettings)
}
