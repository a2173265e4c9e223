package com.k2.consolelauncher.ui.theme

import unnamed.zh8

/**
 * Groups the shape and two colors used to draw a single focus marker.
 */
private class FocusPip(
    val shape: zh8,
    val fillColor: Long,
    val borderColor: Long
)
