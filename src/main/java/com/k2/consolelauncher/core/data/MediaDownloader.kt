/*
 * Fetches a remote file over HTTP with Ktor, picks an extension from the response content type or
 * else the URL, checks it against a caller's allow-list, and streams the body into a given file or
 * a new temporary one. convertAndDownload wraps downloadMedia, timing the download and an optional
 * image conversion through ScrapeStageStats. Every byte read is added to a per-host counter in
 * ScrapeStageStats.counters, even for downloads that are later dropped. Errors inside
 * downloadMedia are logged and returned as null instead of being thrown.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.domain.convertImageToCL
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import io.ktor.client.HttpClient
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.sink
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.readTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.buffered
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemTemporaryDirectory
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Downloads media from a remote URL to a local temporary file.
 */
class MediaDownloader(
    private val fileManager: FileManager,
    private val client: Lazy<HttpClient>
) {

    /**
     * Returns the written file, or null on a non-success status, a rejected type, an oversize body
     * or any exception. maxBytes caps the kept body.
     */
    suspend fun downloadMedia(
        url: String,
        allowedTypes: List<String>,
        targetFile: PlatformFile? = null,
        trimLeadingZeros: Boolean = false,
        maxBytes: Long? = null
    ): PlatformFile? = withContext(Dispatchers.IO) {
        try {
            // Reading value creates the lazily held client on first access.
            val httpClient = client.value

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)
            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, httpClient).execute()
            if (!response.status.isSuccess()) {
                ClLog.warn(LogCategory.Storage,
                    "downloadMedia",
                    "downloadMedia: '$url' answered ${response.status}", null
                )
                return@withContext null
            }

            // Determine file extension
            val mimeType = response.contentType()?.toString() ?: ""
            // The content type wins over the URL. A content type missing from this table throws
            // even when the URL has a usable extension.
            val fileExtension = when {
                mimeType.isNotEmpty() -> {
                    when (mimeType.lowercase()) {
                        "image/png" -> "png"
                        "image/jpeg" -> "jpg"
                        "image/gif" -> "gif"
                        "image/svg+xml" -> "svg"
                        "image/webp" -> "webp"
                        "image/bmp" -> "bmp"
                        "video/mp4" -> "mp4"
                        "video/webm" -> "webm"
                        "video/x-flv" -> "flv"
                        "video/x-msvideo" -> "avi"
                        "video/x-ms-wmv" -> "wmv"
                        "video/quicktime" -> "mov"
                        "video/x-matroska" -> "mkv"
                        "video/3gpp" -> "3gp"
                        "application/pdf" -> "pdf"
                        else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType with URL: $url")
                    }
                }
                // With no content type, the text after the last dot is used with the query cut
                // off, so "a/b.PNG?x=1" gives "png".
                url.contains(".") -> url.substringAfterLast(".").substringBeforeLast("?").lowercase()
                else -> throw IllegalArgumentException("URL has no extension or valid MIME type")
            }

            // Check if the file extension is allowed
            if (!allowedTypes.map { it.lowercase() }.contains(fileExtension)) {
                // Both sides are lowercased, so "PNG" in allowedTypes matches "png". This throw
                // and the ones above are caught below and turn into null.
                throw IllegalArgumentException("Unsupported file type: $fileExtension")
            }

            val fileName = url.substringAfterLast(File.separator)
            // With trimLeadingZeros, "0042.png" gives the name "42", and "000.png" gives an empty
            // name.
            val temporaryName = if (trimLeadingZeros) {
                fileName.substringBeforeLast(".").trimStart('0')
            } else {
                fileName.substringBeforeLast(".")
            }

            // A given targetFile is written directly. Otherwise the system temp directory is
            // created if absent and a new temp file is made there.
            val tempFile = targetFile ?: withContext(Dispatchers.IO) {
                val directory = SystemTemporaryDirectory
                if (!SystemFileSystem.exists(directory)) {
                    SystemFileSystem.createDirectories(directory)
                }
                FileManager.createTempFile(fileManager, temporaryName, ".$fileExtension")
            }
            // Reading stops at maxBytes + 1 bytes, so with maxBytes 100 at most 101 bytes are
            // read, and a count of 101 marks the body as too large.
            val bytesCopied = tempFile.sink().buffered().use { sink ->
                response.bodyAsChannel().readTo(sink, maxBytes?.plus(1) ?: Long.MAX_VALUE)
            }

            // Count downloaded bytes per host
            ScrapeStageStats.counters
                .getOrPut("bytes:" + url.substringAfter("//").substringBefore("/")) { AtomicLong() }
                .addAndGet(bytesCopied)
            if (maxBytes != null && bytesCopied > maxBytes) {
                ClLog.warn(LogCategory.Storage,
                    "downloadMedia", "downloadMedia: a download is over $maxBytes bytes; dropped", null
                )
                safeDelete(tempFile)
                return@withContext null
            }
            tempFile
        }
        catch (e: Exception) {
            // Catches every exception, including the IllegalArgumentExceptions thrown above, and
            // logs it at Error level.
            ClLog.log(
                LogCategory.Storage,
                LogLevel.Error,
                "downloadMedia",
                "downloadMedia: Failed to download '$url'",
                e
            )
            null
        }
    }

    /**
     * Accepts only FileType.VISUAL extensions. When convert is false, the downloaded file is
     * returned unchanged.
     */
    suspend fun convertAndDownload(url: String, imageType: ImageType, convert: Boolean): PlatformFile? {
        return withContext(Dispatchers.IO) {
            val downloadStart = System.nanoTime()
            val downloadedFile = try {
                downloadMedia(url, FileType.VISUAL.extensions)
            } finally {
                // Because this is in finally, the download time is recorded even if downloadMedia
                // throws.
                ScrapeStageStats.record(System.nanoTime() - downloadStart, "download")
            }
            // A failed download skips conversion and its timing.
            downloadedFile ?: return@withContext null
            if (!convert) return@withContext downloadedFile

            val convertStart = System.nanoTime()
            val imageFile = try {
                convertImageToCL(downloadedFile, imageType)
            } finally {
                ScrapeStageStats.record(System.nanoTime() - convertStart, "convert")
            }
            // The downloaded file is deleted only when conversion returned a different file, so
            // the file returned is never the one removed.
            if (imageFile != downloadedFile) safeDelete(downloadedFile)
            imageFile
        }
    }
}
