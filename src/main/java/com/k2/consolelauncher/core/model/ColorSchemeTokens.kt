package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Partial M3 scheme token overrides for light and/or dark.
 */
@Serializable
data class ColorSchemeTokens(
    val light: Map<String, String>? = null,
    val dark: Map<String, String>? = null
)
