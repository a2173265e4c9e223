/*
 * Declares the general menu's settings bridge: state flows for display, system, entitlement and
 * integration settings, running games and music info, plus setters, transform-style updates and
 * suspending calls such as picking music, closing a game or resetting the display.
 */
package com.k2.consolelauncher.settings.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.model.IntegrationsSettings
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.model.SystemSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The general and sound settings' bridge to the stored settings, the music player, the displays,
 * the running games and the onboarding progress.
 */
interface GeneralMenuGateway {
    val customMusicInfo: Flow<CustomMusicInfo>
    val activeDisplayCount: Flow<Int>
    val externalMediaState: StateFlow<Boolean>
    val runningGames: StateFlow<List<RunningGame>>
    val isDefaultLauncher: Boolean
    val entitlements: StateFlow<EntitlementsSettings>
    val integrations: StateFlow<IntegrationsSettings>
    val display: StateFlow<DisplaySettings>
    val settingsState: StateFlow<SystemSettings>
    val isHomeAliasDisabled: Boolean
    /**
     * Takes a function from the current DisplaySettings to the new value instead of a whole
     * replacement.
     */
    fun updateDisplay(update: (DisplaySettings) -> DisplaySettings)
    /**
     * Suspending calls touch storage or the player; the setters apply at once.
     */
    suspend fun selectCustomMusic(uri: Uri)
    fun setDisplayType(orientation: OrientationSetting)
    fun setHomeAliasDisabled(disabled: Boolean)
    suspend fun resetDisplay()
    fun resetHomeShortcuts()
    /**
     * Closes the game with this package name, suspending until a CloseOutcome is available.
     */
    suspend fun closeRunningGame(packageName: String): CloseOutcome
    /**
     * Null when no display profile is current.
     */
    fun currentDisplayProfile(): DisplayProfile?
    fun setMusicVolume(volume: Float)
    fun setFrameRateHintsEnabled(enabled: Boolean)
    /**
     * Takes a function from the current EntitlementsSettings to the new value, like updateDisplay.
     */
    fun updateEntitlements(update: (EntitlementsSettings) -> EntitlementsSettings)
    fun revokeProgress()
    fun setShowExperimentalHints(enabled: Boolean)
    suspend fun backUpHomeLayout()
}
