/*
 * Holds the ThemeTokens serialization descriptor in a private field.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.core.model.ThemeTokens

object ThemeTokenPaths {
    private val descriptor = ThemeTokens.serializer().descriptor
}
