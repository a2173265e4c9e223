package com.k2.consolelauncher.dsmeta.art

import com.k2.consolelauncher.dsmeta.diorama.BannerExtractor
import com.k2.consolelauncher.dsmeta.diorama.ExtractionResult
import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import java.io.File

/**
 * The 3DS half of game art: the banner source, its still PNG and icon PNG, plus the title.
 *
 * Returns [ArtEnsure.Cached] for warm entries; the cold path reads the image once, extracts,
 * writes the files and records a `:ok` marker with the title, or a `:none` marker when the
 * file has no banner.
 */
class ThreeDsBannerArt(cacheRoot: File) {
    internal val cache = GameArtCache(File(cacheRoot, "banner3ds"), "banner3dsKey", "banner", 200)

    suspend fun ensure(
        key: String,
        source: String,
        metadata: GameArtMetadata,
        loader: () -> ByteSource?,
    ): ArtEnsure {
        // marker, then file
        val marker = metadata.readMarker(cache.extrasKey)
        val png = cache.fileFor(key, "banner")
        when {
            marker == "$key:none" -> return ArtEnsure.None // warm known miss
            // A hit needs the marker, the banner file and a stored title; if any is missing, the
            // banner is extracted again.
            marker == "$key:ok" && png.isFile && // warm hit
                metadata.readMarker("banner3dsTitle") != null ->
                return ArtEnsure.Cached
        }
        // Cold path: nothing to extract when the native library is absent.
        if (!NativeCallaZa.isAvailable()) return ArtEnsure.None
        // Image bytes are read only on the cold path, so warm entries never open the file.
        val bytes = loader() ?: return ArtEnsure.None
        val result = bytes.use {
            BannerExtractor.extract(it, source)
        }
        return when (result) {
            is ExtractionResult.Extracted -> {
                // Pruning runs before the new files are written, so this entry's files are not
                // counted against the limit of 200.
                cache.prune()
                val shot = result.value
                shot.stillPng?.let { cache.fileFor(key, "png").writeBytes(it) }
                shot.iconPng?.let { ref ->
                    cache.fileFor(key, "icon.png").writeBytes(ref)
                }
                val thumb = shot.banner
                // The banner file is written before the `:ok` marker is saved, so a warm hit never
                // sees the marker without the file.
                png.writeBytes(thumb)
                // "" = banner without a title
                cache.saveExtras(metadata, "$key:ok", "banner3dsTitle" to (shot.title ?: ""))
                ArtEnsure.Extracted
            }
            is ExtractionResult.None -> {
                // Recording the miss stops the next call from reading the image again for the same
                // key.
                cache.saveExtras(metadata, "$key:none")
                ArtEnsure.None
            }
        }
    }

    companion object
}
