package com.k2.consolelauncher.core.presentation.components

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.k2.consolelauncher.core.domain.LaunchSource
import kotlin.math.roundToInt

/** The launch source of the item at these coordinates: its bounds in its window, on [view]'s display. */
fun LayoutCoordinates.launchSourceFor(view: View, reducedMotion: Boolean): LaunchSource {
    val bounds = boundsInWindow()
    return LaunchSource(
        view,
        Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt()),
        view.display?.displayId ?: 0,
        reducedMotion,
    )
}
