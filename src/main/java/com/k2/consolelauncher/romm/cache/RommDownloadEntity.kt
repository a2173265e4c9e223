package com.k2.consolelauncher.romm.cache

/**
 * Files downloaded for a ROM, keyed by (serverId, romId).
 */
data class RommDownloadEntity(
    val serverId: String,
    val romId: Long,
    val fileIds: String,
    val localUris: String,
    val md5s: String,
    val downloadedAt: Long,
)
