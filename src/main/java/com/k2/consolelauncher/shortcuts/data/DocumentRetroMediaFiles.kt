/*
 * Lists and renames media image files kept as romFileName/type-folder/file under a Storage Access
 * Framework tree. Each (romFileName, ImageType) pair is read from the provider once into a cached
 * map from file name to file. listImages reads that map. renameMedia checks the new name against
 * it and updates it after a rename succeeds, so later listings need no new folder read.
 */
package com.k2.consolelauncher.shortcuts.data

import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogCategory

/** [RetroMediaFiles] backed by Storage Access Framework document files. */
internal class DocumentRetroMediaFiles(private val root: DocumentFile) : RetroMediaFiles {
    /**
     * Keyed by (romFileName, type). A missing folder is cached as an empty map, so it is not
     * looked up again while this object lives.
     */
    private val mediaNameCache = LinkedHashMap<Pair<String, ImageType>, MutableMap<String, DocumentFile>>()

    override fun hasStorageAccess(): Boolean = root.findFile(".esde-media-names-v2")?.isFile == true

    /**
     * When the marker file is absent, this check creates it; the root counts as writable only if
     * the provider kept the exact name.
     */
    override fun isWritable(): Boolean =
        if (root.findFile(".esde-media-names-v2") != null) root.canWrite()
        else root.createFile("application/octet-stream", ".esde-media-names-v2")?.name == ".esde-media-names-v2"

    override fun listImages(type: ImageType, romFileName: String): List<String>? =
        getMediaNameMap(type, romFileName)?.keys?.toList()

    override fun renameMedia(
        romFileName: String,
        type: ImageType,
        oldFileName: String,
        newFileName: String,
    ): Boolean {
        val fileMap = getMediaNameMap(type, romFileName) ?: return false
        val file = fileMap[oldFileName] ?: return false
        // Names are compared ignoring case and the old name is still in the map, so a case-only
        // rename such as cover.png to Cover.png returns false.
        if (fileMap.keys.any { it.equals(newFileName, ignoreCase = true) }) return false

        if (!file.renameTo(newFileName)) return false
        // The provider may pick another name than the one asked for; the file is then renamed back
        // and the cache is left as it was.
        val actualName = file.name
        if (actualName != newFileName) {
            ClLog.warn(
                LogCategory.Storage,
                "RetroMediaMigrator",
                "Provider renamed '$oldFileName' to '$actualName' instead of '$newFileName'; reverting",
                null,
            )
            oldFileName?.let { file.renameTo(it) }
            return false
        }
        // The map is re-keyed in place, so later listImages calls see the new name without reading
        // the folder again.
        fileMap.remove(oldFileName)
        fileMap[newFileName] = file
        return true
    }

    private fun getMediaNameMap(type: ImageType, romFileName: String): MutableMap<String, DocumentFile>? {
        val key = Pair(romFileName, type)
        return mediaNameCache.getOrPut(key) {
            // This return leaves getMediaNameMap itself, not just the lambda, so a missing root
            // yields null and nothing is cached.
            if (!root.exists()) return null
            // Both levels must be directories. Entries without a name are dropped, and the
            // LinkedHashMap keeps the provider's listing order.
            val platformDir = root.findFile(romFileName)?.takeIf { it.isDirectory }
                ?.findFile(type.folderName)
                ?.takeIf { it.isDirectory }
            platformDir?.listFiles()
                ?.filter { it.isFile }
                ?.mapNotNull { file -> file.name?.let { name -> Pair(name, file) } }
                ?.toMap(LinkedHashMap())
                ?: LinkedHashMap()
        }
    }
}
