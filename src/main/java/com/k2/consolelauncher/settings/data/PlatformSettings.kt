package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

/**
 * Platform library-related settings.
 *
 * Data: URL of the platform index.json file and whether platforms are
 * updated on startup.
 */
@Serializable
data class PlatformSettings(
    val platformIndexUrl: String =
        "https://launcher.example/platforms/index.json",
    val updatePlatformsOnStartup: Boolean = true,
)
