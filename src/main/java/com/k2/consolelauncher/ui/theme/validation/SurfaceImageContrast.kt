package com.k2.consolelauncher.ui.theme.validation

import androidx.compose.ui.graphics.Color

class SurfaceImageContrast private constructor() {

    internal companion object {
        /**
         * The two plain reference colors, in white-then-black order.
         */
        val colors = listOf(Color.White, Color.Black)

        /**
         * Blends the 8-bit channel of [argb] at bit offset [comp] over
         * [bottom] with weight [t].
         */
        fun blend(t: Float, bottom: Float, argb: Int, comp: Int): Float {
            // comp selects the channel: 16 red, 8 green, 0 blue, 24 alpha; 0x80 gives 128/255 ≈
            // 0.502.
            val top = ((argb shr comp) and 0xFF) / 255f
            // Linear mix: t=0 keeps bottom, t=1 gives top; e.g. bottom 1, top 0, t 0.25 gives
            // 0.75.
            return bottom * (1f - t) + top * t
        }
    }
}
