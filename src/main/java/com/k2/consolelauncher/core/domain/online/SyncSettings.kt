package com.k2.consolelauncher.core.domain.online

/**
 * What the user wants synced, for this one user.
 */
data class SyncSettings(
    val saves: Boolean = true,
    val states: Boolean = true,
    val screenshots: Boolean = true,
    /** Only sync over Wi-Fi connections. */
    val wifiOnly: Boolean = false,
    /** Permission to publish chosen screenshots. */
    val shareScreenshots: Boolean = false,
)
