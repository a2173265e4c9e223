package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager

object OffLayoutDecode {
    // Longest edge in pixels across the attached displays, 1920 when none reports a size.
    fun longestDisplayEdge(context: Context): Int {
        // Throws if the display service is unavailable.
        val displays = context.getSystemService(DisplayManager::class.java)!!.displays
        // Displays that report a zero size are dropped before taking the maximum.
        return displays
            .map { display ->
                val point = Point()
                display.getRealSize(point)
                maxOf(point.x, point.y)
            }
            .filter { it > 0 }
            .maxOrNull() ?: 1920
    }
}
