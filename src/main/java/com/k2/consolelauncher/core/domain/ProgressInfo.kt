/*
 * Pairs a status message with a progress value held as a Float.
 */
package com.k2.consolelauncher.core.domain

data class ProgressInfo(val message: String, val progress: Float)
