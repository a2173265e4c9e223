package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.unit.IntSize

/**
 * The largest size (longest side, in px) an image has been laid out at. The first size is only
 * recorded; [size] changes once the layout grows by at least a quarter, so the image is requested
 * again at the larger size.
 */
class GrownImageSize {
    @JvmField
    var largest = 0
    val size = mutableIntStateOf(0)

    fun grow(layoutSize: IntSize) {
        val longest = maxOf(layoutSize.width, layoutSize.height)
        if (longest <= 0) return
        if (largest == 0) {
            largest = longest
        } else if (longest * 4 >= largest * 5) {
            largest = longest
            size.intValue = longest
        }
    }
}
