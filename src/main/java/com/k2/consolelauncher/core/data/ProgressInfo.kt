/*
 * Pairs a status message with a fractional progress value for display.
 */
package com.k2.consolelauncher.core.data

data class ProgressInfo(
    val message: String,
    val progress: Float,
)
