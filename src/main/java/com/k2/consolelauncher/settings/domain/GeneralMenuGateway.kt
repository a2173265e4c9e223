package com.k2.consolelauncher.settings.domain

import android.net.Uri
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.model.Theme
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import unnamed.m7

/**
 * Display profile, theme, scale and orientation settings for the general menu.
 */
interface GeneralMenuGateway {
    fun setListener(listener: (Any?) -> Any?)
    suspend fun loadProfile()
    fun getDisplay(): StateFlow<DisplaySettings>
    fun getDisplayProfile(): DisplayProfile
    fun observeDisplay(): StateFlow<DisplayProfile>
    fun observeSettingsFlow(): Flow<DisplaySettings>
    fun observeProfiles(): StateFlow<List<DisplayProfile>>
    fun observeTheme(): StateFlow<Theme?>
    fun observeScale(): StateFlow<Float>
    fun observeOrientation(): Flow<OrientationSetting>
    fun getSettingsState(): MutableState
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
