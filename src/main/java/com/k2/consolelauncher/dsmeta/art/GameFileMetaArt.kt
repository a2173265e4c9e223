package com.k2.consolelauncher.dsmeta.art

import com.k2.consolelauncher.dsmeta.io.PngWriter
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import java.io.File

/**
 * The game-file art pipeline: caches a game file's embedded title and images (icon, banner,
 * logo) under the `callaza` folder, recording the outcome as a marker in the extras.
 */
class GameFileMetaArt(cacheRoot: File) {
    internal val cache = GameArtCache(File(cacheRoot, "callaza"), "callaZaKey", "meta", maxCached = 300)

    /**
     * Ensures the cache entry for [name]. [extract] produces the embedded file; a null or empty
     * result is recorded as `none`, so it is not retried.
     */
    suspend fun ensureArt(
        name: String,
        metadata: GameArtMetadata,
        extract: () -> EmbeddedGameFile?,
    ): ArtEnsure {
        val marker = metadata.readMarker(cache.extrasKey)
        when {
            // The marker carries the name, so a marker left by another name never short-circuits
            // this one.
            marker == "$name:none" -> return ArtEnsure.None
            // An ok marker whose meta file was pruned or deleted falls through and extracts again.
            marker == "$name:ok" -> if (cache.fileFor(name, "meta").isFile) return ArtEnsure.Cached
        }

        // Without the native core no marker is written, so the entry is retried once it is available.
        if (!NativeCallaZa.isAvailable()) return ArtEnsure.None

        val file = extract()
        if (file == null || file.isEmpty) {
            cache.saveExtras(metadata, "$name:none")
            return ArtEnsure.None
        }
        val cartTitle = file.title
        // Pruning runs before writing so the new entry is never among the evicted groups.
        cache.prune()
        // Each present slot image is stored as a PNG; absent slots get no file.
        listOf(MetaSlot.Icon to file.icon, MetaSlot.Banner to file.banner, MetaSlot.Logo to file.logo)
            .forEach { (slot, image) ->
                if (image != null) {
                    cache.fileFor(name, slot.extension).writeBytes(PngWriter.encodePng(image))
                }
            }
        // The meta file is written after the images because its presence alone marks the entry as
        // cached; a blank title still creates it.
        cache.fileFor(name, "meta").writeText(cartTitle ?: "")
        // The ok marker is saved last, so a failure while writing files leaves the entry to be
        // retried.
        cache.saveExtras(metadata, "$name:ok", "gameFileTitle" to (cartTitle ?: ""))
        return ArtEnsure.Extracted
    }
}
