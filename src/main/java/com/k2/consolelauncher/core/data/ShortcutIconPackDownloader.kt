/*
 * Applies a named icon pack from the catalog to every indexed shortcut, attaching each icon,
 * header and poster image the pack supplies. The catalog is loaded first, then the entries are
 * walked in index order. Each resolved target key is looked up for every IconPackImageList kind,
 * and only paths that resolve to an image file are attached.
 */
package com.k2.consolelauncher.core.data

import android.util.Log
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.resolveFile
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.themes.data.IconPackImageList
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository

private const val TAG = "ShortcutIconPackDownloader"

class ShortcutIconPackDownloader(
    private val catalog: ShortcutIconPackRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService,
) {
    suspend fun applyPack(
        packName: String,
        onProgress: ((message: String, progress: Float) -> Unit)?,
    ): Boolean {
        catalog.load()
        // An unknown pack id returns false before any entry is touched.
        val pack = catalog.packs.value.find { it.id == packName } ?: run {
            Log.w(TAG, "applyPack: Icon pack '$packName' not found in catalog")
            return false
        }

        val index = indexRepository.loadEntries()
        var applied = 0
        var current = 0
        // Floored at 1 so an empty index avoids dividing by zero; with 4 entries, progress goes
        // 0.25, 0.5, 0.75, 1.
        val total = index.size.coerceAtLeast(1).toFloat()
        for (entry in index) {
            val target = imageService.resolveTarget(entry)
            if (target != null) {
                for (imageList in IconPackImageList.entries) {
                    // A missing path or file skips only that image kind, not the whole entry.
                    val relativePath = pack.resolvePath(target.key, imageList) ?: continue
                    val file = relativePath.resolveFile(FileType.IMAGE.extensions) ?: continue
                    val type = when (imageList) {
                        IconPackImageList.Icon -> ImageType.Icon
                        IconPackImageList.Header -> ImageType.Banner
                        IconPackImageList.Poster -> ImageType.Poster
                    }
                    imageService.attachImage(entry, file, type, pngSquare = true)
                    applied++
                }
            }
            current++
            onProgress?.invoke("Applying icon pack: ${pack.name}…", current / total)
        }
        Log.d(TAG, "applyPack: Applied $applied image(s) from '${pack.name}'")
        // True only when at least one image was attached; entries without a target still advance
        // progress.
        return applied > 0
    }
}
