package com.k2.consolelauncher.core.model

/** A current level and its maximum. */
data class QuickLevel(val value: Int, val max: Int) {
    // Clamps value into 0..max, treating a negative max as 0.
    fun clamp(): QuickLevel = QuickLevel(value.coerceIn(0, max.coerceAtLeast(0)), max)
}
