/*
 * Platform settings holding an index URL and a flag for updating platforms on startup.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Fields absent from the input decode to these defaults.
 */
@Serializable
data class PlatformSettings(
    val platformIndexUrl: String = DEFAULT_PLATFORM_INDEX_URL,
    val updatePlatformsOnStartup: Boolean = true,
) {
    companion object {
        const val DEFAULT_PLATFORM_INDEX_URL =
            "https://downloads.example/platforms/index.json"
    }
}
