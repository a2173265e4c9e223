/*
 * Separates text contrast from focus-ring contrast, which need different minimum ratios.
 */
package com.k2.consolelauncher.settings.presentation.customize

internal enum class ContrastKind {
    Text,
    FocusRing
}
