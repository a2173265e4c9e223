package com.k2.consolelauncher.notifications.popup

import android.view.WindowManager

/** Window flags of the popup host: it never takes focus, and may draw over the status bar area. */
internal object OverlayWindowPolicy {
    const val OVERLAY_HOST_FLAGS: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
}
