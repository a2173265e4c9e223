package com.k2.consolelauncher.shortcuts.domain.mix

/** One opened image. */
interface MixImage {
    /** Pixel width of the image. */
    val width: Int

    /** Pixel height of the image. */
    val height: Int

    fun isRowBlack(row: Int): Boolean

    fun isColumnBlack(column: Int): Boolean

    fun release()
}
