package com.k2.consolelauncher.settings.domain

import android.net.Uri
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.model.Theme
import kotlinx.coroutines.flow.Flow
import unnamed.e08
import unnamed.fm6
import unnamed.m7

/**
 * Display profile, theme, scale and orientation settings for the general menu.
 */
interface GeneralMenuGateway {
    fun setListener(listener: (Any?) -> Any?)
    suspend fun loadProfile()
    fun getDisplay(): fm6<DisplaySettings>
    fun getDisplayProfile(): DisplayProfile
    fun observeDisplay(): fm6<DisplayProfile>
    fun observeSettingsFlow(): Flow<DisplaySettings>
    fun observeProfiles(): fm6<List<DisplayProfile>>
    fun observeTheme(): fm6<Theme?>
    fun observeScale(): fm6<Float>
    fun observeOrientation(): Flow<OrientationSetting>
    fun getSettingsState(): e08
    fun isLocked(): Boolean
    fun setLocked(locked: Boolean)
    fun isEnabled(): Boolean
    fun setEnabledFlag(enabled: Boolean)
    fun setTheme(theme: m7)
    fun setScale(scale: Float)
    fun setOrientation(orientation: OrientationSetting)
    fun resetDisplay()
    fun resetOrientation()
    fun setShowHints(show: Boolean)
    /**
     * Suspending calls touch storage; the setters apply at once.
     */
    suspend fun renameProfile(name: String)
    suspend fun importImage(uri: Uri)
    suspend fun exportSettings()
}
