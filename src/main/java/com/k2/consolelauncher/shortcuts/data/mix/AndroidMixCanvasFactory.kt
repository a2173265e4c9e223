/*
 * Builds a new canvas on each call; every canvas shares the same resolver for document images.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import android.content.ContentResolver

import com.k2.consolelauncher.shortcuts.domain.mix.MixCanvasFactory

/** Builds [AndroidMixCanvas] instances, reading SAF images through [resolver]. */
class AndroidMixCanvasFactory(private val resolver: ContentResolver) : MixCanvasFactory {
    override fun create(width: Int, height: Int): AndroidMixCanvas =
        AndroidMixCanvas(width, height, resolver)
}
