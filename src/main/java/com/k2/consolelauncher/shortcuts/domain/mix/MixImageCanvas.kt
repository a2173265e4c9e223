package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixImage

/** Closeable canvas that opens images. */
interface MixImageCanvas : AutoCloseable {
    /**
     * Open [localArtRef] as an image for [row].
     */
    fun openImage(row: Int, localArtRef: String): AndroidMixImage?
}
