/*
 * Declares a single operation that tints system bar icons for a window.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import android.view.View
import android.view.Window

interface SystemBarIcons {
    fun applyIconTint(window: Window, view: View, isVisible: Boolean)
}
