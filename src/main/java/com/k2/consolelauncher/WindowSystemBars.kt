package com.k2.consolelauncher

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * [SystemBars] backed by an Android [Window].
 */
internal class WindowSystemBars(private val window: Window) : SystemBars {
    /**
     * Hide the status and navigation bars and tell the system the content draws
     * edge-to-edge.
     */
    override fun apply() {
        // Must come before hiding the bars, or the content keeps its inset padding where the bars
        // were.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The controller is built on the decor view, so the window must already have one.
        val controller = WindowInsetsControllerCompat(window, window.decorView).apply {
            // Immersive "kiosk" bars: hidden but revealed transiently by an edge swipe.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Hides both status and navigation bars in one call; a swipe shows them only transiently,
        // so they hide again on their own.
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

}
