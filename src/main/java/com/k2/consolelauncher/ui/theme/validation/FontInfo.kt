/*
 * Record of a font's format and byte size, with loads defaulting to true.
 */
package com.k2.consolelauncher.ui.theme.validation

data class FontInfo(
    val format: String,
    val bytes: Long,
    val loads: Boolean = true
)
