/*
 * Holds four integers, x, y, dx and dy, with value-based equality and copy.
 */
package com.k2.consolelauncher.core.presentation.components

data class QrBlobFillet(val x: Int, val y: Int, val dx: Int, val dy: Int)
