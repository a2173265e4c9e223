package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.ui.theme.ClTintMode
import com.k2.consolelauncher.ui.theme.ImageTint
import java.io.File
import androidx.compose.ui.graphics.Color

/**
 * What the pack backdrop draws this frame.
 */
data class PackBackgroundPlan(
    val image: File?,
    val color: Color?,
    val fit: String,
    val wash: Color?,
    val blurPx: Int = 0,
    val tint: ImageTint = ImageTint(ClTintMode.None),
    /** Video backdrop to loop this frame, if any. */
    val video: File? = null,
    val animate: Boolean = true,
)
