package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom

// Seam over the library cache. Null when the cache has no entry for the rom.
interface RommPlatformMap {
    /**
     * Platform short name, or null when uncached.
     */
    suspend fun shortName(serverId: String, rom: Rom): String?
}
