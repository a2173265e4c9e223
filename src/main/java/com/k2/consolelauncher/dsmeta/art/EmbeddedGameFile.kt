/*
 * Holds a game file's embedded title and its optional images.
 */
package com.k2.consolelauncher.dsmeta.art

import com.k2.consolelauncher.dsmeta.io.RgbaImage

class EmbeddedGameFile(
    val title: String?,
    val icon: RgbaImage? = null,
    val banner: RgbaImage? = null,
    val logo: RgbaImage? = null,
) {
    /**
     * True when the title is null or blank and no image is set.
     */
    val isEmpty: Boolean
        get() = title.isNullOrBlank() && icon == null && banner == null && logo == null
}
