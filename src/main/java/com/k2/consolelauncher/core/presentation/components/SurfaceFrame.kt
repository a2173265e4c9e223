package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.NinePatchDrawable

import androidx.compose.foundation.layout.PaddingValues

/**
 * size and offset are packed Long values.
 */
class SurfaceFrame(
    val drawable: NinePatchDrawable,
    val insets: PaddingValues,
    val size: Long,
    val offset: Long
)
