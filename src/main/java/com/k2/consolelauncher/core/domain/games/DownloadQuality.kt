package com.k2.consolelauncher.core.domain.games

/**
 * Download quality signals collected during a download.
 */
data class DownloadQuality(
    val complete: Boolean = true,
    val formatRank: Int = 0,
    val bytesPerSecond: Long? = null,
    val relayed: Boolean = false,
)
