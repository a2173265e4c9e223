package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.model.ImageType
import kotlin.jvm.functions.Function1

/**
 * One item to mix: its [id], [platform] and [imageId], plus a [lookup] by path.
 */
class MixItem(
    val id: String,
    val platform: String,
    val imageId: String,
    val lookup: Function1<String, MixFolder>,
) {
    companion object {
        /** Image types supported for mixes. */
        val supportedTypes: List<ImageType> = listOf(ImageType.MIX_PRIMARY, ImageType.MIX_SECONDARY)
    }
}
