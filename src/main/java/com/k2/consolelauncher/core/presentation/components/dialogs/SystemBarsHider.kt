/*
 * Declares a single operation that hides the system bars for a window.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import android.view.View
import android.view.Window

interface SystemBarsHider {
    fun hideSystemBars(window: Window, view: View)
}
