package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.games.RomFileSink
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [RomFileSink] backed by Storage Access Framework documents for SAF roots. */
class DocumentRomFileSink(
    private val context: Context,
    private val root: DocumentFile,
) : RomFileSink {
    /**
     * DocumentFile and ContentResolver calls block on provider IPC, so every public operation
     * moves to the IO dispatcher.
     */
    private suspend fun <T> io(block: () -> T): T =
        withContext(Dispatchers.IO) { block() }

    override suspend fun listFiles(pathSegments: List<String>): List<String> = io {
        // The last segment is the directory itself, so only the segments before it are walked as
        // parents.
        resolveDirectory(pathSegments, create = false)
            ?.findFile(pathSegments.last())
            ?.takeIf { it.isDirectory }
            ?.listFiles()
            ?.mapNotNull(DocumentFile::getName)
            ?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
            ?: emptyList()
    }

    override suspend fun openInputStream(pathSegments: List<String>): InputStream? = io {
        val file = findRomFile(pathSegments) ?: return@io null
        context.contentResolver.openInputStream(file.uri)
    }

    override suspend fun openOutputStream(pathSegments: List<String>, overwrite: Boolean): OutputStream? = io {
        // Without overwrite, an existing part file means a write is already in place, so null is
        // returned rather than clobbering it.
        if (!overwrite && findPartFile(pathSegments) != null) return@io null
        val directory = resolveDirectory(pathSegments, create = true) ?: return@io null
        // Writes always go to "<name>.part"; the caller finishes the file under its real name, so
        // a half-written ROM never appears as a complete one.
        val file = directory.createFile("application/octet-stream", partFileName(pathSegments))
            ?.takeIf { it.isFile }
            ?: return@io null
        // Mode "w" truncates. A file with no stream is deleted so no empty part file is left
        // behind.
        context.contentResolver.openOutputStream(file.uri, "w")
            .also { if (it == null) file.delete() }
    }

    override suspend fun fileExists(pathSegments: List<String>): Boolean = io {
        findRomFile(pathSegments) != null
    }

    override suspend fun getFileSize(pathSegments: List<String>): Long? = io {
        findRomFile(pathSegments)?.length()
    }

    override suspend fun deleteFile(pathSegments: List<String>): Boolean = io {
        findRomFile(pathSegments)?.delete() == true
    }

    override suspend fun deleteDirectory(pathSegments: List<String>): Boolean = io {
        val directory = resolveDirectory(pathSegments, create = false)
            ?.findFile(pathSegments.last())
            ?.takeIf { it.isDirectory }
            ?: return@io false
        // Only empty directories are deleted; a non-empty one returns false and keeps its
        // contents.
        directory.listFiles().none() && directory.delete() == true
    }

    override suspend fun deletePartFile(pathSegments: List<String>) {
        io { findPartFile(pathSegments)?.delete() }
    }

    /** Resolves the parent directory of [pathSegments], creating missing folders when [create] is set. */
    private fun resolveDirectory(pathSegments: List<String>, create: Boolean): DocumentFile? {
        var directory = root
        // Every segment but the last is a folder. A name that exists as a file stops the walk,
        // even when create is set.
        pathSegments.dropLast(1).forEach { segment ->
            directory = directory.findFile(segment)?.takeIf { it.isDirectory }
                ?: (if (create) directory.createDirectory(segment) else null)
                ?: return null
        }
        return directory
    }

    private fun findRomFile(pathSegments: List<String>): DocumentFile? {
        val directory = resolveDirectory(pathSegments, create = false) ?: return null
        return directory.findFile(pathSegments.last())?.takeIf { it.isFile }
    }

    private fun findPartFile(pathSegments: List<String>): DocumentFile? {
        val directory = resolveDirectory(pathSegments, create = false) ?: return null
        return directory.findFile(partFileName(pathSegments))?.takeIf { it.isFile }
    }

    private fun partFileName(pathSegments: List<String>): String =
        "${pathSegments.last()}.part"
}
