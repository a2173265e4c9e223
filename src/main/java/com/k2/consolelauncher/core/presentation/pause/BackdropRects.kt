package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Source and destination rectangles of the backdrop. */
internal data class BackdropRects(
    val srcOffset: Offset,
    val srcSize: Size,
    val dstOffset: Offset,
    val dstSize: Size,
)
