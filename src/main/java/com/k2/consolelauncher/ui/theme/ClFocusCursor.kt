package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.CursorStyle
import com.k2.consolelauncher.core.model.CursorThickness

/** The focus cursor: its style, thickness, optional color and optional [image]. */
data class ClFocusCursor(
    val style: CursorStyle = CursorStyle.Outline,
    val thickness: CursorThickness = CursorThickness.Normal,
    val color: Color? = null,
    val image: String? = null,
)
