/*
 * Stores serializable ARGB colors as Int; the hex literals are Long values beyond Int range, so
 * toInt() keeps their bit pattern.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomThemeColors(
    val primary: Int = 0xFF2196F3.toInt(),
    val surface: Int = 0xFFF7F7FA.toInt(),
    val background: Int = 0xFFEEF1F5.toInt(),
    /** Palette strength. */
    val strength: Float = 0f,
    val secondary: Int? = null,
    val tertiary: Int? = null,
)
