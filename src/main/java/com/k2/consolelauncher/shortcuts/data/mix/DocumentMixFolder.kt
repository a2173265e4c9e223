/*
 * Implements a mix folder over a document tree. File lookups use a name index of the platform's
 * mix images folder under `userData`, but new files are created in `saveDirectory()`. The index is
 * cached, refreshed before ledger reads and writes, and cleared after writes. The synchronized
 * methods share that index. `moveIn` locks only around the listing, so the copy runs without the
 * lock.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import android.content.Context

import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.domain.validatePathSegment
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.mix.MixFileStat
import com.k2.consolelauncher.shortcuts.domain.mix.MixFolder

import java.io.File
import java.io.IOException
import java.net.URLDecoder

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalAccess
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as DocumentAccess
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.lastModified
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.size

/**
 * A `<platform>/miximages/` folder inside the document tree under [userData].
 */
class DocumentMixFolder(
    private val userData: PlatformFile,
    private val platform: String,
    private val saveDirectory: () -> PlatformFile,
    private val scratchDir: File,
    private val context: Context,
) : MixFolder {

    /**
     * Null until the first listing. It is reset to null after writes, so the next non-refresh call
     * lists the folder again.
     */
    private var cachedIndex: LinkedHashMap<String, PlatformFile>? = null

    @Synchronized
    override fun stat(name: String): MixFileStat? {
        return try {
            // This uses the cached index, so a file added since the last listing reads as missing.
            val entry = loadIndex(refresh = false)[name] ?: return null
            if (!entry.exists()) null
            else MixFileStat(entry.size(), entry.lastModified().toEpochMilliseconds())
        } catch (_: IOException) {
            // When listing or reading fails, the size and time are -1. This tells an unreadable
            // entry apart from a missing one, which gives null.
            MixFileStat(-1L, -1L)
        } catch (_: Exception) {
            MixFileStat(-1L, -1L)
        }
    }

    override fun isSameFile(name: String, uri: String): Boolean {
        // The check is pure text: it needs a URI with a scheme and matches the decoded
        // `<platform>/miximages/<name>` ending.
        if (!uri.contains("://")) return false
        val decoded = try {
            // `+` is escaped first so a literal plus in a name survives decoding instead of
            // becoming a space: `.../psx%2Fmiximages%2Fa+b.png` becomes
            // `.../psx/miximages/a+b.png`.
            URLDecoder.decode(uri.replace("+", "%2B"), "UTF-8")
        } catch (_: IllegalArgumentException) {
            return false
        }
        return decoded.endsWith("/$platform/miximages/$name")
    }

    @Synchronized
    override fun quarantine() {
        try {
            // The refresh lets a ledger written since the last listing be found. If there is no
            // ledger, there is nothing to move aside.
            val ledger = loadIndex(refresh = true)[".generated.json"] ?: return
            // This reuses the listing just refreshed above.
            val corrupt = loadIndex(refresh = false)[".generated.json.corrupt"]
            when (val access = ledger.androidFile) {
                is LocalAccess -> {
                    access.file.renameTo(File(access.file.parentFile, ".generated.json.corrupt"))
                    cachedIndex = null
                }
                is DocumentAccess -> {
                    // An existing `.corrupt` copy is deleted first, so its name is free for the
                    // rename.
                    if (corrupt != null) DocumentFile.fromSingleUri(context, corrupt.getUri())?.delete()
                    DocumentFile.fromSingleUri(context, ledger.getUri())?.renameTo(".generated.json.corrupt")
                }
            }
        } catch (_: Exception) {
        }
    }

    /** Reads the generated.json ledger, or `null` when it does not exist. */
    override fun readLedger(): String? = synchronized(this) {
        // A missing ledger gives null, while a ledger that cannot be opened throws. Callers can
        // tell absent from unreadable.
        val ledger = loadIndex(refresh = true)[".generated.json"] ?: return null
        context.contentResolver.openInputStream(ledger.getUri())
            ?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: throw IOException("cannot open .generated.json")
    }

    /**
     * Copies [tempFile] into this folder as [name]. Returns `false` when [name] already exists
     * and [replace] is off.
     */
    override suspend fun moveIn(tempFile: File, name: String, replace: Boolean): Boolean {
        // `IllegalStateException` from `saveDirectory` or `createFile` is rethrown as
        // `IOException`, so callers catch one type.
        val directory = try {
            saveDirectory()
        } catch (e: IllegalStateException) {
            throw IOException(e.message, e)
        }
        val existed: Boolean
        val destination = try {
            // The lock is held only while listing; file creation and the copy run outside it.
            existed = synchronized(this) { loadIndex(refresh = true) }.containsKey(name)
            if (existed && !replace) return false
            directory.createFile(
                name = name,
                mimeType = null,
                overwrite = existed,
                sanitizer = ::validatePathSegment,
            )
        } catch (e: IllegalStateException) {
            throw IOException(e.message, e)
        }
        // A newly created destination that already holds data is left untouched.
        if (!existed && destination.size() > 0) return false
        val source = PlatformFile(tempFile)
        source.copyTo(destination)
        // Clearing the cache lets the next `stat` see the new file.
        synchronized(this) { cachedIndex = null }
        return true
    }

    @Synchronized
    override fun writeLedger(json: String): Boolean {
        return try {
            // The existing ledger is reused; otherwise a new one is created in the save directory.
            val file = loadIndex(refresh = true)[".generated.json"]
                ?: saveDirectory().createFile(
                    name = ".generated.json",
                    mimeType = "application/json",
                    overwrite = false,
                    sanitizer = ::validatePathSegment,
                )
            // Mode `wt` truncates, so shorter JSON leaves no bytes of the older content. A null
            // stream, or any exception, gives false.
            context.contentResolver.openOutputStream(file.getUri(), "wt")
                ?.use { it.write(json.toByteArray(Charsets.UTF_8)) }
                ?: return false
            cachedIndex = null
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun partFile(name: String): File {
        val dir = scratchDir
        dir.mkdirs()
        // The platform prefix keeps part files of different platforms apart in the shared scratch
        // dir, e.g. `psx-a.png.part`.
        return File(dir, "$platform-$name.part")
    }

    /**
     * Indexes the folder by file name, cached after the first read. [refresh] re-reads it.
     *
     * Throws [IOException] when the folder cannot be listed.
     */
    internal fun loadIndex(refresh: Boolean): LinkedHashMap<String, PlatformFile> {
        // Without `refresh`, a cached index is returned as is.
        if (!refresh) cachedIndex?.let { return it }
        val index = try {
            // A missing platform or mix folder gives an empty index rather than an error, so
            // `stat` reports null.
            userData.findByName(platform)
                ?.findByName(ImageType.MixImage.folderName)
                ?.let { it.list().associateBy { child -> child.name } }
                ?: emptyMap()
        } catch (e: Exception) {
            throw IOException("cannot list the mix images folder of $platform", e)
        }
        // The map returned is the cache itself, so callers share it.
        cachedIndex = LinkedHashMap(index)
        return cachedIndex!!
    }
}
