/*
 * Serializable look override that holds theme tokens; isDefault is true only when those tokens
 * equal a freshly built ThemeTokens().
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LookOverlay(
    val tokens: ThemeTokens = ThemeTokens()
) {
    val isDefault: Boolean
        get() = tokens == ThemeTokens()
}
