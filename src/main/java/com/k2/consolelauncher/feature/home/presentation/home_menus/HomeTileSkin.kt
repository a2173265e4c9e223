/*
 * Groups the icon frame and hover image files with their optional tint strengths and the frame's
 * tint mode.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.NinePatchTintMode
import java.io.File

data class HomeTileSkin(
    val iconFrameFile: File?,
    val iconFrameTintStrength: Float?,
    val iconFrameTintMode: NinePatchTintMode,
    val iconHoverFile: File?,
    val iconHoverTintStrength: Float?,
)
