package com.k2.consolelauncher.ui.theme

/** Tile framing for the home, drawer and folder screens. */
public data class ClTiles(
  val home: ClTileFraming = ClTileFraming(),
  val drawer: ClTileFraming = ClTileFraming(),
  val folder: ClTileFraming = ClTileFraming(),
)
