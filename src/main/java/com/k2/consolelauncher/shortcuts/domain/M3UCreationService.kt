/*
 * Builds an M3U playlist for a game entity and records it in the shortcut index. It reads the
 * platform's stored ROM root URIs, finds the folder holding the first game file, and writes a
 * sorted list of disc-image names into that folder. The folder can be a plain filesystem path or a
 * Storage Access Framework document. All work runs on Dispatchers.Default, and any exception is
 * logged and returned as Result.failure instead of thrown.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
internal class M3UCreationService(
    private val context: Context,
    private val metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository
) {
    companion object {
        /**
         * Extensions are compared after lowercasing; a name with no dot yields "" and is never
         * listed.
         */
        private val M3U_EXTENSIONS = setOf("cue", "iso", "chd", "ccd", "m3u")
    }

    /**
     * Creates an M3U file for the given entity and its files.
     * Only includes files with extensions .cue, .iso, .chd, .ccd, or .m3u
     * The M3U is placed in the same parent folder as the game files.
     */
    suspend fun createM3U(entity: RetroEntity, files: List<RetroGameFile>): Result<M3UCreationResult> = withContext(Dispatchers.Default) {
        try {
            ClLog.debug(LogCategory.Storage, "M3UCreationService", "createM3U: Starting M3U creation for ${entity.name}")

            // Only the first file is used to locate the folder, so at least one is required.
            if (files.isEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("No files provided for M3U creation"))
            }


            // 1. Get platform metadata to find ROM directory
            val metadata = metadataStore.getMetadata(entity.platformId)
            // Metadata of any other type casts to null and fails the same way as missing URI data.
            val uriDataJson = (metadata as? PlatformMetadata)?.uriDataJson
            if (uriDataJson == null) {
                return@withContext Result.failure(IllegalStateException("Platform metadata not available or missing URI data"))
            }

            // Decode the mapping
            val uriMapping = PlatformUriDataHelper.decode(uriDataJson)
            // Only the keys, the mapped ROM root URIs, are used here; the mapped values are
            // ignored.
            val allRomUris = uriMapping.keys

            if (allRomUris.isEmpty()) {
                return@withContext Result.failure(IllegalStateException("No valid tree URIs found in platform metadata"))
            }

            // 2. Resolve parent directory
            val firstFile = files.first()
            // The other files' locations are not checked, and the playlist holds bare names. It
            // therefore only resolves for files sharing this folder.
            val parentUri = resolveParentDirectory(firstFile.uri, allRomUris)

            if (parentUri == null) {
                return@withContext Result.failure(IllegalStateException("Could not resolve parent directory for game files"))
            }

            ClLog.debug(LogCategory.Storage, "M3UCreationService", "createM3U: Resolved parent directory: $parentUri")

            // 3. Generate M3U content
            val rawName = cleanName(entity.name)
            // Strips characters not allowed in file names; for example, "A/B: C" becomes "AB C".
            val safeName = rawName.replace(Regex("[/\\\\:*?\"<>|]"), "").trim()
            // A name stripped to nothing falls back to "playlist.m3u".
            val fileName = (safeName.ifEmpty { "playlist" }) + ".m3u"
            // If no file has a listed extension, the content is just a single newline.
            val content = generateM3UContent(files)

            // 4. Write M3U file
            val m3uFileUri = writeM3UFile(parentUri, fileName, content)

            ClLog.debug(LogCategory.Storage, "M3UCreationService", "createM3U: Successfully created M3U at $m3uFileUri")

            // 5. Update index
            val m3uFile = RetroGameFile(m3uFileUri, fileName, false)
            // The new file is appended to the entity's existing files (unless already listed), not
            // to the passed list, so other files the entity already holds are kept.
            val updatedEntity = entity.copy(files = if (entity.files.any { it.uri == m3uFileUri }) entity.files else entity.files + m3uFile)

            // The file is already written at this point. If the update throws, the playlist stays
            // on disk while a failure is returned.
            indexRepository.updateEntity(updatedEntity)
            ClLog.debug(LogCategory.Storage, "M3UCreationService", "createM3U: Updated entity in index with M3U file")

            return@withContext Result.success(M3UCreationResult(m3uFileUri, updatedEntity))

        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "M3UCreationService", "createM3U: Failed to create M3U file", e)
            return@withContext Result.failure(e)
        }
    }

    /**
     * Generates M3U content - one file per line.
     */
    private fun generateM3UContent(files: List<RetroGameFile>): String {
        // "Game (Disc 1).CUE" is kept as "cue", while a ".bin" track is dropped.
        val filteredFiles = files.filter {
            it.fileName.substringAfterLast('.', "").lowercase() in M3U_EXTENSIONS
        }
            .sortedBy { it.fileName }

        // Entries are names relative to the playlist's own folder, one per line, with a trailing
        // newline. Sorting is by plain string, so "Disc 10" comes before "Disc 2".
        return filteredFiles.joinToString("\n") { it.fileName } + "\n"
    }

    /**
     * Resolves the parent directory URI for writing the M3U file.
     */
    private fun resolveParentDirectory(firstFileUri: Uri, mappedRomDirectoryUris: Set<Uri>): Uri? {
        if (firstFileUri == Uri.EMPTY) return null

        // Case 1: File Scheme
        if (firstFileUri.scheme == "file") {
            val filePath = firstFileUri.path ?: return null
            // canonicalFile resolves ".." and symlinks, so the prefix check compares real paths.
            val normalizedParent = File(filePath).parentFile?.canonicalFile ?: return null

            // Match prefix with any mapped URI
            val fileRoots = mappedRomDirectoryUris.filter { it.scheme == "file" }.mapNotNull { it.path }
            if (fileRoots.isEmpty()) return null

            for (root in fileRoots) {
                val normalizedRoot = File(root).canonicalFile
                // The separator is appended so that a root of /roms/psx matches /roms/psx/game but
                // not /roms/psx2/game.
                if (normalizedParent == normalizedRoot || normalizedParent.path.startsWith(normalizedRoot.path + java.io.File.separator)) {
                    return Uri.fromFile(normalizedParent)
                }
            }
            // A parent folder outside every mapped file root is refused.
            return null
        }

        // Case 2: Content Scheme (SAF)
        val documentPath = try {
            // findDocumentPath gives the document IDs from the provider root down to the file.
            // Providers that cannot answer throw, which is logged and treated as unresolved.
            DocumentsContract.findDocumentPath(context.contentResolver, firstFileUri)?.path
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "M3UCreationService", "resolveParentDirectory: Failed to find document path", e)
            null
        } ?: return null

        // The path needs at least a parent and the file itself.
        if (documentPath.size < 2) return null
        val parentDocId = documentPath[documentPath.size - 2]

        // The first tree, in set order, where the parent exists and is writable wins; trees that
        // reject the ID just fall through.
        for (treeUri in mappedRomDirectoryUris) {
            try {
                val candidateUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, parentDocId)
                val documentFile = DocumentFile.fromSingleUri(context, candidateUri)

                if (documentFile != null && documentFile.exists() && documentFile.canWrite()) {
                    return candidateUri
                }
            } catch (e: Exception) {
                // Move on to the next tree URI
                ClLog.debug(LogCategory.Storage, "M3UCreationService", "resolveParentDirectory: Tree URI $treeUri did not match", e)
            }
        }

        // The fallback takes the file's own URI as the tree. The result is not checked for
        // existence or write access.
        return try {
            DocumentsContract.buildDocumentUriUsingTree(firstFileUri, parentDocId)
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "M3UCreationService", "resolveParentDirectory: Fallback failed", e)
            null
        }
    }

    private fun writeM3UFile(parentUri: Uri, fileName: String, content: String): Uri {
        val scheme = parentUri.scheme

        // File scheme
        if (scheme == "file") {
            val parentPath = parentUri.path ?: ""
            val dir = File(parentPath)
            val outFile = File(dir, fileName)
            // A directory with the playlist's name is refused, and an existing file is overwritten
            // by writeText.
            if (outFile.isDirectory) throw IllegalStateException("A folder named $fileName is in the way")

            outFile.writeText(content)
            return Uri.fromFile(outFile)
        }

        // SAF scheme
        val treeUri = parentUri
        // A tree DocumentFile is tried first, then a single-document one. error() throws
        // IllegalStateException, which createM3U turns into a failure.
        val parentDoc = fromTreeUri(context, treeUri) ?: DocumentFile.fromSingleUri(context, parentUri)
            ?: error("Could not open the M3U directory")


        var outFile = parentDoc.findFile(fileName)
        // An existing file of that name is reused and overwritten; a directory of that name is
        // refused.
        if (outFile?.isDirectory == true) throw IllegalStateException("A folder named $fileName is in the way")
        // An existing playlist is reused so that repeated runs keep one document; a missing one is
        // created with the M3U MIME type.
        if (outFile == null || outFile.isDirectory) {
            outFile?.delete()
            outFile = parentDoc.createFile("audio/x-mpegurl", fileName)
                ?: error("Could not create M3U file in directory")
        }

        // A null stream means the provider could not open the document, and that is reported as an
        // error.
        context.contentResolver.openOutputStream(outFile.uri, "w")?.use { os ->
            os.write(content.toByteArray(Charsets.UTF_8))
        } ?: error("Could not open output stream for M3U file")

        // This document URI is what createM3U compares against the entity's files to avoid listing
        // the playlist twice.
        return outFile.uri
    }
}
