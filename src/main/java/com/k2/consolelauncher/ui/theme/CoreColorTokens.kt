package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours that do not follow the theme. */
object CoreColorTokens {
    /** Snow white. */
    val Snow = Color(0xFFFFFAFA)
}
