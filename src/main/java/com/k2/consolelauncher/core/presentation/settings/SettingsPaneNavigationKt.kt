/*
 * Composition locals for navigating to a settings pane by string, and back; both defaults do
 * nothing.
 */
package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSettingsPaneNavigation = staticCompositionLocalOf<(String) -> Unit> { {} }

val LocalSettingsPaneBackNavigation = staticCompositionLocalOf<() -> Unit> { {} }
