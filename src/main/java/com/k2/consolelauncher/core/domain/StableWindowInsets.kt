package com.k2.consolelauncher.core.domain

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Window insets that report the edges picked by [edgePicker] from the insets held by [insetsHold],
 * and the live insets while nothing is held.
 */
internal class StableWindowInsets(
    private val liveInsets: WindowInsets,
    private val insetsHold: InsetsHold?,
    private val edgePicker: (HeldInsets) -> InsetEdges
) : WindowInsets {
    /**
     * Read on every edge query, so releasing the hold switches to live insets at the next layout
     * pass without rebuilding this object.
     */
    fun currentEdges(): InsetEdges? = insetsHold?.heldInsets?.value?.let {
        edgePicker(it)
    }

    /**
     * Each edge falls back independently, but edges come either all from the held set or all from
     * the live insets, never mixed.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        currentEdges()?.left ?: liveInsets.getLeft(density, layoutDirection)

    override fun getTop(density: Density): Int =
        currentEdges()?.top ?: liveInsets.getTop(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        currentEdges()?.right ?: liveInsets.getRight(density, layoutDirection)

    override fun getBottom(density: Density): Int =
        currentEdges()?.bottom ?: liveInsets.getBottom(density)
}
