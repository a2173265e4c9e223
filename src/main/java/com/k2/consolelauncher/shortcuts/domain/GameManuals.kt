package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.createFileUsing
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.isSameFile
import com.k2.consolelauncher.core.domain.localPathSegment
import com.k2.consolelauncher.core.domain.safeDelete
import java.io.FileInputStream
import java.io.InputStream
import unnamed.AppContextHolder
import unnamed.ContentUriLocation
import unnamed.ContextNotInitializedException
import unnamed.DefaultDispatcher
import io.github.vinceglb.filekit.PlatformFile
import unnamed.Encodings
import unnamed.Failures
import unnamed.FileTree
import unnamed.LocalFileLocation
import unnamed.StringUtils
import unnamed.copyFile
import unnamed.withCoroutineContext

/**
 * Stores one PDF manual per game as "<name>.pdf" in the "manuals" directory under the game's
 * target folder.
 */
class GameManuals(
    private val imageTargetProvider: suspend (ShortcutEntity) -> ShortcutImageService.ImageTargetInfo?,
    private val rootDirProvider: () -> PlatformFile
) {
    companion object {

        private val pdfHeader = "%PDF-".toByteArray(Encodings.defaultCharset)

        private fun findManualFile(
            directory: PlatformFile,
            targetName: String
        ): PlatformFile? {
            val entries = try { FileTree.listChildren(directory) } catch (_: Exception) { return null }
            // Describes the directory's children as lookup entries
            val manualEntries = {
                entries.map { ManualLookup.Entry(FileTree.nameOf(it), FileTree.isDirectory(it)) }
            }
            // Matches a file whose name before the last dot equals the target and whose extension
            // is "pdf" in any case; for "Zelda", "Zelda.PDF" matches but "Zelda.txt" does not.
            val baseName = (if (StringUtils.isBlank(targetName)) null else try {
                manualEntries()
                    .firstOrNull { !it.isDirectory &&
                            StringUtils.substringBeforeLast('.', it.name, "") == targetName &&
                            StringUtils.substringAfterLast('.', it.name, it.name).equals("pdf", ignoreCase = true) }
                    ?.name
            } catch (_: Exception) { null })
                ?: return null
            // The real handle is looked up again by the exact name, so a listing or match failure
            // yields null instead of throwing.
            return entries.firstOrNull { FileTree.nameOf(it) == baseName }
        }

        private fun openManualStream(file: PlatformFile): InputStream {
            return when (val location = file.location) {
                is LocalFileLocation -> FileInputStream(location.file)
                is ContentUriLocation -> {
                    val cr = AppContextHolder.contextRef.get()?.contentResolver
                        ?: throw ContextNotInitializedException(
                            "FileKit Core not initialized properly. You may have disabled App Startup in your app. " +
                                    "Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup"
                        )
                    cr.openInputStream(location.uri) ?: Failures.failWith(location.uri, "cannot open ")
                }
            }
        }
    }

    suspend fun find(game: ShortcutEntity): PlatformFile? = withCoroutineContext(DefaultDispatcher.shared) {
        val target = imageTargetProvider(game) ?: return@withCoroutineContext null
        val manualsDir = try {
            // Any failure while resolving the folder is treated as having no manual.
            FileTree.child(FileTree.child(rootDirProvider(), target.folder), "manuals")
                .takeIf { FileTree.exists(it) && FileTree.isDirectory(it) }
        } catch (_: Exception) { return@withCoroutineContext null } ?: return@withCoroutineContext null
        findManualFile(manualsDir, target.name)
    }

    suspend fun remove(game: ShortcutEntity): Boolean = withCoroutineContext(DefaultDispatcher.shared) {
        val file = find(game) ?: return@withCoroutineContext false
        safeDelete(file)
        // Reports success only when the file is confirmed gone; an error while checking counts as
        // not removed.
        runCatching { !FileTree.exists(file) }.getOrDefault(false)
    }

    suspend fun set(game: ShortcutEntity, source: PlatformFile): ManualSetResult = withCoroutineContext(DefaultDispatcher.shared) {
        val target = imageTargetProvider(game)
            ?: return@withCoroutineContext ManualSetResult.NoTarget
        val base = target.name
        val validBase = !StringUtils.isBlank(base) && base != "." && base != ".." &&
                !StringUtils.containsChar(base, '/') && !StringUtils.containsChar(base, '\\') &&
                !StringUtils.containsChar(base, 0.toChar())
        // A name that is blank, "." or "..", or holds a slash, backslash or NUL could escape the
        // manuals directory, so it is rejected as having no target.
        val fileName = if (validBase) "${base}.pdf" else return@withCoroutineContext ManualSetResult.NoTarget
        val isPdf = try {
            openManualStream(source).use { stream ->
                val header = ByteArray(pdfHeader.size)
                // Only the five "%PDF-" bytes are checked; a stream shorter than the header, or
                // one whose single read returns fewer bytes, counts as not a PDF.
                stream.read(header) == header.size && header.contentEquals(pdfHeader)
            }
        } catch (_: Exception) { false }
        if (!isPdf) return@withCoroutineContext ManualSetResult.NotAPdf
        try {
            val manuals = findOrCreateDirectory(
                findOrCreateDirectory(rootDirProvider(), target.folder), "manuals")
            val existing = findManualFile(manuals, base)
            // Picking the stored manual itself as the source would otherwise delete it before the
            // copy reads it.
            if (existing != null && isSameFile(source, existing)) return@withCoroutineContext ManualSetResult.Saved
            // The old manual may carry a different extension case, such as ".PDF", so it is
            // removed before the new lower-case file is created.
            if (existing != null) safeDelete(existing)
            copyFile(source, createFileUsing(manuals, fileName, "application/pdf", true,
                ::localPathSegment))
            ManualSetResult.Saved
        } catch (_: Exception) { ManualSetResult.Failed }
    }
}
