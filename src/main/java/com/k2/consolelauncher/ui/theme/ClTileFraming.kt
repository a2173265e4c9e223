package com.k2.consolelauncher.ui.theme

import com.k2.consolelauncher.core.model.IconShape

/** Tile framing: plate, icon shape, hover scale and icon inset. */
public data class ClTileFraming(
  val plate: Boolean? = null,
  val shape: IconShape? = null,
  val hoverScale: Float = 1.05f,
  val iconInset: Boolean = true,
)
