package com.k2.consolelauncher.ui.theme.icons

import unnamed.FontSpec

/**
 * Has no vector icons and no bitmap icons, so hasIcon is always false and callers use the built-in
 * vectors.
 */
object DefaultClIconSet : ClIconSet {
    override fun getVectorIcon(icon: ClIcon): FontSpec? = null

    override fun isTintable(icon: ClIcon): Boolean = false
}
