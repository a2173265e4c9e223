package com.k2.consolelauncher.dsmeta.diorama

import com.k2.consolelauncher.dsmeta.io.RgbaImage

/**
 * A loaded banner: renders still snapshots or a live GL renderer.
 */
interface Banner {
    val scale: Float

    /**
     * A scale of zero or below means the banner is not ready yet.
     */
    fun isReady(): Boolean = scale > 0f

    fun retain(): Boolean

    fun snapshot(scale: Float): RgbaImage

    fun createGl(): BannerGl?

    fun release()

    companion object
}
