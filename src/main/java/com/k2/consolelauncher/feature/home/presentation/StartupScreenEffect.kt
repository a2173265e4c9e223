/*
 * One-off events the startup screen can emit. NavigateToMain is the only case.
 */
package com.k2.consolelauncher.feature.home.presentation

sealed interface StartupScreenEffect {

    data object NavigateToMain : StartupScreenEffect

}
