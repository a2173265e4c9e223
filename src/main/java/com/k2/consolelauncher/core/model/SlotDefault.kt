/*
 * A slot's fallback: the tile shape, one image type, or nothing.
 */
package com.k2.consolelauncher.core.model

sealed interface SlotDefault {
    data object TileShape : SlotDefault
    data class Type(val type: ImageType) : SlotDefault
    data object None : SlotDefault
}
