package com.k2.consolelauncher.settings.domain

/**
 * Two import entry points for one source; only the second reports progress, through a two-Int
 * callback.
 */
interface MediaImportGateway {
    fun reset()
    suspend fun importMedia(source: MediaImportSource)
    suspend fun importMediaWithProgress(
        source: MediaImportSource,
        onProgress: (Int, Int) -> Unit,
    )
}
