/*
 * Reads each slot's current image and hands its request to Coil, so later displays can find it
 * already loaded; slots run one at a time in the listed order, and each execute is awaited before
 * the next starts.
 */
package com.k2.consolelauncher.feature.home.data

import android.content.Context
import coil3.imageLoader
import coil3.size.Precision
import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.feature.home.domain.TopArtPrefetch
import com.k2.consolelauncher.feature.home.presentation.OffLayoutDecode
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.presentation.toImageModel
import kotlinx.coroutines.flow.first

/**
 * Preloads an entity's Top-band art through Coil. Each image is requested from its
 * [toImageModel] request, decoded at the [OffLayoutDecode] longest display edge. Video slots are skipped.
 */
class CoilTopArtPrefetch(
    private val context: Context,
    private val images: ShortcutImageService,
) : TopArtPrefetch {
    override suspend fun prefetchTopArt(entity: ShortcutEntity) {
        for (slot in listOf(
            MediaSlotId("top.default.centrepiece"),
            MediaSlotId("top.default.backdrop"),
        )) {
            // first() takes only the slot's current value, so later changes to that image are not
            // followed; a null image skips the slot.
            val image = images.slotImageFlow(entity, slot.value).first() ?: continue
            if (image.isVideo) continue
            // Precision.INEXACT lets Coil decode at a size that differs from the requested edge
            // instead of matching it exactly.
            context.imageLoader.execute(
                image.toImageModel(context).request.newBuilder()
                    .size(OffLayoutDecode.longestDisplayEdge(context))
                    .precision(Precision.INEXACT)
                    .build(),
            )
        }
    }
}
