package com.k2.consolelauncher.ui.theme

import unnamed.da2

/**
 * A corner is given either as an absolute size or as a percentage.
 */
sealed interface Corner {
    data class Size(val dp: da2): Corner
    data class Percent(val percent: Int): Corner
}
