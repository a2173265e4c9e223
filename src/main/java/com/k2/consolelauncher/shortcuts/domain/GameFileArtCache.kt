package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.net.Uri
import android.system.Os
import com.k2.consolelauncher.dsmeta.art.GameArtMetadata
import com.k2.consolelauncher.dsmeta.diorama.BannerCacheKey
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore

/** Computes the disc/ROM file key (size + path + mtime) of retro entities. */
class GameFileArtCache
constructor(
    private val context: Context,
    val metadataStore: ShortcutMetadataStore,
) {
    /** The art pipelines' view of [entity]'s metadata (its marker and extras). */
    internal fun metadataOf(entity: ShortcutEntity): GameArtMetadata = EntityArtMetadata(this, entity)

    /** The entity's primary disc/ROM file key, or null when it has no such file or it can't be read. */
    fun cacheKeyOf(entity: ShortcutEntity): String? {
        // Non-retro entities and retro entities without a primary file have no key, so they return
        // null before any file is opened.
        val file = (entity as? RetroEntity)?.primaryFile()?.uri ?: return null
        return try {
            computeFileKey(file)
        } catch (e: Exception) {
            null
        }
    }

    // calculates a stable ID based on the file properties
    fun computeFileKey(uri: Uri): String? {
        // "r" for read-only access
        return context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
            val stat = Os.fstat(pfd.fileDescriptor)
            // Size, mtime and the uri string together form the key, so replacing or touching the
            // file produces a new key.
            val fileSize = stat.st_size

            // Get modification time
            val mtimeSeconds = stat.st_mtime

            // The key should change if the file's content changes.
            BannerCacheKey.identity(fileSize, uri.toString(), mtimeSeconds * 1000L)
        }
    }
}
