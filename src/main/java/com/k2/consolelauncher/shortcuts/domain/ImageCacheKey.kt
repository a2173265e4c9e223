/*
 * Derives cache keys and content stamps from a file's modification time, resolving the file's URI
 * to a local path first; any failure falls back quietly.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.getUri
import io.github.vinceglb.filekit.PlatformFile
import java.io.File

/**
 * Cache key that includes the file's modification time, so the key changes
 * when the file is edited.
 */
internal fun buildKey(lastModified: Long, fileId: String, encodingTag: String): String {
    return "${fileId}:${lastModified}:${encodingTag}"
}

internal fun stampContentVersion(model: PlatformFile) {
    try {
        val path = getLocalPath(model)
        val file = File(path)
        val lastModified = file.lastModified()
        if (lastModified != 0L) {
            // Keeps the larger of the stored and current times, so a path's stamp never moves
            // backwards.
            ContentVersionStamp.stamps.compute(file.absolutePath) { _, cached ->
                if (cached != null && cached >= lastModified) cached else lastModified
            }
        }
    } catch (_: Exception) {
    }
}

internal fun getFileTimestamp(model: PlatformFile): Long {
    return try {
        File(getLocalPath(model)).lastModified()
    } catch (_: Exception) {
        0L
    }
}

private fun getLocalPath(model: PlatformFile): String {
    val path = model.getUri().toString()

    return try {
        java.net.URI(path).path ?: path
    } catch (_: Exception) {
        path
    }
}
