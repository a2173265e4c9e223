/*
 * Renders PDF pages through the OS renderer into white-backed bitmaps scaled to a requested width,
 * then closes the renderer and its descriptor.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlin.math.sqrt

/** OS [PdfRenderer] — PDF only. Holds a [ParcelFileDescriptor]. */
internal class PdfRendererDocument(
    private val descriptor: ParcelFileDescriptor,
    private val renderer: PdfRenderer,
) : ManualDocument {
    override val pageCount: Int get() = renderer.pageCount

    override fun renderPage(index: Int, width: Int): Bitmap {
        renderer.openPage(index).use { page ->
            // Scale to the requested width, clamped so no single bitmap exceeds ~24MP.
            val targetW = width.toDouble()
            val maxPixels = 24_000_000.0
            // The factor scales the area down to the 24M-pixel cap. For example, width 6000 on a
            // square page gives 36M pixels, so the factor is sqrt(24/36) ≈ 0.816 and the result is
            // 4898×4898.
            val clampFactor = minOf(1.0, sqrt(maxPixels / (targetW * targetW * page.height / page.width)))
            val cappedW = (targetW * clampFactor).toInt().coerceAtLeast(1)
            val cappedH = (cappedW.toLong() * page.height / page.width).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(cappedW, cappedH, Bitmap.Config.ARGB_8888)
            // Fill white first so areas the page leaves unpainted are not transparent.
            bitmap.eraseColor(android.graphics.Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            return bitmap
        }
    }

    override fun close() {
        // Each close is wrapped separately, so the descriptor is still closed if the renderer's
        // close throws.
        runCatching { renderer.close() }
        runCatching { descriptor.close() }
    }

    companion object
}
