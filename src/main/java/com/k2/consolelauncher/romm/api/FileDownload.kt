package com.k2.consolelauncher.romm.api

import io.ktor.utils.io.ByteReadChannel

/**
 * Response of a file download: HTTP status, content length, ETag and the [body] stream.
 * The content range is accepted but not kept.
 */
class FileDownload(
    val status: Int,
    val contentLength: Long?,
    val etag: String?,
    contentRange: String?,
    val body: ByteReadChannel,
)
