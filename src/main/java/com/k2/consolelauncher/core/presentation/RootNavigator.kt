/*
 * Composition local for the root Voyager navigator; reading it with no provider throws an error.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.navigator.Navigator

val LocalRootNavigator = staticCompositionLocalOf<Navigator> {
    error("No RootNavigator provided")
}
