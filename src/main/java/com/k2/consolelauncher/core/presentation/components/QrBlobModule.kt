/*
 * Pairs integer x and y with four floats, tl, tr, br and bl; equality compares all six.
 */
package com.k2.consolelauncher.core.presentation.components

data class QrBlobModule(
    val x: Int,
    val y: Int,
    val tl: Float,
    val tr: Float,
    val br: Float,
    val bl: Float,
)
