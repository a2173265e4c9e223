/*
 * Suspend contract for platform overrides: it saves a DocumentFile as an override, loads overrides
 * as index entries, sets one from a PlatformInfo, resets them and returns PlatformInfo values, and
 * reports an Int count.
 */
package com.k2.consolelauncher.frontend.domain

import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo

interface PlatformOverrideRepository {

    suspend fun observeOverrides(): Int

    suspend fun saveOverride(file: DocumentFile)

    suspend fun resetOverrides(): List<PlatformInfo>

    suspend fun loadOverrides(): List<PlatformIndex.PlatformEntry>

    suspend fun setOverride(platform: PlatformInfo)
}
