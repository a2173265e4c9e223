/*
 * Reads platform settings from SettingsRepository's StateFlow but writes changes through the
 * manager's settingsGateway. Each setter passes onUpdate a function that copies the current
 * PlatformSettings with one field replaced.
 */
package com.k2.consolelauncher.frontend.data.platforms

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.PlatformSettingsManager
import com.k2.consolelauncher.frontend.domain.PlatformSettingsGateway
import com.k2.consolelauncher.core.model.PlatformSettings
import kotlinx.coroutines.flow.StateFlow

class PlatformSettingsGatewayAdapter(
    private val settings: SettingsRepository,
    private val manager: PlatformSettingsManager
) : PlatformSettingsGateway {
    /**
     * The getter reads settings.platformFlow on every access instead of storing it.
     */
    override val platform: StateFlow<PlatformSettings>
        get() = settings.platformFlow

    override fun setEnabled(enabled: Boolean) {
        // copy keeps every other field of the current settings, so only this flag changes.
        manager.settingsGateway.onUpdate { it.copy(updatePlatformsOnStartup = enabled) }
    }

    override fun setIndexUrl(url: String) {
        manager.settingsGateway.onUpdate { it.copy(platformIndexUrl = url) }
    }
}
