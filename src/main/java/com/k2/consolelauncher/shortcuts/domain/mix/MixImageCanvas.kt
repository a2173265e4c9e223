package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.model.MixFilter
import com.k2.consolelauncher.core.model.MixRect
import com.k2.consolelauncher.core.model.MixShadow
import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixImage

/** Closeable canvas that opens images. */
interface MixImageCanvas : AutoCloseable {
    /**
     * Open [path] as an image, decoded down to about [maxSize] on its longer side.
     */
    fun openImage(maxSize: Int, path: String): AndroidMixImage?

    fun drawImage(image: MixImage, src: MixRect, dst: MixRect, shadow: MixShadow?, filter: MixFilter)
}
