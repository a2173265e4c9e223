/*
 * Enumerates five token keys for a custom theme, in declaration order.
 */
package com.k2.consolelauncher.settings.presentation.customize

internal enum class CustomThemeToken {
    Primary,
    Surface,
    Background,
    Secondary,
    Tertiary,
}
