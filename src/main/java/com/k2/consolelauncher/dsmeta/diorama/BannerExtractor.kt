package com.k2.consolelauncher.dsmeta.diorama

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.io.PngWriter
import com.k2.consolelauncher.dsmeta.io.scale
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import com.k2.consolelauncher.dsmeta.rust.isSupported
import com.k2.consolelauncher.dsmeta.rust.toRgbaImage
import java.io.IOException
import callaza.BannerRenderer

/**
 * Orchestrates one banner extraction: native metadata scan, banner bytes sliced from the
 * [ByteSource], a rendered still PNG, the icon PNG and the title. Unsupported sources and
 * read failures yield [ExtractionResult.None]; a failed render only leaves
 * [BannerExtraction.stillPng] null.
 */
internal object BannerExtractor {
    private const val MAX_BANNER_BYTES = 4L * 1024 * 1024

    fun extract(
        source: ByteSource,
        key: String,
    ): ExtractionResult {
        if (!isSupported(source)) return ExtractionResult.None()

        val input = source.nativeInput()!!
        // A read failure and a missing result both end as None, so callers only need to handle one
        // "no banner" outcome.
        val meta = try {
            NativeCallaZa.loadMetadata(input, key)
        } catch (_: IOException) {
            return ExtractionResult.None()
        } ?: return ExtractionResult.None()
        val range = meta.banner ?: return ExtractionResult.None()
        // bounded to avoid a pathological read
        if (range.size !in 1L..MAX_BANNER_BYTES) return ExtractionResult.None()

        val banner =
            try {
                source.read(range.offset, range.size.toInt())
            } catch (_: IOException) {
                null
            } ?: return ExtractionResult.None()

        val stillPng =
            try {
                // A null from open means no still image. A RuntimeException while rendering gives
                // null too, and the extraction still succeeds.
                BannerRenderer.open(banner)?.use {
                    // The still image is rendered at 512×256 with the 0f argument.
                    PngWriter.encodePng(it.render(512, 256, 0f).toRgbaImage())
                }
            } catch (_: RuntimeException) {
                null
            }
        // icon scaled up 4x
        val iconPng = meta.icon?.let { PngWriter.encodePng(it.toRgbaImage().scale(4)) }
        return ExtractionResult.Extracted(
            BannerExtraction(
                banner,
                stillPng,
                iconPng,
                meta.title,
            ),
        )
    }
}
