package com.k2.consolelauncher.dsmeta.art

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.nds.NdsExtractionResult
import com.k2.consolelauncher.dsmeta.nds.NdsFiles
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import com.k2.consolelauncher.dsmeta.rust.RustNdsExtractor
import com.k2.consolelauncher.dsmeta.rust.isSupported
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The DS banner pipeline: extracts the banner icon of a .nds (or .zip) file through
 * [RustNdsExtractor] and stores `<key>.icon.png` and `<key>.nds` under the `bannernds` folder,
 * recording the outcome as a marker in the extras. An unsupported or failed extraction records
 * `none`, so it is not retried.
 */
internal class NdsBannerArt(cacheRoot: File) {
    internal val cache = GameArtCache(File(cacheRoot, "bannernds"), "bannerNdsKey", "nds", maxCached = 400)

    /**
     * Ensures the cache entry for [name]; the extension of [fileName] decides whether it is
     * tried. [open] opens the source; null or an I/O error while opening counts as none.
     */
    suspend fun ensureBanner(
        name: String,
        fileName: String,
        metadata: GameArtMetadata,
        open: () -> ByteSource?,
    ): ArtEnsure {
        val marker = metadata.readMarker(cache.extrasKey)
        when {
            marker == "$name:none" -> return ArtEnsure.None
            // Only the nds file is checked; a missing icon with the nds present still counts as
            // cached.
            marker == "$name:ok" -> if (cache.fileFor(name, "nds").isFile) return ArtEnsure.Cached
        }

        // Without the native core no marker is written, so the entry is retried once it is available.
        if (!NativeCallaZa.isAvailable()) return ArtEnsure.None

        // The availability check repeats the earlier guard, so with the core missing this branch
        // is never reached.
        val result = if ((fileName.substringAfterLast('.', "").lowercase(Locale.ROOT) in NdsFiles.extensions ||
                fileName.substringAfterLast('.', "").equals("zip", ignoreCase = true)) && NativeCallaZa.isAvailable()
        ) {
            // Only an I/O error from open is caught; other exceptions propagate without a marker
            // being written.
            val source = try {
                open()
            } catch (e: IOException) {
                null
            }
            // The source is closed after extraction whether it succeeds or throws.
            source?.use {
                if (isSupported(it)) RustNdsExtractor.extract(it, fileName) else NdsExtractionResult.None()
            } ?: NdsExtractionResult.None()
        } else {
            NdsExtractionResult.None()
        }

        val extracted = when (result) {
            is NdsExtractionResult.None -> {
                // Wrong extensions, failed opens and unsupported sources all land here and are
                // never retried for this name.
                cache.saveExtras(metadata, "$name:none")
                return ArtEnsure.None
            }
            is NdsExtractionResult.Extracted -> result.extraction
        }
        cache.prune()
        cache.fileFor(name, "icon.png").writeBytes(extracted.iconPng)
        // The nds file is written after the icon because its presence is what the cached check
        // tests.
        cache.fileFor(name, "nds").writeBytes(extracted.rawData)
        cache.saveExtras(metadata, "$name:ok")
        return ArtEnsure.Extracted
    }
}
