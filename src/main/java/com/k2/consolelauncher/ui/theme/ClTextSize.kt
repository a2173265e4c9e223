package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.unit.TextUnit

/** A component's resolved type size: a `size` and a `lineHeight`. */
public data class ClTextSize(
  val size: TextUnit,
  val lineHeight: TextUnit,
)
