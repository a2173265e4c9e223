package com.k2.consolelauncher.shortcuts.presentation

/** The side of the tile the tile menu opens on; the order is the carets' child order. */
enum class TileMenuSide { Left, Right, Below, Above }
