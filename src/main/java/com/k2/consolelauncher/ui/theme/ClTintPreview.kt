package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/** Tint override: an optional accent colour and wallpaper colour. */
public data class ClTintPreview(
  val accent: Color? = null,
  val wallpaper: Color? = null,
)
