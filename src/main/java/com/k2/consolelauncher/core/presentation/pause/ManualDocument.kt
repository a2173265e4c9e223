package com.k2.consolelauncher.core.presentation.pause

import android.graphics.Bitmap

/**
 * A manual's pages.
 */
interface ManualDocument : AutoCloseable {
    /**
     * Valid page indices run from 0 to pageCount - 1.
     */
    val pageCount: Int

    /**
     * Render page [page] to a bitmap.
     */
    fun renderPage(page: Int, width: Int): Bitmap
}
