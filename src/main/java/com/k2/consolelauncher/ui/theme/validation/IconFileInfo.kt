/*
 * Record of an icon file's format and validity; width and height default to 0 and meanColor to
 * null.
 */
package com.k2.consolelauncher.ui.theme.validation

data class IconFileInfo(
    val format: String,
    val valid: Boolean,
    val width: Int = 0,
    val height: Int = 0,
    val meanColor: Int? = null
)
