package com.k2.consolelauncher.ui.theme

import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness

/** An optional focus cursor style and thickness. */
data class ClFocusChoice(
    val style: CursorStyle? = null,
    val thickness: CursorThickness? = null,
)
