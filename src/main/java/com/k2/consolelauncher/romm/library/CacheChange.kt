package com.k2.consolelauncher.romm.library

/** The platforms plus an upsert/delete batch of ROMs for one server. */
data class CacheChange(
    val serverId: String,
    val platforms: List<CachedPlatform>,
    val upserts: List<CachedRom>,
    val deleteRomIds: Set<Int>,
    val status: SyncStatus,
)
