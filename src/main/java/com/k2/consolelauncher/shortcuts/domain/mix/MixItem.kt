package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.model.ImageType

/**
 * One item to mix: its [id], [platform] and [imageId], plus a [lookup] of its input by image type.
 */
class MixItem(
    val id: String,
    val platform: String,
    val imageId: String,
    val lookup: (ImageType) -> MixInput?,
) {
    companion object {
        /** Image types supported for mixes. */
        val supportedTypes: List<ImageType> = listOf(ImageType.Screenshot, ImageType.TitleScreen)
    }
}
