package com.k2.consolelauncher.frontend.domain

import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import unnamed.PlatformOverride

/**
 * Suspend contract for stored platform overrides; callers must run it from a coroutine.
 */
interface PlatformOverrideRepository {

    suspend fun observeOverrides(): PlatformOverride

    suspend fun saveOverride(override: PlatformOverride)

    suspend fun resetOverrides()

    suspend fun loadOverrides(): PlatformOverride

    suspend fun setOverride(platform: PlatformInfo)
}
