/*
 * Turns a received HTTP response into a streamed file for a callback, or into a thrown error. It
 * logs the request path and status first, reads the headers before taking the body channel, and
 * returns whatever the callback returns.
 */
package com.k2.consolelauncher.romm.api

import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText

// Full (200) and partial (206) responses are handed on as a FileDownload; any other status is raised as a RommException.
internal suspend fun <R> RommApi.downloadFileBody(
    scope: HttpResponse,
    urlSource: HttpRequest,
    onDownloaded: suspend (FileDownload) -> R,
): R {
    val status = scope.status.value
    log.log("GET ${logPath(urlSource.url.toString())} -> $status")
    return when (status) {
        200, 206 -> {
            // A missing or non-numeric Content-Length becomes null rather than failing.
            val contentLength = scope.headers["Content-Length"]?.toLongOrNull()
            val etag = scope.headers["ETag"]
            // Content-Range is passed on raw and unparsed.
            val contentRange = scope.headers["Content-Range"]
            val body = scope.bodyAsChannel()
            val download = FileDownload(
                status = status,
                contentLength = contentLength,
                etag = etag,
                contentRange = contentRange,
                body = body,
            )
            onDownloaded(download)
        }

        else -> {
            // An error body is read whole as UTF-8 text so it can be turned into a failure.
            val rawBody = scope.bodyAsText(Charsets.UTF_8)
            val failure = RommFailure.Companion.fromResponse(status, rawBody)
            throw RommException(failure)
        }
    }
}
