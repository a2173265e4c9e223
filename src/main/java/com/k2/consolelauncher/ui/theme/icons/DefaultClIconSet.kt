/*
 * Empty fallback set with no images and nothing tintable, so drawing uses ClIcons.toImageVector.
 */
package com.k2.consolelauncher.ui.theme.icons

import androidx.compose.ui.graphics.vector.ImageVector

object DefaultClIconSet : ClIconSet {
    override fun getVectorIcon(icon: ClIcon): ImageVector? = null

    override fun isTintable(icon: ClIcon): Boolean = false
}
