/*
 * Backs the home wallpaper promo with the reactor gateway and stored settings. Availability and
 * visibility come from the reactor, while dismissal and the last-shown clock are persisted
 * settings. Reads go through settings.loadSettings(), and writes go through
 * settingsWriter.settingsGateway. Each write copies the settings and saves a change to one field.
 * recordShown marks the promo done and removes the force file.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway
import java.io.File

class WallpaperPromoGatewayAdapter(
    private val settings: SystemSettingsGateway,
    private val settingsWriter: SystemSettingsManager,
    private val reactor: WallpaperReactorGateway,
    private val buildInfo: AppBuildInfo,
    private val forceFile: File,
) : WallpaperPromoGateway {
    override val isAvailable: Boolean
        get() = reactor.isGooglePlayAvailable
    override val canShow: Boolean
        get() = !reactor.isSideloaded
    override val isDismissed: Boolean get() = settings.loadSettings().value.wallpaperPromoDone
    /**
     * Always false; this class never reads forceFile for it and only deletes the file in
     * recordShown.
     */
    override val isForced: Boolean get() = false
    override val isReactorInstalled: Boolean get() = reactor.isReactorInstalled
    override var lastShownTime: Long
        get() = settings.loadSettings().value.wallpaperPromoClockStart
        set(value) {
            settingsWriter.settingsGateway.saveSettings { it.copy(wallpaperPromoClockStart = value) }
        }

    override fun recordShown() {
        settingsWriter.settingsGateway.saveSettings { it.copy(wallpaperPromoDone = true) }
        // The isFile check means the delete happens only when a regular file exists at that path.
        if (forceFile.isFile) forceFile.delete()
    }
}
