/*
 * Holds a preview width; frameWidth equals width unless given separately.
 */
package com.k2.consolelauncher.feature.home.presentation

internal data class PreviewBlock(val width: Int, val frameWidth: Int = width)
