package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.resolveChildSafely
import com.k2.consolelauncher.core.domain.validatePathSegment
import com.k2.consolelauncher.core.model.ImageType
import java.io.File
import java.io.IOException
import java.nio.file.Files

/**
 * [RetroMediaFiles] backed by plain `java.io.File`, rooted at the caller-supplied [rootDir].
 */
internal class FileRetroMediaFiles(
    private val rootDir: File,
) : RetroMediaFiles {

    /**
     * Storage access counts as present only when the canary file is already there; the directory
     * existing alone does not count.
     */
    override fun hasStorageAccess(): Boolean =
        child(rootDir, CANARY_NAME).isFile

    @Throws(IOException::class)
    override fun isWritable(): Boolean {
        // Best-effort bring-up: create the directory if it is missing so the canary
        // write below has somewhere to land. The canary is what positively proves
        // writability — existence alone is not enough.
        rootDir.mkdirs()
        val canary = child(rootDir, CANARY_NAME)
        // createNewFile returns false when the canary already exists, so isFile makes a canary
        // from an earlier run also count as writable.
        return canary.createNewFile() || canary.isFile
    }

    override fun listImages(type: ImageType, folderName: String): List<String>? =
        mediaDir(type, folderName).let { dir ->
            when {
                // A missing folder means no images yet. A null result means listFiles failed on an
                // existing directory.
                !dir.exists() -> emptyList()
                else -> dir.listFiles()?.filter { it.isFile }?.map { it.name }
            }
        }

    @Throws(IOException::class)
    override fun renameMedia(
        platformFolder: String,
        type: ImageType,
        fromName: String,
        toName: String,
    ): Boolean {
        val dir = mediaDir(type, platformFolder)
        val from = child(dir, fromName)
        val to = child(dir, toName)
        // Never overwrites an existing target, and a missing source is a plain false rather than
        // an exception.
        if (!from.isFile || to.exists()) return false
        Files.move(from.toPath(), to.toPath())
        return true
    }

    private fun mediaDir(type: ImageType, folderName: String): File =
        child(child(rootDir, folderName), type.folderName)

    // Each name is turned into a local path segment before it is resolved under the parent.
    private fun child(parent: File, name: String): File =
        resolveChildSafely(parent, name, ::validatePathSegment)

    private companion object {
        const val CANARY_NAME = ".esde-media-names-v2"
    }
}
