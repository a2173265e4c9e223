package com.k2.consolelauncher.dsmeta.diorama

/** A live GL renderer for one banner. */
interface BannerGl : AutoCloseable {
    /**
     * Draws one frame into a width×height target.
     */
    fun draw(
        width: Int,
        height: Int,
        scale: Float,
    )
}
