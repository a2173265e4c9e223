package com.k2.consolelauncher.romm.api

import unnamed.HttpResponseImpl
import unnamed.ServerEndpoint
import unnamed.TextCharset
import unnamed.readBodyChannel
import unnamed.readBodyText

// Full (200) and partial (206) responses are handed on as a FileDownload; any other status is raised as a RommException.
internal suspend fun <R> RommApi.downloadFileBody(
    scope: HttpResponseImpl,
    urlSource: ServerEndpoint,
    onDownloaded: suspend (FileDownload) -> R,
): R {
    val status = scope.status().code
    log.d("GET ${urlSource.url.value} -> $status")
    return when (status) {
        // 206 means the server honoured a byte range, so the body starts mid-file; Content-Range
        // then carries the offset and the caller must resume from it.
        200, 206 -> {
            // A missing or non-numeric Content-Length yields null rather than failing the
            // download.
            val contentLength = scope.headers().get("Content-Length")?.toLongOrNull()
            val etag = scope.headers().get("ETag")
            val contentRange = scope.headers().get("Content-Range")
            val body = scope.readBodyChannel()
            val download = FileDownload(
                status = status,
                contentLength = contentLength,
                etag = etag,
                contentRange = contentRange,
                body = body,
            )
            // The body channel is consumed inside onDownloaded, while the response is still open.
            onDownloaded(download)
        }

        else -> {
            // The error body is read as text so RommFailure can build its message from it.
            val rawBody = scope.readBodyText(TextCharset.DEFAULT)
            val failure = RommFailure.Companion.fromHttp(status, rawBody)
            throw RommException(failure)
        }
    }
}
