/*
 * Applies an icon pack's images to the indexed shortcut entities and to the built-in smart
 * folders. The string-id entry point refreshes the catalog, finds the pack and hands it to the
 * IconPack overload. That overload pages through entities, calls applyTo on each and reports
 * progress. applyTo matches pack file names against each entity's image id, then downloads and
 * stores every match; the overall result is true only when at least one image was stored.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.domain.IconPackApplier
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.themes.data.IconPack
import com.k2.consolelauncher.themes.data.IconPackImageList
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.k2.consolelauncher.core.model.LogCategory

class ShortcutIconPackDownloader(
    private val iconPackRepository: ShortcutIconPackRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService,
    private val mediaDownloader: MediaDownloader,
) : IconPackApplier {

    /** Refreshes the pack catalog, looks up [packId], then applies it. */
    override suspend fun applyIconPack(
        packId: String,
        onProgress: (Float) -> Unit,
    ): Boolean {
        iconPackRepository.refreshCatalog()
        // The id is compared with folderName, not the display name, and the first matching pack
        // wins.
        val pack = iconPackRepository.packs.value.firstOrNull { it.folderName == packId }
        if (pack == null) {
            ClLog.warn(LogCategory.Storage, "ShortcutIconPackDownloader",
                "applyPack: Icon pack '$packId' not found in catalog", null)
            return false
        }
        // The progress label from the inner overload is dropped here, so callers only see the
        // fraction.
        return applyIconPack(pack) { _, fraction -> onProgress(fraction) }
    }

    suspend fun applyIconPack(pack: IconPack, onProgress: ((label: String, fraction: Float) -> Unit)?): Boolean {
        // Rough upper bound for the progress bar; never below 1.
        val total = maxOf(indexRepository.runtimeEntityCount(), 1).toFloat()
        var applied = 0
        var done = 0
        // Ids already handled from the roster pages; built-ins among them are skipped below.
        val seenIds = HashSet<String>()

        indexRepository.entityPages(ShortcutEntityType.entries).collect { page ->
            for (entity in page) {
                // Cancellation throws between entities, and images already stored for earlier
                // entities are kept.
                currentCoroutineContext().ensureActive()
                seenIds.add(entity.id)
                applied += applyTo(pack, entity)
                // With runtimeEntityCount of 40, ten entities give 0.25; if the pages yield more
                // entities than counted, the fraction is capped at 1.
                done++
                onProgress?.invoke("Applying icon pack: ${pack.name}…", (done / total).coerceAtMost(1f))
            }
        }

        // Built-in smart folders not already seen on a roster page get their pack images too.
        for (builtIn in BuiltInSmartFolder.entries) {
            // This loop reports no progress, so the bar may already sit at its final value while
            // built-ins are still applied.
            if (builtIn.id in seenIds) continue
            currentCoroutineContext().ensureActive()
            applied += applyTo(pack, FolderEntity(builtIn.id))
        }
        ClLog.debug(LogCategory.Storage, "ShortcutIconPackDownloader",
            "applyPack: Applied $applied image(s) from '${pack.name}'", null)
        // Visiting entities is not enough: if no file matched or every download failed, this
        // returns false.
        return applied > 0
    }

    // Downloads every image the pack has for [entity] (matched by file base name) and stores it.
    // Returns how many images were applied.
    suspend fun applyTo(pack: IconPack, entity: ShortcutEntity): Int {
        // An entity with no image target gets nothing and counts as zero.
        val target = imageService.getImageTargetInfo(entity) ?: return 0
        var applied = 0
        for (list in IconPackImageList.entries) {
            // Both when expressions must cover every IconPackImageList entry, so a new list type
            // needs an ImageType and a file list here.
            val type = when (list) {
                IconPackImageList.Icon -> ImageType.Icon
                IconPackImageList.Banner -> ImageType.Banner
                IconPackImageList.Poster -> ImageType.Poster
                IconPackImageList.Logo -> ImageType.Logo
                IconPackImageList.Hero -> ImageType.Hero
            }
            val files = when (list) {
                IconPackImageList.Icon -> pack.iconList
                IconPackImageList.Banner -> pack.bannerList
                IconPackImageList.Poster -> pack.posterList
                IconPackImageList.Logo -> pack.logoList
                IconPackImageList.Hero -> pack.heroList
            }
            // Only the text before the first dot is compared, so "abc.v2.png" matches the id
            // "abc", and a name without a dot is compared whole.
            val file = files.firstOrNull { it.substringBefore(".") == target.imageId } ?: continue
            // No separator is added after baseUrl, so the URL is only well formed if baseUrl
            // already ends with one.
            val url = "${pack.baseUrl}${pack.folderName}/${list.directory}/$file"
            // A failed download skips just this image type, and it is not counted.
            val handle = mediaDownloader.downloadMedia(url, FileType.IMAGE.extensions) ?: continue
            imageService.setImage(entity, handle, type)
            applied++
        }
        return applied
    }
}
