/*
 * Declares the retro-setting operations for shortcuts: observing all retro state as an Int and
 * single keys as nullable ShortcutData, suspend reads and writes by string key, opening a file
 * location, and two UI side effects.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ShortcutRetroSettingsGateway {
    /**
     * A StateFlow always holds a current value, so a new collector receives the latest Int at
     * once.
     */
    fun observeAllRetro(): StateFlow<Int>
    fun observeRetroValue(key: String): Flow<ShortcutData?>
    suspend fun getRetroSetting(key: String): List<Player>
    suspend fun setRetroValue(key: String, value: String?)
    suspend fun updateRetroSetting(key: String, value: String?)
    /**
     * Callers branch on the returned enum; uri may be null while batchPath may not.
     */
    fun openFileLocation(uri: Uri?, batchPath: String): OpenFileLocationResult
    fun showError(message: String)
    fun suppressResumeReset()

    enum class OpenFileLocationResult {
        Opened,
        Unsupported,
    }
}
