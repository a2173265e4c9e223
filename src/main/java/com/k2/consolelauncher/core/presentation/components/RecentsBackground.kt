package com.k2.consolelauncher.core.presentation.components

import android.app.Activity

/**
 * Sets [argb] as the background colour shown for [activity] in the recents screen.
 */
fun interface RecentsBackground {
    /**
     * Callers pass an opaque colour; the composable always forces alpha to 0xFF.
     */
    fun apply(
        activity: Activity,
        argb: Int
    )
}
