/*
 * Effects the startup screen can emit; the only case is navigating to the main screen.
 */
package com.k2.consolelauncher.core.presentation

sealed interface StartupScreenEffect {
    data object NavigateToMain : StartupScreenEffect
}
