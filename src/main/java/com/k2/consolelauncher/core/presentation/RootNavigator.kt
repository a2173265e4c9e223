package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local with no default: reading it outside a provider throws instead of returning a
 * navigator.
 */
val LocalRootNavigator = staticCompositionLocalOf<RootNavigator> {
    error("No RootNavigator provided")
}
