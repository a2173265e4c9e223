/*
 * Keeps the activity's recents-screen colour on the theme surface. A composition local supplies
 * how the colour is applied, by default a task description with no label or icon.
 * KeepRecentsBackgroundOnSurface finds the hosting activity and applies the opaque surface colour
 * whenever it changes.
 */
@file:JvmName("RecentsBackgroundKt")

package com.k2.consolelauncher.core.presentation.components

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

val LocalRecentsBackground =
    staticCompositionLocalOf<RecentsBackground> {
        RecentsBackground { activity, colorArgb ->
            @Suppress("DEPRECATION")
            activity.setTaskDescription(ActivityManager.TaskDescription(null, null as Bitmap?, colorArgb))
        }
    }

@Composable
fun KeepRecentsBackgroundOnSurface() {
    // walk the context wrappers up to the hosting activity
    var context: Context = LocalContext.current
    var found: Activity? = null
    // The walk stops at the first Activity; if the chain reaches a context that is not a wrapper,
    // nothing is applied.
    while (context is ContextWrapper) {
        if (context is Activity) {
            found = context
            break
        }
        context = context.baseContext
    }
    val activity = found ?: return
    val colorAlpha = 0xFF000000 // force opaque
    // ORing sets the alpha byte to 0xFF, so a surface of 0x80123456 becomes 0xFF123456.
    val colorArgb =
        colorAlpha.toInt() or
            LocalThemeTokens.current.colorTokens.surface.toArgb()
    val recentsBackground = LocalRecentsBackground.current
    // The effect reruns when the activity, colour or implementation changes; onDispose does
    // nothing, so the last colour stays after this leaves composition.
    DisposableEffect(activity, colorArgb, recentsBackground) {
        recentsBackground.apply(activity, colorArgb)
        onDispose {}
    }
}
