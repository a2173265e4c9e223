/*
 * Describes one screen's background as plain values: image or color, fit, wash, blur, tint
 * settings, an optional screen to follow, and a poster.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.BackgroundScreen

data class ClBackground(
    val image: String? = null,
    val color: Color? = null,
    val fit: String = "crop",
    val wash: Color? = null,
    val blur: Float = 0f,
    val tintMode: ClTintMode = ClTintMode.None,
    val tintSource: ClTintSource = ClTintSource.Wallpaper,
    val tintColor: Color? = null,
    val tint: Float = 0f,
    val follow: BackgroundScreen? = null,
    val poster: String? = null
) {
    companion object {
        /**
         * Clears follow so the copy counts as already resolved.
         */
        fun withWash(base: ClBackground, wash: Color?): ClBackground =
            base.copy(wash = wash, follow = null)
    }
}
