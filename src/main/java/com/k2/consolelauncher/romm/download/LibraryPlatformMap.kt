package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom
import com.k2.consolelauncher.romm.library.RommLibrary

// Finds the rom in the library cache and returns its platform short name.
class LibraryPlatformMap(private val library: RommLibrary) : RommPlatformMap {

    override suspend fun shortName(serverId: String, rom: Rom): String? {
        // Takes the first cached rom with the same platformId; null if the server has no cache or
        // no match.
        return library.mappedRoms(serverId)
            ?.firstOrNull { it.rom.platformId == rom.platformId }
            ?.platform
    }
}
