package com.k2.consolelauncher.feature.home.presentation

/**
 * Animation state for a pane swap.
 */
data class PaneSwap<T>(val shown: T, val latest: T, val phase: Phase, val step: Int = 0) {
    /**
     * Declared order Idle, Out, In sets the ordinals and comparison order.
     */
    enum class Phase { Idle, Out, In }
}
