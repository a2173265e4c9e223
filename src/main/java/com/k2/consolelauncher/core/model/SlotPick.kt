/*
 * A slot choice: the default, one specific image type, or none.
 */
package com.k2.consolelauncher.core.model

sealed interface SlotPick {
    data object Default : SlotPick
    data class Type(val imageType: ImageType) : SlotPick
    data object None : SlotPick
}
