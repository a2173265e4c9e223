package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.NinePatchDrawable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

/**
 * A painted nine-patch frame: the tinted [image], its content [insets], the frame's representative
 * [frameColor] and the [contentColor] its content area was audited against.
 */
class SurfaceFrame(
    val image: NinePatchDrawable,
    val insets: PaddingValues,
    val frameColor: Color,
    val contentColor: Color
)
