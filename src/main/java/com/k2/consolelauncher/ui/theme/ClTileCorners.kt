package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Tile corner radius (dp) at rest and when focused. */
public data class ClTileCorners(
  val rest: Dp,
  val focused: Dp,
) {
  public companion object {
    /**
     * Focus enlarges the radius by 8 dp here and 4 dp in Compact.
     */
    val Default: ClTileCorners = ClTileCorners(20.dp, 28.dp)

    val Compact: ClTileCorners = ClTileCorners(16.dp, 20.dp)
  }
}
