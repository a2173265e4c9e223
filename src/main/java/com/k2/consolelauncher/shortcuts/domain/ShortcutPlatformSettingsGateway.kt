/*
 * Declares the platform-settings operations that the shortcut domain depends on. It offers a
 * synchronous library availability check, flows for observing settings, and suspend calls that
 * read installed players, write or track setting values, reset media and metadata, resolve display
 * titles and uninstall.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.frontend.data.platforms.model.Player
import kotlinx.coroutines.flow.Flow

interface ShortcutPlatformSettingsGateway {
    fun isLibraryAvailable(): Boolean
    /**
     * Emits Unit rather than data, so a collector learns only that an emission happened and must
     * read any values it needs itself.
     */
    fun getAllPlatformsSettingSource(): Flow<Unit>
    /**
     * Emitted values are nullable, so collectors must handle a missing ShortcutData for the id.
     */
    fun getPlatformSetting(id: String): Flow<ShortcutData?>
    suspend fun installedPlayers(id: String): List<Player>
    suspend fun resetAllGameMediaAndMetadata(id: String)
    suspend fun setPlatformSettingValue(key: String, value: String)
    suspend fun setPlatformSetting(id: String, isEnabled: Boolean)
    suspend fun trackPlatformSettingValue(key: String, value: String)
    suspend fun updatePlatformSettingType(key: String, value: String)
    suspend fun resolveDisplayTitle(entity: PlatformEntity, metadata: PlatformMetadata): String
    suspend fun uninstall(entity: PlatformEntity)
}
