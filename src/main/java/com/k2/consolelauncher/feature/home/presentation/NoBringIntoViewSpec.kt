package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * BringIntoView spec that suppresses the automatic scroll triggered
 * when a descendant of a scrollable container gains focus.
 */
object NoBringIntoViewSpec : BringIntoViewSpec {
    /**
     * Always returns zero distance, so focusing a child never scrolls the container.
     */
    override fun calculateScrollDistance(
        offset: Float,
        size: Float,
        containerSize: Float,
    ): Float = 0f
}
