/*
 * Holds platform settings as a StateFlow, with setters for the enabled flag and the index URL.
 */
package com.k2.consolelauncher.frontend.domain

import com.k2.consolelauncher.core.model.PlatformSettings
import kotlinx.coroutines.flow.StateFlow

interface PlatformSettingsGateway {

    fun setEnabled(enabled: Boolean)

    fun setIndexUrl(url: String)

    val platform: StateFlow<PlatformSettings>
}
