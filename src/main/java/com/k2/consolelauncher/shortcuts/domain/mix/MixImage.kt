package com.k2.consolelauncher.shortcuts.domain.mix

/** One opened image. */
interface MixImage {
    /** Pixel width of the image. */
    val width: Int

    /** Pixel height of the image. */
    val height: Int

    fun isRowValid(row: Int): Boolean

    fun isColumnValid(column: Int): Boolean

    fun release()
}
