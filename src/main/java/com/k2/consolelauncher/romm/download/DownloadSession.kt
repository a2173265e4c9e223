package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom

/** A [FileFetcher] that can also look up a ROM, and that must be closed after use. */
interface DownloadSession : FileFetcher {

    /** Looks up the ROM with the given id. */
    suspend fun openFile(romId: Long): Rom?

    fun close()
}
