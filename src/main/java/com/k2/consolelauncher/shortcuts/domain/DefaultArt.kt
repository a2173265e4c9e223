/*
 * Builds default-art keys from an image type's enum name.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

object DefaultArt {
    @JvmStatic
    fun artKeyFor(type: ImageType): String = "defaultArt_${type.name}"
}
