package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow

/**
 * Platform settings are keyed by string; observe methods return flows, while reads and writes
 * suspend.
 */
interface ShortcutPlatformSettingsGateway {
    fun isAvailable(): Boolean
    fun observeAll(): Flow<List<PlatformEntity>>
    fun observeValue(key: String): Flow<String?>
    /**
     * Returns null when no platform entity is stored for the key.
     */
    suspend fun getSettings(key: String): PlatformEntity?
    suspend fun getPlatformSetting(key: String): PlatformMetadata?
    suspend fun setValue(key: String, value: String?)
    suspend fun setEnabled(key: String, enabled: Boolean)
    suspend fun updateSetting(key: String, value: String?)
    suspend fun setPlatformValue(key: String, value: String?)
    suspend fun updatePlatform(platform: PlatformEntity, metadata: PlatformMetadata)
    suspend fun savePlatform(platform: PlatformEntity)
}
