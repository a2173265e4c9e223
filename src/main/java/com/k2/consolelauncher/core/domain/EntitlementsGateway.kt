package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

interface EntitlementsGateway {
    /**
     * Settings stream holding the current entitlements.
     */
    val entitlements: SettingsFlow

    /**
     * Changes entitlements by applying transform to the current value.
     */
    fun updateEntitlements(transform: UnaryCallback)
}
