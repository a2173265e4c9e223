package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A footprint in grid cells (width × height). */
@Serializable
data class GridSpan(val width: Int = 1, val height: Int = 1) {
    /**
     * A shared instance; GridSpan is immutable, so reusing it is harmless.
     */
    companion object {
        /** The default span: one cell. */
        @JvmField
        val singleCell = GridSpan(1, 1)
    }
}
