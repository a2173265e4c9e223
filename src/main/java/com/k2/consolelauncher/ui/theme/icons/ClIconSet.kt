/*
 * Contract for an icon pack: each ClIcon may map to a vector or a bitmap, and hasIcon is true when
 * either lookup returns non-null.
 */
package com.k2.consolelauncher.ui.theme.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.ImageBitmap

interface ClIconSet {
    fun isTintEnabled(): Boolean = false

    fun getVectorIcon(icon: ClIcon): ImageVector?

    fun getBitmapIcon(icon: ClIcon): ImageBitmap? = null

    fun isTintable(icon: ClIcon): Boolean

    fun hasIcon(icon: ClIcon): Boolean {
        return getVectorIcon(icon) != null || getBitmapIcon(icon) != null
    }
}
