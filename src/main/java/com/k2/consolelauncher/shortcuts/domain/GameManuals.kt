/*
 * Finds, deletes and stores one PDF manual per game in a "manuals" directory under the root folder
 * and the game's subfolder, named after the game's image id. find resolves the game's target,
 * checks that the directory exists and picks a file whose base name equals the id and whose
 * extension is pdf. remove deletes whatever find returns. set checks the id and the source's
 * header, replaces any existing manual and then copies the source in. All public work runs on
 * Dispatchers.Default.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.isSameFile
import com.k2.consolelauncher.core.domain.validatePathSegment
import com.k2.consolelauncher.core.domain.safeDelete
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as FileHandle
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as UriHandle
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.context
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * rootDirProvider is called on every operation, so a changed root takes effect on the next call.
 */
class GameManuals(
    private val imageTargetProvider: suspend (ShortcutEntity) -> ShortcutImageService.ImageTargetInfo?,
    private val rootDirProvider: () -> PlatformFile
) {
    companion object {

        /**
         * The source counts as a PDF only if its first five bytes equal this signature.
         */
        private val pdfHeader = "%PDF-".toByteArray(Charsets.UTF_8)

        private fun findManualFile(
            directory: PlatformFile,
            targetName: String
        ): PlatformFile? {
            // A directory that cannot be listed is treated as having no manual.
            val entries = try { directory.list() } catch (_: Exception) { return null }
            // Describes the directory's children as lookup entries
            val manualEntries = {
                entries.map { ManualLookup.Entry(it.name, it.isDirectory()) }
            }
            // A blank target returns null without matching; otherwise "mario.PDF" matches target
            // "mario", while "mario.pdf.bak" and names without a dot never match a non-blank
            // target.
            val baseName = (if (targetName.isBlank()) null else try {
                manualEntries()
                    .firstOrNull { !it.isDirectory &&
                            it.name.substringBeforeLast('.', "") == targetName &&
                            it.name.substringAfterLast('.', it.name).equals("pdf", ignoreCase = true) }
                    ?.name
            } catch (_: Exception) { null })
                ?: return null
            // Maps the matched name back to the listed entry; the first entry with that name wins.
            return entries.firstOrNull { it.name == baseName }
        }

        private fun openManualStream(file: PlatformFile): InputStream {
            // Paths wrapped as plain files are opened directly; URI-backed ones go through the
            // content resolver.
            return when (val location = file.androidFile) {
                is FileHandle -> FileInputStream(location.file)
                is UriHandle -> {
                    val cr = FileKit.context.contentResolver
                    // A null stream becomes an exception, which set treats as NotAPdf.
                    cr.openInputStream(location.uri) ?: throw FileNotFoundException("cannot open ${location.uri}")
                }
            }
        }
    }

    suspend fun find(game: ShortcutEntity): PlatformFile? = withContext(Dispatchers.Default) {
        val target = imageTargetProvider(game) ?: return@withContext null
        // A missing path, a non-directory or any exception while probing yields null.
        val manualsDir = try {
            PlatformFile(PlatformFile(rootDirProvider(), target.subfolder), "manuals")
                .takeIf { it.exists() && it.isDirectory() }
        } catch (_: Exception) { return@withContext null } ?: return@withContext null
        findManualFile(manualsDir, target.imageId)
    }

    suspend fun remove(game: ShortcutEntity): Boolean = withContext(Dispatchers.Default) {
        val file = find(game) ?: return@withContext false
        safeDelete(file)
        // Success is judged by the file being gone; a failing exists check reports false.
        runCatching { !file.exists() }.getOrDefault(false)
    }

    suspend fun set(game: ShortcutEntity, source: PlatformFile): ManualSetResult = withContext(Dispatchers.Default) {
        val target = imageTargetProvider(game)
            ?: return@withContext ManualSetResult.NoTarget
        val base = target.imageId
        // Keeps the id usable as a single file name segment, rejecting ".", "..", path separators
        // and NUL.
        val validBase = !base.isBlank() && base != "." && base != ".." &&
                !base.contains('/') && !base.contains('\\') &&
                !base.contains(0.toChar())
        val fileName = if (validBase) "${base}.pdf" else return@withContext ManualSetResult.NoTarget
        val isPdf = try {
            openManualStream(source).use { stream ->
                val header = ByteArray(pdfHeader.size)
                // One short read fails the check, so an empty or four-byte file is NotAPdf.
                stream.read(header) == header.size && header.contentEquals(pdfHeader)
            }
        } catch (_: Exception) { false }
        if (!isPdf) return@withContext ManualSetResult.NotAPdf
        try {
            val manuals = rootDirProvider().findOrCreateDirectory(target.subfolder).findOrCreateDirectory("manuals")
            val existing = findManualFile(manuals, base)
            // Picking the stored manual again saves nothing; deleting it first would remove the
            // source before the copy.
            if (existing != null && isSameFile(source, existing)) return@withContext ManualSetResult.Saved
            // Removing the old match first stops "mario.PDF" from lingering beside the new
            // "mario.pdf".
            if (existing != null) safeDelete(existing)
            source.copyTo(manuals.createFile(fileName, "application/pdf", true,
                ::validatePathSegment))
            ManualSetResult.Saved
        } catch (_: Exception) { ManualSetResult.Failed }
    }
}
