package com.k2.consolelauncher.core.presentation.components.layout

import unnamed.eo6

/**
 * Pairs an item index and its chosen level with a rect.
 */
data class FitPlacement(
    val index: Int,
    val rect: eo6,
    val level: Int,
)
