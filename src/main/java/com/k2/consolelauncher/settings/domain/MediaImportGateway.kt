package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation

/**
 * Two import entry points for one source: the first only validates the selection, the second
 * copies and reports progress, returning the number of files copied.
 */
internal interface MediaImportGateway {
    fun reset()
    suspend fun importMedia(source: MediaImportSource): EsdeMediaSelectionValidation
    suspend fun importMediaWithProgress(
        source: MediaImportSource,
        onProgress: (EsdeMediaImportProgress) -> Unit,
    ): Int
}
