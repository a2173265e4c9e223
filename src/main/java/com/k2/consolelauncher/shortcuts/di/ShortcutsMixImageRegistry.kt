package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.mix.DocumentMixFolder
import com.k2.consolelauncher.shortcuts.data.mix.MixFolders
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.mix.FileMixFolder
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageRegistry
import com.k2.consolelauncher.shortcuts.domain.mix.MixItem
import java.io.File
import java.io.IOException
import io.github.vinceglb.filekit.PlatformFile

/**
 * Registers a file from the item's platform mix folder as its custom image.
 * A plain-file folder resolves `<dir>/<file>` directly; a document-backed folder
 * consults its filename index. The item's edit version is bumped either way.
 */
internal class ShortcutsMixImageRegistry(
    private val folders: MixFolders,
    private val imageService: ShortcutImageService,
    private val repository: CustomImageRepository,
) : MixImageRegistry {
    /**
     * The edit version is bumped even when no source file is found or the index fails to load.
     */
    override suspend fun register(item: MixItem, file: String) {
        val folder = folders.folderFor(item.platform)
        var source: PlatformFile? = null
        when (folder) {
            is FileMixFolder -> {
                val handle = File(folder.dir, file)
                // The path is not checked for existence here; the PlatformFile over it becomes
                // the source.
                source = PlatformFile(handle)
            }

            is DocumentMixFolder -> {
                // Locks on the folder so index loading and lookup are not interleaved with other
                // users of the same folder.
                synchronized(folder) {
                    val index = try {
                        folder.loadIndex(false)
                    } catch (_: IOException) {
                        // An unreadable index leaves source null, so no image is added.
                        return@synchronized
                    }
                    // A miss in the index from loadIndex(false) retries once with loadIndex(true)
                    // before giving up.
                    index[file]?.let { source = it } ?: run {
                        // Not found: fall back to the index loaded with the flag set.
                        val freshIndex = try {
                            folder.loadIndex(true)
                        } catch (_: IOException) {
                            return@synchronized
                        }
                        freshIndex[file]?.let { source = it }
                    }
                }
            }
        }
        val resolved = source
        if (resolved != null) {
            // Only a resolved source is stored, under the Mix image type for the item's platform.
            repository.addImage(item.imageId, item.platform, ImageType.MixImage, resolved)
        }
        imageService.bumpEditVersion(setOf(ShortcutId.of(item.id)))
    }
}
