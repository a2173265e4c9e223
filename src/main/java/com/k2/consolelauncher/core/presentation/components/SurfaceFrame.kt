package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.NinePatchDrawable

import unnamed.ColumnLayoutScope

/**
 * size and offset are packed Long values.
 */
class SurfaceFrame(
    val drawable: NinePatchDrawable,
    val insets: ColumnLayoutScope,
    val size: Long,
    val offset: Long
)
