/*
 * Holds a named slot's integer edge coordinates and the display it belongs to.
 */
package com.k2.consolelauncher.core.presentation.components

data class SlotBounds(
    val slot: String,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val displayId: Int
)
