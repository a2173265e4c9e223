package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.FileDownload

// Streams one planned file, handing the open download to onDownload.
interface FileFetcher {
    /**
     * Asks for [file] from byte [rangeStart] (0 = the whole file), sending [ifRange] with a resume;
     * [onDownload] reads the body while the response is open.
     */
    suspend fun fetch(
        file: PlannedFile,
        rangeStart: Long,
        ifRange: String?,
        onDownload: suspend (FileDownload) -> Unit,
    )
}
