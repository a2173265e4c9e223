/*
 * Stores ROM files under a Storage Access Framework tree and addresses each file by a list of
 * folder names ending in the file name. Every provider call runs on Dispatchers.IO through io.
 * Downloads go to a sibling "<name>.part" file opened by openOutput. keptBytes and openKept let a
 * caller resume from that file, commit moves it to the real name, and delete removes both files.
 * Methods taking a path read its last segment, so the list must not be empty.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.games.RomFileSink
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [RomFileSink] backed by Storage Access Framework documents for SAF roots. */
class DocumentRomFileSink(
    private val context: Context,
    private val root: DocumentFile,
) : RomFileSink {
    /**
     * Moves blocking provider work off the caller's thread; the file operations below wrap their
     * provider access in it.
     */
    private suspend fun <T> io(block: () -> T): T =
        withContext(Dispatchers.IO) { block() }

    /**
     * The last segment names the folder to list, not a file. Names come back sorted ignoring case,
     * and a missing folder gives an empty list.
     */
    suspend fun listFiles(pathSegments: List<String>): List<String> = io {
        resolveDirectory(pathSegments, create = false)
            ?.findFile(pathSegments.last())
            ?.takeIf { it.isDirectory }
            ?.listFiles()
            ?.mapNotNull(DocumentFile::getName)
            ?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
            ?: emptyList()
    }

    suspend fun openInputStream(pathSegments: List<String>): InputStream? = io {
        // Opens only the finished file, never its .part file.
        val file = findRomFile(pathSegments) ?: return@io null
        context.contentResolver.openInputStream(file.uri)
    }

    override suspend fun openOutput(pathSegments: List<String>, append: Boolean): OutputStream = io {
        // Missing parent folders are created here, so the first write into a new folder needs no
        // separate setup step.
        val directory = resolveDirectory(pathSegments, create = true)
            ?: throw IOException("cannot open the folder for ${pathSegments.first()}")
        // Writes always go to "<name>.part"; commit gives the file its real name, so a
        // half-written ROM never appears as a complete one. A directory of that name is not used.
        val name = partFileName(pathSegments)
        val existing = directory.findFile(name)?.takeIf { it.isFile }
        val target = existing
            ?: directory.createFile("application/octet-stream", name)
                // The provider may store the new file under another name; it is renamed back.
                ?.let { created -> if (created.name == name) created else if (created.renameTo(name)) directory.findFile(name) else null }
            ?: throw IOException("cannot create $name")
        // Appends only to a part file that already existed; otherwise truncates.
        context.contentResolver.openOutputStream(target.uri, if (append && existing != null) "wa" else "wt")
            ?: throw IOException("cannot write $name")
    }

    suspend fun fileExists(pathSegments: List<String>): Boolean = io {
        findRomFile(pathSegments) != null
    }

    override suspend fun sizeOf(path: List<String>): Long? = io {
        findRomFile(path)?.length()
    }

    override suspend fun md5Of(path: List<String>): String? {
        // openInputStream already switches to IO. The stream is read in 64 KiB chunks, and use
        // closes it even when reading throws.
        val input = openInputStream(path) ?: return null
        return io {
            input.use {
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = it.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
                // Each byte becomes two lower-case hex digits, with -1 giving "ff", so the result
                // is always 32 characters long.
                digest.digest().joinToString("") { byte -> "%02x".format(byte) }
            }
        }
    }

    override suspend fun uriOf(path: List<String>): String? = io {
        findRomFile(path)?.uri?.toString()
    }

    /**
     * Length of the kept part file, which serves as the resume offset; it is 0 when no part file
     * exists.
     */
    override suspend fun keptBytes(path: List<String>): Long = io {
        findPartFile(path)?.length() ?: 0L
    }

    override suspend fun openKept(path: List<String>): InputStream? = io {
        val file = findPartFile(path) ?: return@io null
        context.contentResolver.openInputStream(file.uri)
    }

    /**
     * Returns null when there is no part file or the rename fails; otherwise it returns the URI of
     * the file under its real name.
     */
    override suspend fun commit(path: List<String>): String? = io {
        val part = findPartFile(path) ?: return@io null
        // The finished file is replaced: a copy the user chose to keep was renamed before the download.
        findRomFile(path)?.delete()
        if (!part.renameTo(path.last())) return@io null
        findRomFile(path)?.uri?.toString()
    }

    override suspend fun delete(path: List<String>) {
        io {
            findRomFile(path)?.delete()
            findPartFile(path)?.delete()
        }
    }

    /**
     * Only an empty folder is removed. A folder with any entry, or one that does not exist, gives
     * false.
     */
    suspend fun deleteDirectory(pathSegments: List<String>): Boolean = io {
        val directory = resolveDirectory(pathSegments, create = false)
            ?.findFile(pathSegments.last())
            ?.takeIf { it.isDirectory }
            ?: return@io false
        directory.listFiles().none() && directory.delete() == true
    }

    /** Resolves the parent directory of [pathSegments], creating missing folders when [create] is set. */
    private fun resolveDirectory(pathSegments: List<String>, create: Boolean): DocumentFile? {
        var directory = root
        // Every segment but the last is a folder, so for [snes, game.sfc] only snes is walked, and
        // an empty list yields root. Without create, an entry that is not a directory ends the
        // walk: this return leaves resolveDirectory with null.
        pathSegments.dropLast(1).forEach { segment ->
            directory = directory.findFile(segment)?.takeIf { it.isDirectory }
                ?: (if (create) directory.createDirectory(segment) else null)
                ?: return null
        }
        return directory
    }

    private fun findRomFile(pathSegments: List<String>): DocumentFile? {
        val directory = resolveDirectory(pathSegments, create = false) ?: return null
        // The isFile check stops a folder of the same name from counting as the ROM.
        return directory.findFile(pathSegments.last())?.takeIf { it.isFile }
    }

    private fun findPartFile(pathSegments: List<String>): DocumentFile? {
        val directory = resolveDirectory(pathSegments, create = false) ?: return null
        return directory.findFile(partFileName(pathSegments))?.takeIf { it.isFile }
    }

    private fun partFileName(pathSegments: List<String>): String =
        "${pathSegments.last()}.part"
}
