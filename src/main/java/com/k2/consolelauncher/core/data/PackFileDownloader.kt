/*
 * Fetches a pack file over HTTP and stores it under a directory, returning the stored file, or
 * null on any failure. download sends the request, rejects non-success statuses and reads the
 * optional Content-Length header. It then passes the body channel to one of two writers, chosen by
 * the directory's wrapper type. Both writers stream the whole body, compare the byte count with
 * the header through verifyLength, and remove their output when either step fails.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.resolveChildSafely
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.ClLog
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalDestination
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as RemoteDestination
import io.github.vinceglb.filekit.sink
import kotlin.io.path.moveTo
import kotlinx.io.asOutputStream
import kotlinx.io.buffered

/**
 * Streams a pack file from a URL into a destination. Local file destinations
 * are written to a hidden temporary file and promoted after the length check;
 * other destinations are written directly.
 */
object PackFileDownloader {

    /**
     * Returns true when no length was announced; otherwise the counts must match exactly, so
     * expected 1000 with 998 written logs a warning and returns false.
     */
    fun verifyLength(
        expected: Long?,
        actual: Long,
        name: String,
        tag: String,
    ): Boolean {
        if (expected != null && actual != expected) {
            ClLog.warn(LogCategory.Storage, tag, "download: Length mismatch for '$name' (expected $expected, wrote $actual)", null)
            return false
        }
        return true
    }

    suspend fun download(
        client: HttpClient,
        url: String,
        dir: PlatformFile,
        name: String,
        tag: String,
    ): PlatformFile? {
        // A thrown request error is logged and becomes a null result instead of propagating.
        val resp = runCatching {
            client.get(url)
        }.getOrElse { e ->
            ClLog.warn(LogCategory.Storage, tag, "download: Network error fetching $url", e)
            return null
        }

        if (!resp.status.isSuccess()) {
            ClLog.warn(LogCategory.Storage, tag, "download: HTTP ${resp.status} for $url", null)
            return null
        }
        // A missing or non-numeric header yields null, so the later length check accepts any byte
        // count.
        val expectedLength = resp.headers[HttpHeaders.ContentLength]?.toLongOrNull()
        val source = resp.bodyAsChannel()
        // Plain file wrappers go through the temporary-file path; URI wrappers are written in
        // place.
        return when (val destination = dir.androidFile) {
            is LocalDestination -> downloadLocalAtomic(source, destination, dir, name, expectedLength, tag)
            is RemoteDestination -> downloadDirect(source, dir, name, expectedLength, tag)
        }
    }

    suspend fun downloadDirect(
        channel: ByteReadChannel,
        dir: PlatformFile,
        name: String,
        length: Long?,
        tag: String,
    ): PlatformFile? {
        val created = runCatching { dir.createFile(name, null, overwrite = true) }.getOrElse { e ->
            ClLog.warn(LogCategory.Storage, tag, "download: Could not create '$name'", e)
            return null
        }
        val written = runCatching {
            // Copies until the channel ends; the returned byte count feeds the length check.
            created.sink().buffered().asOutputStream().use { dst ->
                channel.copyTo(dst, Long.MAX_VALUE)
            }
        }.getOrElse { e ->
            ClLog.warn(LogCategory.Storage, tag, "download: Failed streaming '$name'", e)
            // Removing the partly written file keeps a truncated pack from staying under the final
            // name.
            safeDelete(created)
            return null
        }

        if (!verifyLength(length, written, name, tag)) {
            safeDelete(created)
            return null
        }
        return created
    }

    suspend fun downloadLocalAtomic(
        channel: ByteReadChannel,
        local: LocalDestination,
        dir: PlatformFile,
        name: String,
        length: Long?,
        tag: String,
    ): PlatformFile? {
        // A name that resolveChildSafely rejects ends the download before anything is written.
        val finalFile = runCatching { resolveChildSafely(local.file, name) }.getOrElse { e ->
            ClLog.warn(LogCategory.Storage, tag, "download: Unsafe destination '$name'", e)
            return null
        }
        val partFile = resolveChildSafely(local.file, ".$name.part")
        val written = runCatching {
            // Missing parent directories are created first, since the output stream cannot open
            // without them.
            partFile.parentFile?.mkdirs()
            partFile.outputStream().use { dst ->
                channel.copyTo(dst, Long.MAX_VALUE)
            }
        }.getOrElse { e ->
            ClLog.warn(LogCategory.Storage, tag, "download: Failed streaming '$name'", e)
            partFile.delete()
            return null
        }

        if (!verifyLength(length, written, name, tag)) {
            partFile.delete()
            return null
        }

        // The old file is removed first because the moveTo fallback, called without a replace
        // option, fails when the target exists.
        if (finalFile.exists()) {
            finalFile.delete()
        }
        // When renameTo returns false, a path move is tried; if that also fails, the temporary
        // file is discarded and null is returned.
        if (!partFile.renameTo(finalFile)) {
            runCatching { partFile.toPath().moveTo(finalFile.toPath()) }.getOrElse { e ->
                ClLog.warn(LogCategory.Storage, tag, "download: Failed promoting temp file for '$name'", e)
                partFile.delete()
                return null
            }
            partFile.delete()
        }
        return PlatformFile(finalFile)
    }
}
