package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.io.PngWriter
import com.k2.consolelauncher.dsmeta.io.scale
import com.k2.consolelauncher.dsmeta.nds.NdsExtraction
import com.k2.consolelauncher.dsmeta.nds.NdsExtractionResult
import java.io.IOException
import callaza.Platform

/**
 * Extracts a DS/DSi rom's raw bytes and its icon, as a PNG scaled up 8x, through the native
 * `callaza` library.
 */
object RustNdsExtractor {
    /** Stands in for the raw bytes of a rom inside a zip. */
    private val placeholderBytes = byteArrayOf(0x00)

    /**
     * Any missing piece (metadata, icon, data range, DS/DSi platform) yields None; requires a
     * non-null nativeInput.
     */
    fun extract(source: ByteSource, name: String): NdsExtractionResult {
        val input = source.nativeInput()!!
        val file =
            try {
                NativeCallaZa.loadMetadata(input, name)
            } catch (e: IOException) {
                // Only IOException becomes None; other failures propagate to the caller.
                return NdsExtractionResult.None()
            }
        val iconMap = file?.icon
        val loadInfo = file?.banner
        if (file == null || iconMap == null || loadInfo == null ||
            file.platform !in setOf(Platform.DS, Platform.DSi)
        ) {
            return NdsExtractionResult.None()
        }
        // Roms inside a zip get the placeholder instead of their raw bytes.
        val bootIndicator = name.substringAfterLast('.', "").equals("zip", ignoreCase = true)
        val arm9Buffer =
            if (bootIndicator) {
                placeholderBytes
            } else {
                try {
                    // Length is narrowed to Int; a read failure or null result becomes None.
                    source.read(loadInfo.offset, loadInfo.size.toInt())
                } catch (e: IOException) {
                    null
                } ?: return NdsExtractionResult.None()
            }
        // Scaling by 8 turns a 32x32 icon into 256x256 before PNG encoding.
        val rgba = iconMap.toRgbaImage()
        return NdsExtractionResult.Extracted(
            NdsExtraction(arm9Buffer, PngWriter.encodePng(rgba.scale(8))),
        )
    }
}
