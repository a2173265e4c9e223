/*
 * Immutable record of four integer insets: left, top, right and bottom.
 */
package com.k2.consolelauncher.ui.theme.validation

data class NinePatchInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
