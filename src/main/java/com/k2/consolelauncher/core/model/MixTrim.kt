package com.k2.consolelauncher.core.model

/**
 * Margins trimmed from each side of a layer's source.
 */
data class MixTrim(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /**
     * Shared all-zero trim, used as the default so nothing is cut from the source.
     */
    companion object { val ZERO = MixTrim(0, 0, 0, 0) }
}
