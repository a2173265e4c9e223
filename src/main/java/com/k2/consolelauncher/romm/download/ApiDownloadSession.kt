/*
 * Adapts one RommApi to DownloadSession, looking up ROMs, streaming file bodies and closing the
 * API together with the session.
 */
package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.api.Rom
import com.k2.consolelauncher.romm.api.FileDownload
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.downloadFileBody
import io.ktor.client.statement.request

/** A [DownloadSession] over one [RommApi]. */
class ApiDownloadSession(val api: RommApi) : DownloadSession {

    override suspend fun openFile(romId: Long): Rom? = api.rom(romId.toInt())

    /**
     * A rangeStart of 0 becomes null, so a fresh download asks for the whole file; 4096 resumes
     * from byte 4096.
     */
    override suspend fun fetch(
        file: PlannedFile,
        rangeStart: Long,
        ifRange: String?,
        onDownload: suspend (FileDownload) -> Unit,
    ) =
        api.downloadFile(file.fileId, file.serverName, rangeStart.takeIf { it > 0 }, ifRange) {
            api.downloadFileBody(it, it.request, onDownload)
        }

    /**
     * Closes the underlying API, so the session can't be used afterwards.
     */
    override fun close() {
        api.close()
    }
}
