package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ImageType
import java.io.IOException

/** Storage surface the media migration needs. */
interface RetroMediaFiles {

    /** Whether the media storage is accessible. */
    fun hasStorageAccess(): Boolean

    /** Whether the media storage is writable. */
    @Throws(IOException::class)
    fun isWritable(): Boolean

    /** File names in [kind]'s [subfolder], or null when it cannot be read. */
    fun listImages(kind: ImageType, subfolder: String): List<String>?

    /** Renames [fromName] to [toName] in [kind]'s [subfolder]; true on success. */
    @Throws(IOException::class)
    fun renameMedia(subfolder: String, kind: ImageType, fromName: String, toName: String): Boolean
}
