package com.k2.consolelauncher.frontend.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Settings for the platform choice; getPlatform returns an observable settings flow.
 */
interface PlatformSettingsGateway {

    fun setEnabled(enabled: Boolean)

    fun setPlatform(platformId: String)

    fun getPlatform(): StateFlow
}
