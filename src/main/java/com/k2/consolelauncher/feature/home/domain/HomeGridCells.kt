package com.k2.consolelauncher.feature.home.domain

/** The grid's card positions, published for the keyboard cursor. */
class HomeGridCells {
    /**
     * Replaced whole, never mutated, so the volatile write publishes a complete map to the
     * cursor's thread.
     */
    @Volatile var cells: Map<String, GridCell> = emptyMap()
}
