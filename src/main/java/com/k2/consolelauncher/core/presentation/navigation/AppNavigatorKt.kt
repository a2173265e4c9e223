/*
 * Exposes an AppNavigator to composables through a composition local and remembers one whose back
 * stack survives state saving as JSON.
 */
@file:JvmName("AppNavigatorKt")

package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Reading this outside AppNavigatorContent throws instead of returning a default.
 */
internal val LocalAppNavigator = compositionLocalOf<AppNavigator> {
    error("No AppNavigator provided")
}

@Composable
fun AppNavigatorContent(navigator: AppNavigator, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppNavigator provides navigator, content = content)
}

/** Remembers a saveable back-stack rooted at [screen]. */
@Composable
fun rememberAppNavigator(screen: SharedScreen): AppNavigator = rememberSaveable(saver = AppNavigator.stateSaver) {
    // Runs only when nothing was saved; otherwise the saver restores the stack.
    AppNavigator(screen)
}
