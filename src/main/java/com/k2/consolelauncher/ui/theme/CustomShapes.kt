package com.k2.consolelauncher.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Shared custom shapes.
 */
object CustomShapes {
    /** Card corners rounded at 10 percent. */
    val card: Shape = RoundedCornerShape(10)
}
