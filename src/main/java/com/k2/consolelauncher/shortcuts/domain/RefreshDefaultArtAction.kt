/*
 * Re-downloads outdated icon-pack art for an eligible shortcut, one slot of
 * ShortcutImageService.iconArtSlots at a time. Each new image is saved through setImage with
 * artVersion 2, and the run returns false if any needed refresh failed.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository

private class RefreshDefaultArtAction(
    private val entity: ShortcutEntity,
    private val service: ShortcutImageService
) {
    suspend fun run(): Boolean {
        // Nothing to refresh counts as success, so true means no failure rather than a change.
        if (!MinimalArtFillJob.isEligible(entity)) return true
        val target = service.resolveImageTarget(entity) ?: return true
        var allRefreshed = true
        ShortcutImageService.iconArtSlots.forEach { (dir, type) ->
            val existing = service.customImageRepository.findImage(
                target.title, target.platform, type
            ) ?: return@forEach
            val stableEntry = service.metadataStore.getMetadata(entity.getId())
                .getCommonMetadata().extras
            // Slots with a deletedImage_ marker for their type are left alone.
            if ("deletedImage_${type.name}" in stableEntry) return@forEach

            val storedVersion: Int? = stableEntry[DefaultArt.artKeyFor(type)]?.toIntOrNull()?.let { value ->
                value
            }
            // A stored version below 2 forces a refresh; with no stored version, only the Icon
            // slot is judged, by hash.
            val needsRefresh = if (storedVersion != null) {
                storedVersion < 2
            }
            else {
                if (type != ImageType.Icon) false
                else {
                    // A missing hash skips the slot without marking failure.
                    val oldHash = service.oldIconHashes[target.title] ?: return@forEach
                    val newHash = service.computeImageHash(existing) ?: return@forEach
                    // Hamming distance of two 40-digit hex hashes; malformed hashes never match
                    var hd = 0
                    if (oldHash.length == 40 && newHash.length == 40) {
                        for (i in 0 until 40) {
                            val oldDigit = oldHash[i].digitToIntOrNull(16)
                            val newDigit = newHash[i].digitToIntOrNull(16)
                            if (oldDigit == null || newDigit == null) {
                                hd = Int.MAX_VALUE
                                break
                            }
                            // Each digit adds 0 to 4 bits.
                            hd += Integer.bitCount(oldDigit xor newDigit)
                        }
                    }
                    else {
                        hd = Int.MAX_VALUE
                    }
                    // Example: digits 3 and 5 xor to 6, which is two bits, so hd = 2 and the icon
                    // refreshes; more than 10 differing bits keeps it.
                    hd <= 10
                }
            }
            if (!needsRefresh) return@forEach
            val url = ShortcutIconPackRepository.buildIconUrl(
                target.title, dir
            )
            val tmp = service.mediaDownloader.downloadMedia(
                url, FileType.IMAGE.extensions
            )
            // A failed download or an unhashable file marks failure after deleting any downloaded
            // file.
            if (tmp != null && service.computeImageHash(tmp) != null) {
                // A false from setImage also marks failure, but later slots still run.
                if (!(service.setImage(entity, tmp, type, artVersion = 2) as Boolean)) {
                    allRefreshed = false
                }
            }
            else {
                tmp?.safeDelete()
                allRefreshed = false
            }
        }
        return allRefreshed
    }
}
