/*
 * Holds named colors as packed ARGB Ints, each parsed from hex once when the object initializes.
 * It also holds a lazily built list of six of them, ordered by HSV hue.
 */
package com.k2.consolelauncher.ui.theme

import android.graphics.Color

object CustomColors {
    val materialRed = Color.parseColor("#F44336")
    val brightRed = Color.parseColor("#e60012")
    val orange = Color.parseColor("#FF9800")
    val yellow = Color.parseColor("#FFEB3B")
    val forestGreen = Color.parseColor("#228b22")
    val materialGreen = Color.parseColor("#4CAF50")
    val limeGreen = Color.parseColor("#7EB900")
    val teal = Color.parseColor("#00AEAE")
    val materialBlue = Color.parseColor("#2196F3")
    val azureBlue = Color.parseColor("#006FCD")
    val deepPurple = Color.parseColor("#673AB7")
    val pink = Color.parseColor("#FFC0CB")
    val brown = Color.parseColor("#795548")
    val beige = Color.parseColor("#f6d7b0")
    val grey = Color.parseColor("#9E9E9E")
    val indigo = Color.parseColor("#3F51B5")
    val black = Color.parseColor("#000000")
    val white = Color.parseColor("#FFFFFF")

    // Ordered by hue
    private val colors by lazy {
        // The list is built and sorted only on first access.
        listOf(
            materialRed,
            materialBlue,
            materialGreen,
            deepPurple,
            beige,
            grey
        ).sortedBy { color ->
            val hsv = FloatArray(3)
            // colorToHSV writes the hue (0 to 360) into hsv[0], which is the sort key. Grey has no
            // saturation and gets hue 0, so it sorts ahead of red at about 4 degrees.
            Color.colorToHSV(Color.valueOf(color).toArgb(), hsv)
            hsv[0]
        }
    }
}
