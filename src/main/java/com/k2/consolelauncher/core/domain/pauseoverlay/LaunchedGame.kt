package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * El juego que CL lanzó. `packageName` y `displayId` pueden faltar.
 */
data class LaunchedGame(
    val shortcutId: String,
    val title: String,
    val packageName: String?,
    val displayId: Int?,
    val launchedAtMs: Long,
)
