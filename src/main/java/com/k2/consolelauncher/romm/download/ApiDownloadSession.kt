package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom
import com.k2.consolelauncher.romm.api.RommApi
import kotlin.jvm.functions.Function2

/** A [DownloadSession] over one [RommApi]. */
class ApiDownloadSession(val api: RommApi) : DownloadSession {

    /**
     * toInt keeps only the low 32 bits of ids outside the Int range.
     */
    override suspend fun openFile(romId: Long): Rom? = api.getRom(romId.toInt())

    override suspend fun fetch(
        file: PlannedFile,
        expectedSize: Long,
        destFile: String,
        onProgress: Function2,
    ): FileDownloadResult =
        api.downloadFile(file.fileId, file.serverName, expectedSize.takeIf { it > 0 }, destFile, onProgress)

    /**
     * Closing the session closes the API it wraps.
     */
    override fun close() {
        api.close()
    }
}
