/*
 * Two composables push system-bar settings onto the window that hosts the current view.
 * KeepSystemBarIconsReadable passes the theme's isDark flag to the icon styler from
 * systemBarIconsLocal, using a dialog window or else the activity's window. KeepSystemBarsHidden
 * passes a dialog window to the hider from systemBarsHiderLocal. Both locals default to shared
 * instances, so callers change them only through composition providers.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import com.k2.consolelauncher.ui.theme.themeSpec
import unnamed.DialogWindowHost
import unnamed.SystemBarIconsDefault
import unnamed.SystemBarsInsets

val systemBarsInsetsDefault = SystemBarsInsets()

/**
 * This is a static local, so providing a different hider recomposes everything below the provider
 * instead of tracking individual readers.
 */
val systemBarsHiderLocal = staticCompositionLocalOf<SystemBarsHider> { systemBarsInsetsDefault }

val systemBarIconsDefault = SystemBarIconsDefault()

val systemBarIconsLocal = staticCompositionLocalOf<SystemBarIcons> { systemBarIconsDefault }

@Composable
internal fun KeepSystemBarIconsReadable() {
    val view = LocalView.current
    val isDark = themeSpec.current
    val icons = systemBarIconsLocal.current
    // A window is found here only when the view's parent is a DialogWindowHost; any other parent
    // gives null.
    val dialogWindow = (view.parent as? DialogWindowHost)?.window
    // Outside a dialog, fall back to the window of the hosting activity.
    val w = dialogWindow
        ?: run {
            // Walks the ContextWrapper chain through baseContext until an Activity turns up;
            // reaching a context that is not a wrapper ends the walk with null, and the composable
            // then returns without applying anything.
            var ctx: Context? = view.context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return@run ctx.window
                }
                ctx = ctx.baseContext
            }
            null
        }
        ?: return
    // Keyed on the window, the dark flag and the styler, so the icons are applied again whenever
    // any of them changes; disposal reverts nothing.
    DisposableEffect(w, isDark, icons) {
        icons.applyIcons(w, view, isDark)
        onDispose { }
    }
}

@Composable
internal fun KeepSystemBarsHidden() {
    val view = LocalView.current
    val hider = systemBarsHiderLocal.current
    val dialogWindow = (view.parent as? DialogWindowHost)?.window
    // This is the same Activity lookup as above, kept in a variable so its decor view can be
    // compared with the view's root below.
    var activityWindow: Window? = null
    var ctx: Context? = view.context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            activityWindow = ctx.window
            break
        }
        ctx = ctx.baseContext
    }
    // Content hosted in its own window (not the activity's decor view) also needs hiding.
    val needsHide = dialogWindow != null || (activityWindow != null && activityWindow.decorView != view.rootView)
    // When the content sits directly in the activity's decor view, or when no window is found at
    // all, the bars are left untouched.
    if (!needsHide) return
    val targetWindow = dialogWindow
    // Runs again when the dialog window or the hider changes; nothing is undone on disposal.
    DisposableEffect(targetWindow, hider) {
        view.applySystemUiVisibility(targetWindow, hider)
        onDispose { }
    }
}
