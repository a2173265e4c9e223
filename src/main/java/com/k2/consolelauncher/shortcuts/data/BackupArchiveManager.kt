/*
 * Builds and restores zip backups of the launcher's database, settings files and downloaded
 * artwork. Export snapshots the database into the cache directory, checks free space for file
 * destinations, and streams a zip with a manifest, the uncompressed database and the optional
 * sections. Restore is staged: stageRestore unpacks a zip or copies a bare SQLite file into the
 * extracted directory and validates its schema, and the apply methods then copy staged settings
 * and artwork to their live locations. finishRestore or releaseStagedDatabase closes the open
 * database handle, so the apply calls belong after stageRestore and before finishRestore deletes
 * the staging tree.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.k2.consolelauncher.core.data.BackupManifest
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.CustomImageCache
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager.Companion.extractedDir
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager.Companion.restoreDir
import com.k2.consolelauncher.shortcuts.data.db.NotEnoughSpaceException
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import io.github.vinceglb.filekit.AndroidFile
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.size
import io.github.vinceglb.filekit.write
import com.k2.consolelauncher.core.model.LogCategory

/**
 * The free-space probe defaults to File.usableSpace and can be replaced; extraPublicSettings names
 * are added to the fixed public settings list for both export and restore.
 */
class BackupArchiveManager(
    private val context: Context,
    private val databaseBackupManager: DatabaseBackupManager,
    private val fileManager: FileManager,
    private val customImageCache: CustomImageCache,
    private val destinationFreeSpace: (File) -> Long = { file -> file.usableSpace },
    private val extraPublicSettings: List<String> = emptyList()
) {
    // In this class it is used only to encode the manifest.
    private val json = Json { ignoreUnknownKeys = true }

    // Runs on the IO dispatcher. The cache snapshot is deleted on success and on every failure
    // path, and a failure while writing the zip also tries to remove the partly written
    // destination before rethrowing.
    suspend fun exportTo(uri: Uri, includeSettings: Boolean, includeArtwork: Boolean) {
        withContext(Dispatchers.IO) {
            val snapshot = File(context.cacheDir, "export_snapshot.db")
            try {
                check(databaseBackupManager.snapshotTo(snapshot)) { "Unable to create a database snapshot" }
                // Requires the snapshot size plus 64 KiB of headroom, e.g. a 10,000,000-byte
                // snapshot needs 10,065,536 bytes free; only file: URIs are checked, so other
                // schemes pass this step.
                checkDestinationSpace(uri, snapshot.length() + 64 * 1024)?.let { throw it }
                val output = checkNotNull(context.contentResolver.openOutputStream(uri)) {
                    "Unable to open destination for backup export"
                }
                try {
                    ZipOutputStream(output.buffered()).use { zip ->
                        writeArchive(zip, snapshot, includeSettings, includeArtwork)
                    }
                } catch (throwable: Throwable) {
                    // Runs before the rethrow so a truncated archive is not left behind; the outer
                    // catch then deletes the snapshot.
                    removePartialExport(uri)
                    throw throwable
                }
                snapshot.delete()
                ClLog.debug(
                    LogCategory.Storage,
                    TAG,
                    "Backup archive exported (settings=$includeSettings, artwork=$includeArtwork)"
                )
            } catch (throwable: Throwable) {
                snapshot.delete()
                throw throwable
            }
        }
    }

    // Clears any earlier staging first. Any failure, including an unrecognized format, a newer
    // schema or an invalid database, wipes the whole restore directory before rethrowing, so
    // staged files remain only after a successful call.
    suspend fun stageRestore(uri: Uri) {
        withContext(Dispatchers.IO) {
            restoreDir(context).deleteRecursively()
            val staged = extractedDir(context).apply { mkdirs() }
            try {
                val stream = checkNotNull(context.contentResolver.openInputStream(uri)) {
                    "Unable to open backup file"
                }
                stream.use {
                    // Read the magic bytes off the unseekable content stream to pick the format.
                    val input = BufferedInputStream(stream)
                    // The mark lets reset() rewind after the 16-byte header read, so whichever
                    // branch runs sees the stream from its first byte.
                    input.mark(16)
                    val header = ByteArray(16)
                    val bytesRead = input.read(header)
                    input.reset()
                    // A read shorter than the signature can never count as a zip.
                    val isZip = bytesRead >= ZIP_SIGNATURE.size &&
                        ZIP_SIGNATURE.indices.all { header[it] == ZIP_SIGNATURE[it] }

                    when {
                        isZip -> extractArchive(input, staged)
                        // A bare database is recognized by the 16-byte SQLite header and written
                        // where a zip backup keeps its database, so the checks below treat both
                        // formats alike.
                        bytesRead >= 16 && header.decodeToString() == "SQLite format 3\u0000" -> {
                            val database = File(staged, "database/console_launcher.db")
                            database.parentFile?.mkdirs()
                            FileOutputStream(database).use { input.copyTo(it) }
                        }
                        else -> error("Unrecognized backup file")
                    }
                }

                // Both formats lead here; a zip without database/console_launcher.db fails the
                // check below.
                val stagedDb = File(restoreDir(context), "extracted/database/console_launcher.db")
                // Reject backups written with a newer database schema.
                if (stagedDb.exists() && DatabaseBackupManager.readSchemaVersion(stagedDb) > 6) {
                    // A staged version of 7 throws here carrying 7; version 6 or below goes on to
                    // the validity check.
                    throw BackupFromNewerVersionException(DatabaseBackupManager.readSchemaVersion(stagedDb))
                }
                check(stagedDb.exists() && DatabaseBackupManager.isValidBackup(stagedDb)) {
                    "Backup does not contain a valid database"
                }
            } catch (throwable: Throwable) {
                restoreDir(context).deleteRecursively()
                throw throwable
            }
        }
    }

    // Copies staged private settings over the live files of the same name.
    suspend fun applyStagedPrivateSettings() {
        withContext(Dispatchers.IO) {
            applySettingsFrom("settings/private", privateSettings())
        }
    }

    // Same as the private variant, for public settings including any extra names.
    suspend fun applyStagedPublicSettings() {
        withContext(Dispatchers.IO) {
            applySettingsFrom("settings/public", publicSettings())
        }
    }

    /**
     * Copies every staged artwork file into downloaded_media, skipping files that already match
     * by size. Blocking file/SAF operations run on the IO dispatcher.
     *
     * [onProgress] is called with (processed, total) every 50 files and after the last one.
     * Callers marshal to the main thread as needed.
     */
    suspend fun applyStagedArtwork(onProgress: (processed: Int, total: Int) -> Unit) {
        // Progress example: with 120 staged files the callback fires at 50, 100 and 120.
        withContext(Dispatchers.IO) {
            val stagedMedia = File(extractedDir(context), "media")
            if (!stagedMedia.isDirectory) return@withContext
            val stagedFiles = stagedMedia.walkTopDown().filter { it.isFile }.toList()
            // A settings-only backup or a bare database stages no media, so this returns without
            // any progress callback.
            if (stagedFiles.isEmpty()) return@withContext
            val target = ArtworkTarget(fileManager.resolveInBase("downloaded_media"))
            var processed = 0
            for (staged in stagedFiles) {
                // A staged file media/nes/box/a.png gives segments [nes, box, a.png], which
                // ArtworkTarget maps onto the same layout under downloaded_media.
                val segments = staged.relativeTo(stagedMedia).path.split(File.separatorChar)
                // A failure on one file is logged and the file still counts, so progress still
                // reaches the total.
                try {
                    target.restoreArtwork(staged, segments)
                } catch (t: Throwable) {
                    ClLog.warn(LogCategory.Storage, TAG, "Failed to restore artwork ${staged.name}", t)
                }
                processed++
                if (processed == stagedFiles.size || processed % 50 == 0) {
                    onProgress(processed, stagedFiles.size)
                }
            }
        }
    }

    // Returns at once when nothing is staged. Otherwise it closes the database open helper,
    // rebuilds the custom image index only when artwork was staged, and deletes the whole restore
    // directory.
    suspend fun finishRestore() {
        withContext(Dispatchers.IO) {
            if (!extractedDir(context).exists()) return@withContext
            // Release the open database handle.
            databaseBackupManager.database.openHelper.close()
            val extractedMedia = File(extractedDir(context), "media")
            if (!extractedMedia.isDirectory) {
                restoreDir(context).deleteRecursively()
                ClLog.debug(LogCategory.Storage, TAG, "Manual restore applied and staging cleared")
                return@withContext
            }
            try {
                // A failure here is only logged so the staging directory is still cleared.
                customImageCache.loadImages()
            } catch (t: Throwable) {
                ClLog.warn(LogCategory.Storage, TAG, "Failed to rebuild custom image index after restore", t)
            }
            restoreDir(context).deleteRecursively()
            ClLog.debug(LogCategory.Storage, TAG, "Manual restore applied and staging cleared")
        }
    }

    // Closes the database handle and deletes only the staged database file, leaving other staged
    // files in place; does nothing when no staged database exists.
    suspend fun releaseStagedDatabase() {
        withContext(Dispatchers.IO) {
            val replacement = File(restoreDir(context), "extracted/database/console_launcher.db")
            if (!replacement.exists()) return@withContext
            databaseBackupManager.database.openHelper.close()
            replacement.delete()
        }
    }

    // Entries go in this order: manifest, database, public settings, private settings, then media;
    // the manifest flags mirror the include options.
    private suspend fun writeArchive(
        zip: ZipOutputStream,
        snapshot: File,
        includeSettings: Boolean,
        includeArtwork: Boolean
    ) {
        zip.writeText(
            "manifest.json",
            json.encodeToString(
                BackupManifest(
                    createdAt = System.currentTimeMillis(),
                    hasSettings = includeSettings,
                    hasArtwork = includeArtwork
                )
            )
        )

        // The database is stored uncompressed, which needs its CRC before the entry is written.
        val crc = CRC32()
        // One 256 KiB buffer serves the CRC pass, the database copy and every artwork copy.
        val buffer = ByteArray(256 * 1024)
        // This first full read only computes the CRC; the second read below streams the bytes into
        // the entry.
        snapshot.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                crc.update(buffer, 0, read)
            }
        }
        zip.putNextEntry(ZipEntry("database/console_launcher.db").apply {
            method = ZipEntry.STORED
            size = snapshot.length()
            // A STORED entry needs size, compressed size and CRC before putNextEntry, with both
            // sizes equal, or ZipOutputStream rejects it.
            compressedSize = size
            this.crc = crc.value
        })
        snapshot.inputStream().use { input -> input.copyTo(zip, buffer.size) }
        zip.closeEntry()

        if (includeSettings) {
            // Missing settings files are skipped rather than failing the export.
            publicSettings().forEach { (name, file) ->
                if (file.exists()) zip.writeFile("settings/public/$name", file.readBytes())
            }
            privateSettings().forEach { (name, file) ->
                if (file.exists()) zip.writeFile("settings/private/$name", file.readBytes())
            }
        }
        if (includeArtwork) {
            val artworkRoot = fileManager.resolveInBase("downloaded_media")
            // Each file keeps its path relative to downloaded_media under media/, the layout
            // applyStagedArtwork reads back.
            collectFiles(artworkRoot).forEach { entry ->
                val source = when (val node = entry.file.androidFile) {
                    is AndroidFile.FileWrapper -> node.file.inputStream()
                    is AndroidFile.UriWrapper -> context.contentResolver.openInputStream(node.uri)
                }
                // When the content resolver returns no stream, that file is skipped with a warning
                // instead of aborting the export.
                if (source != null) {
                    source.use { input ->
                        zip.putNextEntry(ZipEntry("media/${entry.segments.joinToString("/")}"))
                        input.copyTo(zip, buffer.size)
                        zip.closeEntry()
                    }
                } else {
                    ClLog.warn(
                        LogCategory.Storage, TAG,
                        "Skipping unreadable artwork ${entry.segments.joinToString("/")}"
                    )
                }
            }
        }
    }

    // Each entry is resolved under destination and rejected if its canonical path leaves it, e.g.
    // an entry named ../x throws SecurityException, which stageRestore turns into a wiped staging
    // directory.
    private fun extractArchive(input: BufferedInputStream, destination: File) {
        val root = destination.canonicalPath
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val output = File(destination, entry.name)
                // Appending the separator keeps a sibling such as extracted2 from passing the
                // prefix test.
                if (output.canonicalPath != root && !output.canonicalPath.startsWith(root + File.separator)) {
                    throw SecurityException("Unsafe zip entry: ${entry.name}")
                }
                if (entry.isDirectory) {
                    output.mkdirs()
                } else {
                    output.parentFile?.mkdirs()
                    // ZipInputStream signals end of data at the entry boundary, so this copies
                    // only the current entry.
                    output.outputStream().use { zip.copyTo(it, 8 * 1024) }
                }
                zip.closeEntry()
            }
        }
    }

    // Only staged files whose names match a known target are written; unknown names are ignored,
    // and a failure on one file is logged without stopping the rest.
    private suspend fun applySettingsFrom(path: String, targets: Map<String, PlatformFile>) {
        val root = File(extractedDir(context), path)
        if (!root.isDirectory) return
        root.listFiles()?.forEach { staged ->
            val target = targets[staged.name] ?: return@forEach
            try {
                val bytes = staged.readBytes()
                withContext(Dispatchers.IO) {
                    target.write(bytes)
                }
            } catch (t: Throwable) {
                ClLog.warn(LogCategory.Storage, TAG, "Failed to restore settings ${staged.name}", t)
            }
        }
    }

    // Keyed by file name, which is also the archive entry name and the lookup key on restore;
    // files sharing a name would keep only the last.
    private fun privateSettings(): Map<String, PlatformFile> = listOf(
        fileManager.accountsFile, fileManager.entitlementsFile,
        fileManager.inputFile, fileManager.integrationsFile
    ).associateBy { it.name }

    // The fixed names and the constructor's extra names together decide which settings are
    // exported and which staged files are restored.
    private fun publicSettings(): Map<String, PlatformFile> = listOf(
        fileManager.settingsJsonFile("appearance.json"),
        fileManager.settingsJsonFile("audio.json"),
        fileManager.settingsJsonFile("home.json"),
        fileManager.settingsJsonFile("library.json"),
        fileManager.settingsJsonFile("system.json"),
        fileManager.settingsJsonFile("display.json"),
        fileManager.settingsJsonFile("controls.json"),
        fileManager.settingsJsonFile("platform.json"),
        fileManager.settingsJsonFile("screen.json"),
        fileManager.settingsJsonFile("artwork.json"),
        fileManager.settingsJsonFile("theme.json")
    )
        .plus(extraPublicSettings.map { fileManager.settingsJsonFile(it) })
        .associateBy { it.name }

    private fun ZipOutputStream.writeText(name: String, value: String) =
        writeFile(name, value.toByteArray(Charsets.UTF_8))

    // Buffers the whole entry in memory, so it is used only for the manifest and settings files.
    private fun ZipOutputStream.writeFile(name: String, bytes: ByteArray) {
        putNextEntry(ZipEntry(name))
        write(bytes)
        closeEntry()
    }

    private data class FileEntry(val file: PlatformFile, val segments: List<String>)

    // Lazily walks root depth first, yielding each file with its path segments from root. A
    // directory that cannot be listed is skipped with its subtree, and a missing root yields
    // nothing.
    private fun collectFiles(root: PlatformFile): Sequence<FileEntry> = sequence {
        suspend fun SequenceScope<FileEntry>.traverse(target: PlatformFile, segments: List<String>) {
            val children = try { target.list() } catch (e: Exception) { return }
            children.forEach { child ->
                val childSegments = segments + child.name
                if (child.isDirectory()) traverse(child, childSegments)
                else yield(FileEntry(child, childSegments))
            }
        }
        if (root.exists()) traverse(root, emptyList())
    }

    /**
     * Restores artwork files under [root]. Writes straight to disk when [root] is backed by
     * [AndroidFile.FileWrapper]; otherwise goes through the handle API and caches the directories it
     * resolves.
     */
    private class ArtworkTarget(
        private val root: PlatformFile
    ) {
        /**
         * Non-null only for a plain filesystem root, which selects the direct copy path.
         */
        private val rootDir: File? = (root.androidFile as? AndroidFile.FileWrapper)?.file
        /**
         * Keyed by parent segments so sibling files reuse one resolved directory handle.
         */
        private val childCache = HashMap<List<String>, PlatformFile>()
        /**
         * Each parent's listing is taken on first use and not refreshed afterwards.
         */
        private val childMapCache = HashMap<List<String>, Map<String, PlatformFile>>()

        suspend fun restoreArtwork(source: File, segments: List<String>) {
            // Local fast path: copy unless a file of the same size is already there.
            if (rootDir != null) {
                val target = File(rootDir, segments.joinToString(File.separator))
                // Equal size alone counts as already restored; contents are not compared.
                if (!target.isFile || target.length() != source.length()) {
                    target.parentFile?.mkdirs()
                    source.inputStream().use { input ->
                        target.outputStream().use { output ->
                            input.copyTo(output, 256 * 1024)
                        }
                    }
                }
                return
            }
            // SAF fallback — cache directory handles per parent so siblings reuse them.
            val parentSegments = segments.dropLast(1)
            val parent = childCache.getOrPut(parentSegments) {
                // Empty parent segments fold to root itself; otherwise each step finds or creates
                // the next directory.
                parentSegments.fold(root) { dir, name -> dir.findOrCreateDirectory(name) }
            }
            val children = childMapCache.getOrPut(parentSegments) {
                parent.list().associateBy { it.name }
            }
            val existing = children[segments.last()]
            val existingSize = existing?.let { it.size() }
            // A missing file is created, and a size mismatch overwrites the existing handle in
            // place.
            if (existing == null || existingSize != source.length()) {
                val target = existing ?: createChildFile(segments.last(), null, parent)
                target.write(PlatformFile(source))
            }
        }
    }

    // Returns the exception rather than throwing it so exportTo decides; a free-space probe that
    // fails counts as not enough space.
    private fun checkDestinationSpace(uri: Uri, requiredBytes: Long): NotEnoughSpaceException? {
        if (uri.scheme != "file") return null
        val path = uri.path ?: return null
        val destination = File(path).parentFile ?: return null
        val availableBytes = runCatching { destinationFreeSpace(destination) }.getOrNull()
        return if (availableBytes == null || availableBytes < requiredBytes) {
            NotEnoughSpaceException(requiredBytes, availableBytes)
        } else {
            null
        }
    }

    private fun removePartialExport(uri: Uri) {
        try {
            when {
                // Only file paths and document URIs can be removed; other URIs are left as they
                // are.
                uri.scheme == "file" -> uri.path?.let { File(it).delete() }
                DocumentsContract.isDocumentUri(context, uri) ->
                    DocumentsContract.deleteDocument(context.contentResolver, uri)
            }
        } catch (t: Throwable) {
            ClLog.warn(LogCategory.Storage, TAG, "Could not remove the partial export $uri", t)
        }
    }

    private companion object {
        const val TAG = "BackupArchiveManager"
        /**
         * Compared against the leading bytes in stageRestore to tell a zip from a bare database.
         */
        val ZIP_SIGNATURE = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
    }
}
