package com.k2.consolelauncher.pauseoverlay

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager

/**
 * Returns a context for the given display, falling back to the default display when it is
 * missing.
 */
internal fun createOverlayContext(service: PauseAccessibilityService, displayId: Int?): Context {
    val displayManager = service.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // A null id and an id that no longer resolves both fall back to the default display.
    val display = displayManager.getDisplay(displayId ?: Display.DEFAULT_DISPLAY)
        ?: displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        ?: throw WindowManager.InvalidDisplayException("No display available")
    // From Android S a window context is used for the overlay; older versions get a plain display
    // context.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        service.createWindowContext(display, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, null)
    } else {
        service.createDisplayContext(display)
    }
}

internal fun windowManagerOf(context: Context): WindowManager =
    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
