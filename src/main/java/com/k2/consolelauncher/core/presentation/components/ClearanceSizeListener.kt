package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.unit.IntSize

/** Keeps the measured height in [sizes] slot 0, for [ClearanceResponder]. */
internal class ClearanceSizeListener(private val sizes: IntArray) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizes[0] = size.height
    }
}
